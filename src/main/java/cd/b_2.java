package cd;

/**
 * Consent request parameters: a marks the request as coming from a test device.
 */
public final class b_2 {
    public boolean a;
}
