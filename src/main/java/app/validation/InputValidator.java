package app.validation;

/**
 * LoginViewModel's the e-mail validator, as FeatureFactory passes it; the view model validates inline and calls no members.
 */
public final class InputValidator {
}
