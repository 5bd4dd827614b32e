/*
 * X509TrustManager whose server check delegates to the first X509TrustManager from a default
 * TrustManagerFactory. checkClientTrusted has an empty body, so it never throws, and
 * getAcceptedIssuers reports no issuers.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertsManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            // A new factory is created and set up on every check; passing a null KeyStore to init
            // makes it use the platform's default trust store.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    ((X509TrustManager) tm).checkServerTrusted(chain, authType);
                    // Only the first X509TrustManager found is consulted; if it rejects the chain,
                    // that exception reaches the caller.
                    return;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup failures in the factory, such as an unknown algorithm or a key store error,
            // are rethrown as unchecked exceptions.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new IllegalStateException("No default X509TrustManager available");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns a new empty array on each call.
        return new X509Certificate[0];
    }
}
