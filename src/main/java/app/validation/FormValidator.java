package app.validation;

/**
 * LoginViewModel's the name validator, as FeatureFactory passes it; the view model validates inline and calls no members.
 */
public final class FormValidator {
}
