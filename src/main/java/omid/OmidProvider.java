/*
 * Connects an ad view to a verification session. initialize makes sure the app-wide InitState is
 * valid, then hands a two-step OmidTask to a background executor; that task loads scriptContent
 * and, back on the main thread, sets partner and reports success through the client's
 * ProviderCallback, while failures report a false status under the key "omid".
 * createSessionContext needs both partner and scriptContent, so it depends on that sequence having
 * finished. Tracking events and session end are posted to mainHandler as DispatchRunnable, and
 * registerObstructions declares overlay views to the AdSession.
 */
package omid;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import adsession.AdSession;
import adsession.ContentType;
import adsession.FriendlyObstructionPurpose;
import adsession.VerificationResource;
import app.ads.AdTracker;
import app.ads.DispatchRunnable;
import app.ads.OmidSessionTracker;
import app.ads.TrackingEvent;
import app.ads.TrackingUrl;
import adview.AdViewContainer;
import androidx.recyclerview.widget.i_2;
import app.core2.MultiTypeHolder;
import app.navigation.ViewModelLazy;
import contextfix.ContextUtils;
import player.PlaybackListener;
import player.PlayerEventListener;
import startup.AppInitializer;
import startup.InitState;
import tracking.AppStateTracker;
import checks.Checks;
import verification.ProviderCallback;
import verification.ProviderStatus;
import verification.VerificationProvider;

