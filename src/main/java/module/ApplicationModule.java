package module;

import android.content.Context;

import app.core2.BaseApplication;

/**
 * Hilt's ApplicationContextModule role: holds the application and hands it out as the context.
 */
public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(BaseApplication application) {
        this.context = application;
    }

    public final Context provideContext() {
        return this.context;
    }
}
