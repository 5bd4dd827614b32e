package consent;

/**
 * What the splash screen is handed for its consent step: the object the work is handed on to
 * (the host context for the fragment, the request executor for the view model).
 */
public interface ConsentInformationProvider {
    Object getDelegate();
}
