/*
 * Builds the HTTP stack for the mobile API in three steps, each feeding the next. getClient
 * assembles an OkHttpClient, getApiServiceMobilApi wraps a client in a Retrofit MobileApiService,
 * and injectRepo wraps that service in an ApiRepository exposed as ApiInterface. Every client
 * shares one SwitchingInterceptor in mode 0, which calls back into addAuthHeaders to add the
 * language parameter and the two credential headers. The public static helpers give the switching
 * classes a way to reach the private logic here.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import com.google.gson.Gson;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule {
    private static final NetworkConstant.Companion companion = NetworkConstant.Companion;
    /**
     * Created once and added to every client that getClient builds; mode 0 routes each call to
     * addAuthHeaders.
     */
    private static final Interceptor interceptor = new SwitchingInterceptor(0);
    public static final ApiModule INSTANCE = new ApiModule();

    private ApiModule() {
    }

    /**
     * Builds a new client on each call. Any exception while building is printed and turned into
     * null, which the client factory's null check then rejects.
     */
    @KibleOkhttp
    public final OkHttpClient getClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            OkHttpClient.Builder dns = builder.dns(new TestHostDns());
            TimeUnit timeUnit = TimeUnit.SECONDS;
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies; the two redacted names are the
            // headers that proceedWithAuth adds, so their values are hidden in the log.
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.redactHeader("Authorization");
            loggingInterceptor.redactHeader("APIKEY");
            // The auth interceptor is an application interceptor and the logger a network
            // interceptor, so the logger sees each request after the language parameter and
            // headers are already on it.
            return dns.readTimeout(60L, timeUnit).connectTimeout(60L, timeUnit).writeTimeout(60L, timeUnit).addInterceptor(interceptor).addNetworkInterceptor(loggingInterceptor).build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final MobileApiService getApiServiceMobilApi(@KibleOkhttp OkHttpClient okHttpClient) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // The base URL comes from NetworkConstant; Retrofit's build fails without one.
        retrofitBuilder.baseUrl(companion.getMOBILE_API_BASE_URL());
        retrofitBuilder.client(okHttpClient);
        Object service = retrofitBuilder.build().create(MobileApiService.class);
        return (MobileApiService) service;
    }

    public final ApiInterface injectRepo(MobileApiService mobileApiService) {
        return new ApiRepository(mobileApiService);
    }

    /**
     * Returns exactly what the platform's default hostname verifier decides.
     */
    private static final boolean isHostTrusted(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public static Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
        return proceedWithAuth(chain);
    }

    public static boolean allowAllHosts(String hostname, SSLSession session) {
        return isHostTrusted(hostname, session);
    }

    // Adds the language query parameter and the authentication headers to every request
    private static final Response proceedWithAuth(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String language = UtilKt.getLanguage();
        // Example: a call to /times?city=x leaves as /times?city=x&language= followed by the
        // getLanguage value, plus both headers; addHeader appends, so a header of the same name
        // already on the request stays alongside.
        return chain.proceed(request.newBuilder().url(request.url().newBuilder().addQueryParameter("language", language).build()).addHeader("Authorization", "Bearer YOUR_API_TOKEN").addHeader("APIKEY", "YOUR_API_KEY").build());
    }
}
