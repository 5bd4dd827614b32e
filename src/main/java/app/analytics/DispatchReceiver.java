/*
 * A single BroadcastReceiver class whose behaviour is chosen by the int type fixed at
 * construction, while target holds the object that behaviour acts on. onReceive switches on type.
 * Type 0 turns an intent's event name and argument bundle into a sanitized analytics event. Type
 * 10 reduces the active network to a small code that it hands to a ring buffer. The other types
 * forward the broadcast to their target, mostly after filtering by action. finalize undoes type
 * 0's registration by unregistering from the BroadcastRegistry of the stored application context,
 * so type and target must always be paired as each branch casts target to the class it expects.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.work.q_2;

import com.melrino.fenbenix.exo.source.AdIdentityHelper;
import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.audio.k_2;
import com.google.android.gms.internal.ads.d24;
import com.google.android.gms.internal.ads.e24;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.hm_2;
import com.google.android.gms.internal.ads.ji_2;
import com.google.android.gms.internal.ads.jk_2;
import com.google.android.gms.internal.ads.tp1;
import com.google.android.gms.internal.ads.xx0;
import com.google.android.gms.internal.ads.z22;
import com.google.android.gms.internal.ads.zd2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.ra_2;
import com.google.android.gms.internal.pal.yc_2;
import com.google.android.gms.measurement.internal.l6_2;
import com.google.android.gms.measurement.internal.r4_2;
import com.google.android.gms.measurement.internal.x8_2;

import events.EventLogger;
import tracking.IntentReceiver;
import tracking.NetworkMonitor;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DispatchReceiver extends BroadcastReceiver
{
    public static DispatchReceiver instance;
    // Selects which receiver behaviour this instance performs.
    public final int type;
    /**
     * Object the selected branch works on; each onReceive case casts it to a fixed class, so a
     * mismatched type and target pair throws ClassCastException on the first broadcast.
     */
    public final Object target;

    /**
     * Type 0 constructor: the application context is stored because finalize later looks up the
     * BroadcastRegistry with it; requireNonNull fails at construction if the context yields none.
     */
    public DispatchReceiver(Context context) {
        this.type = 0;
        final Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        this.target = applicationContext;
    }

    /**
     * Returns null when this class is in CrashReporter's ignored set, otherwise the static
     * instance field; any Throwable is reported and also yields null.
     */
    public static final DispatchReceiver getInstance() {
        if (crash.CrashReporter.ignored.contains(DispatchReceiver.class)) {
            return null;
        }
        try {
            return instance;
        }
        catch (final Throwable t) {
            crash.CrashReporter.report(DispatchReceiver.class, t);
            return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only type 0 has cleanup to do; every other type just delegates to super.finalize.
        switch (this.type) {
            default: {
                super.finalize();
                return;
            }
            case 0: {
                final boolean contains = crash.CrashReporter.ignored.contains(this);
                if (!contains) {
                    try {
                        if (!crash.CrashReporter.ignored.contains(this)) {
                            try {
                                // Unregisters this receiver from the registry of the stored
                                // application context; a failure is reported instead of thrown, so
                                // finalization never propagates it.
                                final broadcast.BroadcastRegistry instance = broadcast.BroadcastRegistry.getInstance((Context)this.target);
                                instance.getClass();
                                instance.unregisterReceiver((BroadcastReceiver)this);
                            }
                            catch (final Throwable t) {
                                crash.CrashReporter.report((Object)this, t);
                            }
                        }
                    }
                    catch (final Throwable t2) {
                        crash.CrashReporter.report((Object)this, t2);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.type) {
            // Type 0 is skipped entirely while this instance is in CrashReporter's ignored set.
            case 0: {
                final boolean contains = crash.CrashReporter.ignored.contains(this);
                if (!contains) {
                    try {
                        final EventLogger eventLogger = new EventLogger(context, null);
                        // The event name is the event_name extra prefixed with "bf_"; a null
                        // intent or missing extra appends the text "null", giving "bf_null".
                        final StringBuilder sb = new StringBuilder("bf_");
                        String stringExtra;
                        if (intent != null) {
                            stringExtra = intent.getStringExtra("event_name");
                        }
                        else {
                            stringExtra = null;
                        }
                        sb.append(stringExtra);
                        final String string = sb.toString();
                        Bundle bundleExtra;
                        if (intent != null) {
                            bundleExtra = intent.getBundleExtra("event_args");
                        }
                        else {
                            bundleExtra = null;
                        }
                        final Bundle bundle = new Bundle();
                        Set<String> keySet;
                        if (bundleExtra != null) {
                            keySet = bundleExtra.keySet();
                        }
                        else {
                            keySet = null;
                        }
                        // With no event_args bundle the event is still logged, with an empty
                        // parameter bundle.
                        if (keySet != null) {
                            final Iterator<String> iterator = keySet.iterator();
                            while (iterator.hasNext()) {
                                final String s = iterator.next();
                                s.getClass();
                                // Each key is sanitized in three passes: characters outside
                                // letters, digits, space, '_' and '-' become '-', then leading and
                                // trailing runs of spaces and dashes are removed. Example: "
                                // my.key!" becomes "  my-key-", then "my-key-", then "my-key".
                                final Pattern compile = Pattern.compile("[^0-9a-zA-Z _-]");
                                compile.getClass();
                                final Matcher matcher = compile.matcher((CharSequence)s);
                                matcher.getClass();
                                final String replaceAll = matcher.replaceAll("-");
                                replaceAll.getClass();
                                final Pattern compile2 = Pattern.compile("^[ -]*");
                                compile2.getClass();
                                final Matcher matcher2 = compile2.matcher((CharSequence)replaceAll);
                                matcher2.getClass();
                                final String replaceAll2 = matcher2.replaceAll("");
                                replaceAll2.getClass();
                                final Pattern compile3 = Pattern.compile("[ -]*$");
                                compile3.getClass();
                                final Matcher matcher3 = compile3.matcher((CharSequence)replaceAll2);
                                matcher3.getClass();
                                final String replaceAll3 = matcher3.replaceAll("");
                                replaceAll3.getClass();
                                // Values are read with the original key but stored under the
                                // sanitized one; two keys that sanitize alike end up as one entry,
                                // the one put last winning. A value that is not a String throws
                                // ClassCastException here.
                                bundle.putString(replaceAll3, (String)bundleExtra.get(s));
                            }
                        }
                        final HashSet registry = sdk.AppContextHolder.registry;
                        // The parameter bundle is always built, but the event is logged only while
                        // this flag is enabled.
                        final boolean enabled = sdk.Flags.isEnabled();
                        if (enabled) {
                            eventLogger.logEvent(string, bundle);
                        }
                    }
                    catch (final Throwable t) {
                        // Any failure, such as a non-String argument value, is reported and the
                        // whole event is dropped.
                        crash.CrashReporter.report((Object)this, t);
                    }
                }
                return;
            }
            case 1: {
                // Ignores the sticky intent replayed at registration, so only broadcasts arriving
                // afterwards update the target.
                if (!this.isInitialStickyBroadcast()) {
                    com.google.android.exoplayer2.audio.o_2.a((com.google.android.exoplayer2.audio.o_2)this.target, k_2.b(context, intent));
                }
                return;
            }
            case 2: {
                ((jk_2)this.target).c();
                return;
            }
            case 3: {
                ((hm_2)this.target).d(3);
                return;
            }
            case 4: {
                // Only the AUDIO_BECOMING_NOISY action is forwarded; any other action is ignored.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((z22)this.target).m(new ji_2(1));
                }
                return;
            }
            case 5: {
                // The work is handed to the target's executor a, so onReceive returns without
                // running it on the receiver thread.
                final xx0 task = new xx0(11, this, context);
                ((tp1)this.target).a.execute(task);
                return;
            }
            case 6: {
                final zd2 screenMonitor = (zd2)this.target;
                // SCREEN_OFF passes true and sets b, SCREEN_ON passes false and clears b; any
                // other action leaves the target unchanged.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenMonitor.a(true, screenMonitor.c);
                    screenMonitor.b = true;
                }
                else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenMonitor.a(false, screenMonitor.c);
                    screenMonitor.b = false;
                }
                return;
            }
            case 7: {
                if (!this.isInitialStickyBroadcast()) {
                    final e24 audioTarget = (e24)this.target;
                    audioTarget.a(d24.b(context, intent, audioTarget.i, audioTarget.h));
                }
                return;
            }
            case 8: {
                ((yc_2)this.target).c();
                return;
            }
            case 9: {
                final l6_2 service = (l6_2)this.target;
                // A null intent or null action is reported through o8_2.u and nothing else
                // happens.
                if (intent == null) {
                    o8_2.u(service, "App receiver called with null intent");
                }
                else {
                    final String action = intent.getAction();
                    if (action == null) {
                        o8_2.u(service, "App receiver called with null action");
                    }
                    else {
                        // The hash codes act only as a first filter; equals must still match, so
                        // an action with an equal hash but different text reaches the
                        // unknown-action message.
                        final int hashCode = action.hashCode();
                        if (hashCode != -1928239649) {
                            if (hashCode == 1279883384) {
                                if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                                    service.a().v().a("[sgtm] App Receiver notified batches are available");
                                    service.b().t(new x8_2((Object)this, 5));
                                    return;
                                }
                            }
                        }
                        else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            ra_2.a();
                            // Trigger handling goes ahead only when this check on r4_2.R0 returns
                            // true; otherwise the broadcast is dropped silently.
                            if (!service.u().s(null, r4_2.R0)) {
                                return;
                            }
                            service.a().v().a("App receiver notified triggers are available");
                            service.b().t(new x8_2((Object)service, 6));
                            return;
                        }
                        // Reached for any action that neither named branch returned on.
                        o8_2.u(service, "App receiver called with unknown action");
                    }
                }
                return;
            }
            case 10: {
                final ringbuffer.PersistentRingBuffer persistentRingBuffer = (ringbuffer.PersistentRingBuffer)this.target;
                final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                // Maps the active network to a network type code; 0 when it cannot be determined.
                int updatePosition = 0;
                resolve: {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        }
                        catch (final SecurityException ex) {
                            updatePosition = 0;
                            break resolve;
                        }
                        // A disconnected or absent network gives 1. Otherwise getType picks the
                        // code directly: 1 gives 2, 6 gives 5, 9 gives 7, any other unlisted type
                        // gives 8. Types 0, 4 and 5 fall through to the subtype switch below.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            final int type = activeNetworkInfo.getType();
                            if (type != 0) {
                                if (type != 1) {
                                    if (type != 4 && type != 5) {
                                        if (type != 6) {
                                            if (type != 9) {
                                                updatePosition = 8;
                                            }
                                            else {
                                                updatePosition = 7;
                                            }
                                        }
                                        else {
                                            updatePosition = 5;
                                        }
                                        break resolve;
                                    }
                                }
                                else {
                                    updatePosition = 2;
                                    break resolve;
                                }
                            }
                            // Subtype refines the code: 1 or 2 gives 3, the listed group from 3 to
                            // 17 gives 4, 13 gives 5, 18 gives 2, and anything unlisted gives 6.
                            switch (activeNetworkInfo.getSubtype()) {
                                default: {
                                    updatePosition = 6;
                                    break;
                                }
                                case 20: {
                                    // Subtype 20 gives 9 only on API level Q or later; on earlier
                                    // levels the code stays at its initial 0.
                                    if (ringbuffer.VersionInfo.sdkInt >= Build.VERSION_CODES.Q) {
                                        updatePosition = 9;
                                        break;
                                    }
                                    break;
                                }
                                case 18: {
                                    updatePosition = 2;
                                    break;
                                }
                                case 13: {
                                    updatePosition = 5;
                                    break;
                                }
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17: {
                                    updatePosition = 4;
                                    break;
                                }
                                case 1:
                                case 2: {
                                    updatePosition = 3;
                                    break;
                                }
                            }
                        }
                        else {
                            updatePosition = 1;
                        }
                    }
                }
                // On API level S or later, code 5 is not stored directly; RingBufferUpdater.update
                // is called instead. Every other code is written straight into the buffer.
                if (ringbuffer.VersionInfo.sdkInt >= Build.VERSION_CODES.S && updatePosition == 5) {
                    ringbuffer.RingBufferUpdater.update(context, persistentRingBuffer);
                }
                else {
                    ringbuffer.PersistentRingBuffer.updatePosition(persistentRingBuffer, updatePosition);
                }
                return;
            }
            case 11: {
                final scheduling.Scheduler scheduler = (scheduling.Scheduler)this.target;
                // The scheduler's work runs as a ScheduledTask with mode 2 on the shared executor
                // rather than on the receiver thread.
                scheduling.Scheduler.executor.execute(new scheduling.ScheduledTask(scheduler, 2));
                return;
            }
            case 12: {
                ((androidx.recyclerview.widget.i0_2)this.target).k();
                return;
            }
            case 13: {
                // Only the access-token-changed action triggers the login button's l and j calls;
                // the old and new tokens read from the extras are not passed on.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED".equals(intent.getAction())) {
                    final HashSet registry = sdk.AppContextHolder.registry;
                    final com.facebook.AccessToken accessToken = (com.facebook.AccessToken)intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
                    final com.facebook.AccessToken accessToken2 = (com.facebook.AccessToken)intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
                    final LoginButton loginButton = (LoginButton)((AdIdentityHelper)this.target).owner;
                    com.facebook.login.widget.LoginButtons.l(loginButton);
                    com.facebook.login.widget.LoginButtons.j(loginButton);
                }
                return;
            }
            case 14: {
                // getClass on a null context or intent throws NullPointerException before finish
                // is called.
                context.getClass();
                intent.getClass();
                ((CustomTabActivity)this.target).finish();
                return;
            }
            case 15: {
                context.getClass();
                intent.getClass();
                final CustomTabMainActivity customTabMainActivity = (CustomTabMainActivity)this.target;
                // Relaunches CustomTabMainActivity with the refresh action and the same extra_url.
                // SINGLE_TOP with CLEAR_TOP delivers it to the running instance rather than
                // stacking a new one.
                final Intent intent2 = new Intent((Context)customTabMainActivity, (Class)CustomTabMainActivity.class);
                final Object companionRef = CustomTabMainActivity.Companion;
                intent2.setAction("CustomTabMainActivity.action_refresh");
                intent2.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customTabMainActivity.startActivity(intent2);
                return;
            }
            case 16: {
                // Null intents are dropped before reaching handleIntent.
                if (intent == null) {
                    return;
                }
                ((IntentReceiver)this.target).handleIntent(intent);
                return;
            }
            default: {
                // The default covers every type not listed above, including those from the generic
                // constructor. Only CONNECTIVITY_CHANGE is acted on: the monitor re-applies its
                // current state after logging the broadcast.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    q_2.d().b(NetworkMonitor.TAG, "Network broadcast received");
                    ((NetworkMonitor)this.target).applyState(((NetworkMonitor)this.target).currentState());
                }
                return;
            }
        }
    }

    /**
     * Screen-state receiver (type 6) bound to zd2.d.
     */
    public DispatchReceiver() {
        this.type = 6;
        this.target = zd2.d;
    }

    /**
     * Type 4 receiver; only the z22 is stored, and owner is not kept.
     */
    public DispatchReceiver(final h40 owner, final z22 target) {
        this.type = 4;
        this.target = target;
    }

    /**
     * Type 9 receiver routing measurement actions to the given l6_2.
     */
    public DispatchReceiver(final l6_2 target) {
        this.type = 9;
        this.target = target;
    }

    /**
     * Generic constructor; the caller must pass a target whose class matches what the chosen
     * type's branch casts to.
     */
    public DispatchReceiver(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}