import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.pal.jj_2;
import com.google.firebase.crashlytics.d_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OmidProvider implements VerificationProvider, PlayerEventListener, PlaybackListener {
    public final AdViewContainer adView;
    public final m_2 clientCallback;
    public final Handler mainHandler;
    public d_2 partner;
    public String scriptContent;
    public AdTracker session;

    public OmidProvider(AdViewContainer container, m_2 client) {
        this.adView = container;
        this.clientCallback = client;
        // Bound to the main looper, so posted DispatchRunnables and the second OmidTask step run
        // on the UI thread.
        this.mainHandler = ContextUtils.newHandler(Looper.getMainLooper());
        // The result is discarded; calling a static method of AccessMode ensures the class is
        // initialized, which builds its name lookup table.
        AccessMode.fromName(null);
        Object obj = container.content;
    }

    public static void logObstruction(View view, String str) {
        StringBuilder builder = o8_2.r("Friendly obstruction ", str, ". TAG: ");
        builder.append(view.getTag());
        Log.d("OmidProvider", builder.toString());
    }

    @Override
    public final int getProviderType() {
        return 2;
    }

    @Override
    public final void onAdStarted(i_2 event) {
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onTrackingEvent(TrackingEvent trackingEvent, AdTracker adTracker) {
        // The event is not dispatched on the calling thread; it is queued on the main looper
        // together with the adTracker it belongs to.
        this.mainHandler.post(new DispatchRunnable(this, adTracker, trackingEvent));
    }

    @Override
    public final void onAdCompleted(i_2 event) {
    }

    @Override
    public final void initialize(m_2 client) {
        try {
            // state is read once here; the re-check after AppInitializer.initialize reads this
            // same object, so activation has to update it in place for the check to pass.
            InitState state = AppInitializer.state;
            if (!state.valid) {
                AppInitializer.initialize(((View) ((AdViewContainer) this.adView.content).content).getContext());
                if (!state.valid) {
                    // Thrown inside the try, so it lands in the catch below and is reported as a
                    // failed status instead of propagating.
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
                AppStateTracker.INSTANCE.updateTimestamp();
                kr.j.u("OmidProvider: activated");
            } else {
                kr.j.u("OmidProvider: already active");
            }
            // shutdown only stops new submissions; the queued OmidTask still runs, and the single
            // worker thread ends once it finishes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Type 1 selects the background step of OmidTask, which loads the script and then
            // posts the type 0 step to mainHandler.
            executor.execute(new OmidTask(this, this, client, 1));
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
            kr.j.r("OmidProvider: " + e.getMessage());
            kr.j.r("omidClient not available");
            MultiTypeHolder multiTypeHolder = new MultiTypeHolder((String) client.b);
            ProviderStatus status = new ProviderStatus(false, "script loading error");
            ((HashMap) multiTypeHolder.secondary).put("omid", status);
            ((ProviderCallback) client.c).onResult(multiTypeHolder);
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onAdClicked(i_2 event) {
    }

    @Override
    public final void onSessionFinished(String str) {
        // Nothing is posted while session is null; the str argument is not used.
        AdTracker adTracker = this.session;
        if (adTracker != null) {
            this.mainHandler.post(new DispatchRunnable(this, adTracker, TrackingEvent.OMSDK_SESSION_FINISHED));
        }
    }

    @Override
    public final void onAdPaused(i_2 event) {
    }

    @Override
    public final void onAdResumed(i_2 event) {
    }

    /**
     * Registers each listed view and the two tagged views. Views that are GONE are skipped,
     * INVISIBLE ones are reported as NOT_VISIBLE, and visible ones as OTHER.
     */
    public final void registerObstructions(ViewModelLazy viewModelLazy) {
        List list = (List) this.adView.obstructionViews;
        if (list != null) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                View view = (View) it2.next();
                if (view.getVisibility() != View.GONE) {
                    FriendlyObstructionPurpose purpose = FriendlyObstructionPurpose.OTHER;
                    if (view.getVisibility() == View.INVISIBLE) {
                        purpose = FriendlyObstructionPurpose.NOT_VISIBLE;
                    }
                    ((AdSession) viewModelLazy.adSession).addFriendlyObstruction(view, purpose);
                    logObstruction(view, "added");
                }
            }
        }
        // findViewWithTag searches the ad view's root and its descendants and returns null when no
        // view carries the tag.
        View findViewWithTag = ((View) ((AdViewContainer) this.adView.content).content).findViewWithTag("c2aStandardContainer");
        View findViewWithTag2 = ((View) ((AdViewContainer) this.adView.content).content).findViewWithTag("singleAdTimerControl");
        if (findViewWithTag != null && findViewWithTag.getVisibility() != View.GONE) {
            FriendlyObstructionPurpose purpose2 = FriendlyObstructionPurpose.OTHER;
            if (findViewWithTag.getVisibility() == View.INVISIBLE) {
                purpose2 = FriendlyObstructionPurpose.NOT_VISIBLE;
            }
            ((AdSession) viewModelLazy.adSession).addFriendlyObstruction(findViewWithTag, purpose2);
            logObstruction(findViewWithTag, "added");
        }
        if (findViewWithTag2 == null || findViewWithTag2.getVisibility() == View.GONE) {
            return;
        }
        FriendlyObstructionPurpose purpose3 = FriendlyObstructionPurpose.OTHER;
        if (findViewWithTag2.getVisibility() == View.INVISIBLE) {
            purpose3 = FriendlyObstructionPurpose.NOT_VISIBLE;
        }
        ((AdSession) viewModelLazy.adSession).addFriendlyObstruction(findViewWithTag2, purpose3);
        logObstruction(findViewWithTag2, "added");
    }

    public final jj_2 createSessionContext(OmidSessionTracker omidSessionTracker) throws MalformedURLException {
        VerificationResource verificationResource;
        // Only the first verification resource is used, even when the list holds several.
        List list = omidSessionTracker.verificationResources;
        String str = omidSessionTracker.contentUrl;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // contentUrl decides the form of the resource: when present it becomes the verification
        // parameters and a vendor key is required; when null the resource carries only the URL.
        if (str != null) {
            String vendorKey = omidSessionTracker.vendorKey;
            // The URL is parsed before the empty checks, so a malformed first URL throws
            // MalformedURLException even when vendorKey is empty.
            URL url = new URL(((TrackingUrl) list.get(0)).url);
            if (TextUtils.isEmpty(vendorKey)) {
                Checks.reportInvalidArgument("VendorKey is null or empty");
                return null;
            }
            // Example: contentUrl "" with vendorKey "v" passes the null test above, reaches this
            // check, reports an invalid argument and returns null.
            if (TextUtils.isEmpty(str)) {
                Checks.reportInvalidArgument("VerificationParameters is null or empty");
                return null;
            }
            verificationResource = new VerificationResource(vendorKey, url, str);
        } else {
            verificationResource = new VerificationResource((String) null, new URL(((TrackingUrl) list.get(0)).url), (String) null);
        }
        String str2 = (String) this.adView.referenceData;
        d_2 partner = this.partner;
        String str3 = this.scriptContent;
        List singletonList = Collections.singletonList(verificationResource);
        // partner is set by the main-thread OmidTask step and scriptContent by the background
        // step, so both stay null until initialize has finished its work.
        ContextUtils.checkNotNull(partner, "Partner is null");
        ContextUtils.checkNotNull(str3, "OM SDK JS script content is null");
        ContextUtils.checkNotNull(singletonList, "VerificationScriptResources is null");
        ContentType contentType = ContentType.NATIVE;
        // Fields set here: a the partner, b the resource list, c a map from a fresh random UUID
        // string to each resource, d the script, e the ad view's referenceData, f NATIVE.
        jj_2 sessionContext = new jj_2();
        ArrayList resources = new ArrayList();
        sessionContext.b = resources;
        sessionContext.c = new HashMap();
        sessionContext.a = partner;
        sessionContext.d = str3;
        sessionContext.f = contentType;
        resources.addAll(singletonList);
        Iterator it2 = singletonList.iterator();
        while (it2.hasNext()) {
            ((HashMap) sessionContext.c).put(UUID.randomUUID().toString(), (VerificationResource) it2.next());
        }
        sessionContext.e = str2;
        return sessionContext;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void update(Observable observable, Object obj) {
    }
}
