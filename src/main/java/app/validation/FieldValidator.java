package app.validation;

/**
 * LoginViewModel's the device info, as FeatureFactory passes it; the view model validates inline and calls no members.
 */
public final class FieldValidator {
}
