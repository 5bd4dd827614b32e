package selsano.view.core;

import app.core2.BaseApplication;
import app.core2.CrashReportHandler;
import app.core2.MultiTypeHolder;
import app.prefs.PreferencesStorage;
import android.net.Uri;
import com.melvatec.pharmacysubapp.utils.ad.PharmacyAdConfig;
import unnamed.LinkDomain;
import com.obsalio.Obsalio;
import logging.EventLogger;
import solutions.capra.analytics.CapraAnalytics;
import solutions.capra.analytics.CapraConfiguration;

/**
 * The application: BaseApplication fills the injected fields, then this starts the crash
 * reporter, the push SDK and the analytics tracker.
 */
public final class SelsaNoApp extends BaseApplication {
    public MultiTypeHolder obsalioProvider;
    public CrashReportHandler globalExceptionHandler;
    public PreferencesStorage preferencesManager;
    public EventLogger eventLogger;

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(this.globalExceptionHandler);
        Obsalio.init(this);
        // The pharmacy module names its host by the host's deep-link scheme: the sponsor request and
        // the reminder notification's <scheme>://apps?app=pharmacy link.
        PharmacyAdConfig.INSTANCE.setRequestAppName(Uri.parse(LinkDomain.SELSANO_SCHEME.getUrl()).getScheme());
        CapraAnalytics.init(this, new CapraConfiguration("selsano", false));
    }

    /** The activity-event logger LogActivityAction reports to: the injected EventLogger. */
    public final EventLogger getAppLogger() {
        return this.eventLogger;
    }
}
