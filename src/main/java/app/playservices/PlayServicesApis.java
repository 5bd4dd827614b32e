package app.playservices;

import com.google.android.gms.common.api.Api;

/**
 * The Play Services API the application's PlayServicesClient is built for (AppDependencyFactory
 * id 20). Its builder is Play Services' own, which builds no client until one is connected.
 */
public final class PlayServicesApis {
    public static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("PlayServices.API", new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
    }, CLIENT_KEY);
}
