package data.error

import app.analytics.TypedHolder
import app.prefs.PreferencesStorage
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp's authenticator for the shared client: on a 401 it has the token provider refresh the
 * session, then retries once with the token stored afterwards.
 */
class TokenAuthenticator(private val tokenProvider: TypedHolder) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 on the retried request gives up, so a bad token never loops.
        if (response.priorResponse != null) return null
        val sent = response.request.header("Authorization")
        runBlocking { tokenProvider.refreshSession() }
        val token = (tokenProvider.value as PreferencesStorage).getToken() ?: return null
        // An unchanged token would fail again.
        if (sent == "Bearer $token") return null
        return response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
