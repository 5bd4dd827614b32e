package app.activation;

/**
 * Injection entry for ActivationCodeDialog. The fragment component implements it; the dialog casts
 * its generated component to this type when it is attached.
 */
public interface ActivationCodeDialogInjector {
}
