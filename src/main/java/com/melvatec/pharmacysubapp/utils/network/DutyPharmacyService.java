/*
 * Builds a Retrofit DutyPharmacyApi with Gson conversion, over one of two OkHttp clients chosen by
 * Android version. Both clients run the body logging interceptor and then one that appends a
 * date-derived key query parameter to each request. The static block fills both interceptor fields
 * after INSTANCE is created, which works only because the constructor reads neither.
 */
package com.melvatec.pharmacysubapp.utils.network;

import android.os.Build;

import com.google.gson.Gson;
import com.melvatec.pharmacysubapp.utils.helper.EncryptHelper;

import java.util.Objects;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;


import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DutyPharmacyService {
  public static final DutyPharmacyService INSTANCE = new DutyPharmacyService();
  private static final HttpLoggingInterceptor interceptor;
  private static final Interceptor keyInterceptor;

  private DutyPharmacyService() {}

  public static Response interceptKey(Interceptor.Chain chain) throws IOException {
    return addKeyParameter(chain);
  }

  /**
   * Delegates to the platform default hostname verifier, so a host that does not match the
   * certificate is still rejected.
   */
  public static boolean allowAllHostnames(String hostname, SSLSession session) {
    return verifyWithDefaultVerifier(hostname, session);
  }

  private final OkHttpClient getSecureOkHttpClient() {
    return new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(keyInterceptor).build();
  }

  // Client with an explicitly configured socket factory, platform trust store and host name check
  private final OkHttpClient getUnsafeOkHttpClient() {
    // Trust managers come from the default factory with a null KeyStore, so the platform store is
    // used; the first one is cast to X509TrustManager. Any exception is printed and null is
    // returned, which build turns into a NullPointerException with message client == null.
    try {
      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, trustManagers, new SecureRandom());
      SSLSocketFactory socketFactory = sslContext.getSocketFactory();
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TrustManager trustManager = trustManagers[0];
      return builder.sslSocketFactory(socketFactory, (X509TrustManager) trustManager)
          .hostnameVerifier(DutyPharmacyService::allowAllHostnames)
          .addInterceptor(interceptor).addInterceptor(keyInterceptor).build();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static final boolean verifyWithDefaultVerifier(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }

  // Adds the time based "key" query parameter to every request
  private static final Response addKeyParameter(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // A new Date is taken for each request. addQueryParameter appends, so a URL that already has
    // key gets a second one.
    HttpUrl url = request.url().newBuilder().addQueryParameter("key", EncryptHelper.INSTANCE.xorEncoded(new Date()))
        .build();
    return chain.proceed(request.newBuilder().url(url).build());
  }

  public final DutyPharmacyApi build() {
    OkHttpClient client;
    // Android 9 and older use the client with the explicitly configured socket factory
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      client = this.getUnsafeOkHttpClient();
    } else {
      client = this.getSecureOkHttpClient();
    }

    // Retrofit rejects a base URL whose path does not end in a slash, so a value given through the
    // property must end with one.
    Retrofit.Builder builder = new Retrofit.Builder();
    Gson gson = new Gson();
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    // The setting pharmacy.api.url points the app at another server (such as a stand-in on this machine).
    builder.baseUrl(System.getProperty("pharmacy.api.url", "https://mobile-api.example/"));
    Objects.requireNonNull(client, "client == null");
    builder.client(client);
    Object api = builder.build().create(DutyPharmacyApi.class);
    return (DutyPharmacyApi) api;
  }

  static {
    // Logging is added before the key interceptor, so logged requests show the URL without the key
    // parameter.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
    interceptor = loggingInterceptor;
    // keyInterceptor is a SwitchingInterceptor, and addKeyParameter is reached only
    // through interceptWithKey.
    keyInterceptor = DutyPharmacyService::interceptKey;
  }
}
