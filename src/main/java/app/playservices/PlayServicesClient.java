package app.playservices;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * The application's GoogleApi client over PlayServicesApis.API; built without an activity, so it
 * is tied to the application context.
 */
public final class PlayServicesClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public PlayServicesClient(Context context, Activity activity, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        super(context, api, options == null ? Api.ApiOptions.NO_OPTIONS : options, settings);
    }
}
