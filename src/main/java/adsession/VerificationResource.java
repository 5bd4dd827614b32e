/*
 * Bundles a vendor key, a script URL and verification parameters in public final fields set once.
 */
package adsession;

import java.net.URL;

public final class VerificationResource {
    public final URL javaScriptResourceUrl;
    public final String vendorKey;
    public final String verificationParameters;

    /**
     * The argument order differs from the field order: the vendor key comes first, then the URL.
     */
    public VerificationResource(String vendorKey, URL javaScriptResourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.javaScriptResourceUrl = javaScriptResourceUrl;
        this.verificationParameters = verificationParameters;
    }
}
