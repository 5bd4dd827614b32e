package module;

import android.app.Application;
import android.content.Context;

/**
 * Hilt's ApplicationContextModule role: holds the application and hands it out as the context.
 */
public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Application application) {
        this.context = application;
    }

    public final Context provideContext() {
        return this.context;
    }
}
