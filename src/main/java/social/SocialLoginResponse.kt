package social

import app.uimodel3.LoginUiModel

/**
 * The login answer LoginFragment.handleGoogleResponse reads: the e-mail, Google and Facebook
 * logins all hand it the same LoginUiModel (LoginSuccess.uiModel).
 */
typealias SocialLoginResponse = LoginUiModel
