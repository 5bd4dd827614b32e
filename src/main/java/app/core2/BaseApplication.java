/*
 * Application base that owns the Hilt application component manager. On the first onCreate it
 * copies the initializer, crash handler, preferences storage and event logger out of the component
 * into the SelsaNoApp fields, and only then runs the regular Application start-up.
 */
package app.core2;

import android.app.Application;

import di.hilt.ViewModelComponentManager;
import he.GeneratedComponentHolder;
import logging.EventLogger;
import messaging.support.ValueHolder;

import selsano.view.core.SelsaNoApp;

public abstract class BaseApplication extends Application implements GeneratedComponentHolder {
    public final ViewModelComponentManager hiltComponentManager = new ViewModelComponentManager(new ValueHolder(this, 22));

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.hiltComponentManager.generatedComponent();
    }

    // Injects the application's dependencies once, before the regular start-up.
    @Override
    public void onCreate() {
        // The flag makes injection happen at most once, even if onCreate runs again on the same
        // instance.
        if (!this.injected) {
            this.injected = true;
            ClickHandler clickHandler = (ClickHandler)this.generatedComponent();
            // Only SelsaNoApp may extend this class; any other subclass fails here with
            // ClassCastException.
            SelsaNoApp selsaNoApp = (SelsaNoApp)this;
            // The component must be an ApplicationComponent, or this cast throws
            // ClassCastException.
            ApplicationComponent applicationComponent = (ApplicationComponent)clickHandler;
            selsaNoApp.obsalioProvider = applicationComponent.provideObsalioInitializer();
            // The provider's result is cast to CrashReportHandler, so it must return that type.
            selsaNoApp.globalExceptionHandler = (CrashReportHandler)applicationComponent.crashReportHandlerProvider.get();
            selsaNoApp.preferencesManager = applicationComponent.provideStorage();
            selsaNoApp.eventLogger = (EventLogger)applicationComponent.eventLogger.get();
        }
        super.onCreate();
    }
}
