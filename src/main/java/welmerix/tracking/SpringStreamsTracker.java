/*
 * Collects device, install and app identifiers in the constructor and inserts hashed, encrypted
 * ids into a market-specific content provider. The constructor also sets up a persistent cookie
 * store and a 500-entry persistent request queue, applies per-domain settings and starts polling
 * threads. A request is built in two steps: addCommonParams (through buildPayload) stamps
 * identifier and version fields onto the data maps, then buildUrl (through encode) flattens the
 * data with appendValue and encodeParam into a URL without a scheme. sendRequest prefixes https,
 * attaches the stored "i00" cookie value as the c parameter and sends a GET, and it counts only an
 * HTTP 200 as success. The identifier fields, the static trackingDomain and the clock tracker are
 * shared state read by these steps, so they must be set before any URL is built.
 */
package welmerix.tracking;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import checks.Checks;
import app.cookie.BroadcasterIdWriter;
import app.cookie.CookieHolder;
import app.cookie.CryptoUtils;
import app.cookie.IdentifierGenerator;
import app.cookie.PersistentCookieStore;
import app.cookie.SerializableCookie;
import app.detail.BackgroundTask;
import app.dispatch.MultiDispatcher;
import text.HashHelper;
import logging.Logger;
import nm.ContentProgressProvider;
import app.serialization.EntrySerializer;

import com.google.firebase.messaging.j_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ringbuffer.PersistentRingBuffer;

/**
 * Client for SpringStreams tracking. It collects device and application
 * identifiers, encodes tracking data into request URLs and sends them over
 * HTTPS, keeping the tracking cookies in a persistent cookie store.
 */
public final class SpringStreamsTracker {

    public static SpringStreamsTracker instance;

    public final Context context;
    public final String appId;
    public final String applicationName;
    public final HashMap cache;
    public final ExecutorService executor;
    /**
     * Maximum number of entries the persistent request queue holds; the constructor passes it to
     * PersistentRingBuffer.
     */
    public final int queueCapacity = 500;
    public Handler backgroundHandler, mainHandler;
    public final ScheduledThreadPoolExecutor scheduler = (ScheduledThreadPoolExecutor) Executors
            .newScheduledThreadPool(1);
    /**
     * Sync rate bounds; defaultSyncRate also replaces any entry of the configured syncrates array
     * that cannot be read as an integer.
     */
    public final int defaultSyncRate = 20, minSyncRate = 6, maxSyncRate = 100;

    /**
     * Choose which of the an, av, os and osv fields addCommonParams adds; all start true and can
     * be switched off by the useAppName, useAppVersion, useSystemName and useSystemVersion keys of
     * the domain's configuration.
     */
    public boolean sendAppVersion = true, sendSystemName = true, sendSystemVersion = true, sendAppName = true;
    public boolean offlineMode = false;
    /**
     * Defaults kept when the applied configuration has no offlineSendCount or offlineSendDelay
     * entry.
     */
    public int offlineSendCount = 20, offlineSendDelay = 10000;
    /**
     * Both are created in the constructor and stay null if creating them throws; sendRequest
     * checks the cookie store for null before using it.
     */
    public PersistentCookieStore cookieStore = null;
    public PersistentRingBuffer queue = null;
    public String market = "";
    /**
     * Raw identifiers; the constructor turns a null deviceId or androidId into an empty string,
     * and addCommonParams sends only their 16-digit md5Hex values.
     */
    public String deviceId = "";
    public String androidId = "";
    public String googleId = null;
    public String kid = null;
    public String appVersionCode = "";
    public String appName = "";
    public String userAgent = "";
    /**
     * One rate per element of the configured syncrates array, or null while no array has been
     * applied.
     */
    public int[] syncRates = null;
    /**
     * Supplies baseTime and startTime to buildUrl, which reads its fields directly, so it must be
     * assigned before any URL is built.
     */
    public PlaybackTracker clock;
    /** PlaybackTracker's names for the queue and for the clock's tracker. */
    public PersistentRingBuffer requestQueue = null;
    public PlaybackTracker referenceTracker;
    /**
     * True when the package manager reports a non-empty installer package name for this app.
     */
    public boolean installedFromStore = false;
    public RequestObserver observer = null;
    public boolean initialized = false;
    /**
     * Set by the constructor from the market table and read by buildUrl and by the cookie
     * directory name; being static, the values are shared by every instance.
     */
    public static String trackingDomain = "";
    public static String brandCode = "";
    /**
     * Authority of the content provider that the hashed ids are inserted into.
     */
    public static String providerClass = "";


    /**
     * Creates the SpringStreams tracker.
     * 
     * @param context     The Context of the current application.
     * @param application The SpringStreams application Id.
     * @see Context
     */
    public SpringStreamsTracker(Context context, String application) {
        Log.i("SpringStreams", "creating new instance with site example-site and application " + application);

        // mapping from market to the ID provider authority and the used tracking domain
        final Map<String, String[]> markets = new HashMap<>();
        // Each entry maps a market code to a pair of provider authority and tracking domain; index
        // 0 and index 1 are the only ones read.
        markets.put("UK", new String[]{"barb.droid.AIDProvider", "2cnt.net"});
        markets.put("NO", new String[]{"tns.no.droid.AIDProvider", "tns-cs.net"});
        markets.put("FI", new String[]{"fi.droid.AIDProvider", "2cnt.net"});
        markets.put("TR", new String[]{"tr.droid.AIDProvider", "2cnt.net"});
        markets.put("ES", new String[]{"es.droid.AIDProvider", "2cnt.net"});
        markets.put("PE", new String[]{"pe.droid.AIDProvider", "2cnt.net"});
        markets.put("CO", new String[]{"co.droid.AIDProvider", "2cnt.net"});
        markets.put("IL", new String[]{"il.droid.AIDProvider", "2cnt.net"});
        markets.put("RO", new String[]{"ro.droid.AIDProvider", "2cnt.net"});
        markets.put("NL", new String[]{"nl.droid.AIDProvider", "2cnt.net"});
        markets.put("BR", new String[]{"br.droid.AIDProvider", "2cnt.net"});
        markets.put("PY", new String[]{"py.droid.AIDProvider", "2cnt.net"});
        markets.put("SE", new String[]{"se.droid.AIDProvider", "2cnt.net"});
        markets.put("VN", new String[]{"vn.droid.AIDProvider", "2cnt.net"});

        // The market is fixed to TR here, giving the tr provider authority and the 2cnt.net
        // domain, which later selects the configuration entry and names the cookie directory.
        if(markets.containsKey("TR")) {
            this.market = "TR";
            providerClass = markets.get("TR")[0];
            trackingDomain = markets.get("TR")[1];
        } else
            MultiDispatcher.throwRuntime("Unknown market provided. Please choose from the list of the [UK, NO, FI, TR, ES, PE, CO, IL, RO, NL, BR, PY, SE, VN] markets supported");

        // A null or empty application id goes to Checks.fail before appId and context are
        // assigned.
        if (application == null || application.length() == 0) {
            Checks.fail("application is null or empty");
        }
        // The site id is a constant; buildUrl makes it the host prefix, e.g.
        // example-site.2cnt.net.
        this.appId = "example-site";
        this.context = context;
        this.applicationName = application;
        // All identifier gathering needs a context; without one the identifier fields keep their
        // initial empty or null values.
        if (this.context != null) {
            this.observer = new RequestObserver();
            new Thread(new BackgroundTask(1, this, this.context)).start();

            // The device id is read only when READ_PHONE_STATE is granted to this process; any
            // exception from the telephony service leaves deviceId unchanged.
            if (this.context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(),
                    Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                String id = null;
                try {
                    final TelephonyManager telephonyManager = (TelephonyManager) this.context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    id = telephonyManager.getDeviceId();
                } catch (final Exception ex) {
                }
                if (null != id) {
                    this.deviceId = id;
                }
            }

            if (this.deviceId == null)
                this.deviceId = "";


            try {
                // A null or empty installer package name counts as not installed from a store;
                // failures are logged and leave the flag false.
                final String installerPackageName = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
                this.installedFromStore = !TextUtils.isEmpty(installerPackageName);
            } catch (final Exception ex) {
                this.logError("Detect app source failed", ex);
            }

            // A null Android id becomes an empty string, so later equality checks on it need no
            // null guard.
            this.androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (this.androidId == null)
                this.androidId = "";


            // kid identifier
            String kid = null;
            try {
                // generate new UUID on fly
                final SharedPreferences prefs = context.getSharedPreferences( "Welmerix", 0 );
                String uuidData = prefs.getString( "UUID", null );
                if( uuidData == null ) {
                    uuidData = UUID.randomUUID().toString().toUpperCase();
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putString( "UUID", uuidData );
                    editor.apply();
                }

                // create md5 id of the uuid
                final MessageDigest md = MessageDigest.getInstance( "MD5" );
                final byte[] thedigest = md.digest( uuidData.getBytes() );
                final StringBuilder sb = new StringBuilder( thedigest.length * 2 );
                for( int i = 0; i < thedigest.length; i++ ) {
                    sb.append( Character.forDigit( ( thedigest[i] & 0xf0 ) >> 4, 16 ) );
                    sb.append( Character.forDigit( thedigest[i] & 0xf, 16 ) );
                }
                kid = sb.toString().substring( 0, 16 ).toLowerCase();
            } catch( Exception e ) {
                // On failure kid stays null, so addCommonParams omits the kid field and no kid is
                // written to the provider.
                Log.e( IdentifierGenerator.class.getSimpleName(), "Failed to generate the value of the 'kid' Identifier", e );
            }

            this.kid = kid;



            // Only the hashed Android id is published; an empty id becomes null, so the aid branch
            // below is skipped.
            String d = this.androidId;
            if (d == null || d.equals("")) {
                d = null;
            } else {
                d = SpringStreamsTracker.md5Hex(d);
            }
            String s = providerClass;

            try {
                final ContentValues contentValues = new ContentValues();
                contentValues.put( "packagename", context.getApplicationContext().getPackageName() );

                if ( d != null && d.trim().length() > 0 ) {
                    // CryptoUtils.iv is read right after each encrypt call and before the next
                    // one, so aidiv and kidiv each pair with the value present just after their
                    // own call; an empty iv is not stored.
                    contentValues.put( "aid", CryptoUtils.encrypt(d) );
                    final String aidIv = CryptoUtils.iv;
                    if ( aidIv != null && ! aidIv.isEmpty() ) {
                        contentValues.put( "aidiv", aidIv );
                    }
                }
                else {
                    Log.d(BroadcasterIdWriter.class.getSimpleName(), "Aid is empty! Nothing to send." );
                }
                if ( kid != null && kid.trim().length() > 0 ) {
                    contentValues.put( "kid", CryptoUtils.encrypt(kid) );
                    final String kidIv = CryptoUtils.iv;
                    if ( kidIv != null && ! kidIv.isEmpty() ) {
                        contentValues.put( "kidiv", kidIv );
                    }
                }
                else {
                    Log.d(BroadcasterIdWriter.class.getSimpleName(), "Kid is empty! Nothing to send." );
                }
                if ( contentValues.containsKey( "aid" ) || contentValues.containsKey( "kid" ) ) {
                    context.getContentResolver().insert(Uri.parse("content://" + s + "/broadcaster_ids" ), contentValues );
                }
            } catch( Exception e ) {
                Log.e(BroadcasterIdWriter.class.getSimpleName(), "Virtual Meter Application for Panel Members: ".concat(String.valueOf(e.getMessage())) );
            }


            try {
                final PackageManager pm = this.context.getPackageManager();
                // versionCode is stored as a decimal string; if a step throws, the fields it had
                // not reached stay empty.
                final PackageInfo pi = pm.getPackageInfo(this.context.getPackageName(), 0);
                this.appVersionCode = pi.versionCode + "";
                this.appName = (String) pm.getApplicationLabel(this.context.getApplicationInfo());
            } catch (final Exception ex) {
                // no version code available
            }
            try {
                // WebSettings.getDefaultUserAgent is tried first and a new WebView is the
                // fallback; if both fail, userAgent stays empty and sendRequest sends an empty
                // User-Agent header.
                this.userAgent = WebSettings.getDefaultUserAgent(this.context);
            } catch (final Exception ex) {
                try {
                    final WebView webView = new WebView(this.context);
                    this.userAgent = webView.getSettings().getUserAgentString();
                } catch (final Exception ex2) {
                    this.logError("Cannot retrieve user-agent string", ex2);
                }
            }
        }

        
        try {
            // The cookie store gets a directory named after the tracking domain plus the shared
            // .springstreams directory; Android prefixes both names with app_ when it creates
            // them.
            cookieStore = new PersistentCookieStore(this.context.getDir("."+trackingDomain+".spring", Context.MODE_PRIVATE),
                    this.context.getDir(".springstreams", Context.MODE_PRIVATE));
            // The queue persists up to queueCapacity entries in .springstreams; requestQueue is
            // the same object under a second name.
            queue = new PersistentRingBuffer(
                    queueCapacity,
                    this.context.getDir(".springstreams", Context.MODE_PRIVATE),
                    new EntrySerializer(12));
            requestQueue = queue;
            // Walks the restored entries and casts each one to CookieHolder, so a stored item of
            // another type throws here and the catch below logs it.
            final Iterator iterator = ((LinkedList) queue.items).iterator();
            while (iterator.hasNext()) {
                final QueueEntry entry = ((CookieHolder) iterator.next()).entry;
            }
        } catch (final Throwable e) {
            // Throwable is caught so that a failure while creating the store or the queue does not
            // stop construction; a field not yet assigned stays null.
            this.logError(e.getMessage(),new Exception(e));
        }
        // start: read existing configuration
        final JSONObject config = new JSONObject();
        try {
            JSONObject custom = new JSONObject();
            config.put("2cnt.net", custom);
            JSONArray ags;
            ags = new JSONArray();
                ags.put(3);
                ags.put(7);
                ags.put(10);
                ags.put(10);
                ags.put(10);
                ags.put(10);
                ags.put(10);
                ags.put(60);
            // The 2cnt.net entry gets its syncrates array and offlinemode only when brandCode is
            // barb or the market is UK; otherwise it stays empty and the field defaults remain.
            if( brandCode.equals("barb") || market.equals("UK") ) {
                custom.put("syncrates", ags);
                custom.put("offlinemode", false);
            }
        } catch (final JSONException e) {
            this.logError("could not read configuration: " + e.getMessage(), e);
        }
        try {
            JSONObject custom = new JSONObject();
            // Settings under this key take effect only when it equals trackingDomain.
            config.put("oewabox.at", custom);
            custom.put("useAppVersion", true);
            custom.put("useSystemName", true);
            custom.put("useSystemVersion", true);
            custom.put("useAppName", true);
        } catch (final JSONException e) {
            this.logError("could not read configuration: " + e.getMessage(), e);
        }
        try {
            // Each key is read in its own try block, so a missing or mistyped key keeps only that
            // field's default while the other keys still apply.
            final JSONObject custom = !config.has(trackingDomain) ? null
                    : config.getJSONObject(trackingDomain);
            if (custom != null) {
                try {
                    // Example: the eight-element array 3, 7, 10, 10, 10, 10, 10, 60 becomes a
                    // syncRates array of length 8 holding the same values.
                    this.applySyncRates(custom.getJSONArray("syncrates"));
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
                try {
                    this.offlineMode = custom.getBoolean("offlinemode");
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
                try {
                    this.offlineSendDelay = custom.getInt("offlineSendDelay");
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
                try {
                    this.offlineSendCount = custom.getInt("offlineSendCount");
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
                try {
                    this.sendAppVersion = custom.getBoolean("useAppVersion");
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
                try {
                    this.sendSystemName = custom.getBoolean("useSystemName");
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
                try {
                    this.sendSystemVersion = custom.getBoolean("useSystemVersion");
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
                try {
                    this.sendAppName = custom.getBoolean("useAppName");
                } catch (final Exception ex) {
                } // ignore exception. default value will be used later on
            }
        } catch (final JSONException e) {
            this.logError("error in configuration. check structure: " + e.getMessage(), e);
        }

        this.cache = new HashMap();
        this.executor = Executors.newSingleThreadExecutor();


        Application app = (Application) context.getApplicationContext();
        // The application context is cast to Application so that the callbacks are registered for
        // the app's activities.
        app.registerActivityLifecycleCallbacks(new j_2(this));

        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, such as the main thread.
        if (this.mainHandler == null) {
            this.mainHandler = new Handler();
        }
        // A newly created handler has no pending messages, so this path schedules poller 0 every
        // 200 ms with its first run at once and starts poller 1 as a thread.
        if (!this.mainHandler.hasMessages(0)) {
            this.scheduler.scheduleAtFixedRate(new PollingThread(this, 0), 0, 200, TimeUnit.MILLISECONDS);
            new PollingThread(this, 1).start();
        }

        if (this.backgroundHandler == null) {
            this.backgroundHandler = new Handler();
        }
        // Poller 2 is started the same way, as a separate thread.
        if (!this.backgroundHandler.hasMessages(0)) {
            new PollingThread(this, 2).start();
        }

    }

    /**
     * The request's data: the common parameters added to the player's (first), and the session's
     * (second), as addCommonParams gives them.
     */
    public final Object buildPayload(final HashMap first, final HashMap second, boolean custom) {
        // Both maps are changed in place; the result is Object[]{first, second}, and second gains
        // a did entry only when the device id is first found during this call.
        return this.addCommonParams(first, second, custom);
    }

    /** The request url, without scheme, for the given data (buildUrl). */
    public final String encode(Object data) {
        return this.buildUrl(data);
    }

    /**
     * Get the first 16 hex digits of the MD5 hash of a string.
     * 
     * @param input the string to be hashed.
     * @return the shortened hash, or {@code null} on failure.
     */
    public static String md5Hex(String input) {
        // Example: for digest bytes starting 0x0a, 0xff the loop emits "0a" then "ff"; masking
        // with 0xf0 and 0xf keeps the sign of negative bytes out, and forDigit gives lowercase
        // letters. A null input throws inside the try, goes to
        // ContentProgressProvider.handleException and gives null.
        try {
            final String cleartext = input;
            final MessageDigest md = MessageDigest.getInstance("MD5");
            final byte[] thedigest = md.digest(cleartext.getBytes());
            final StringBuilder sb = new StringBuilder(thedigest.length * 2);
            for (int i = 0; i < thedigest.length; i++) {
                sb.append(Character.forDigit((thedigest[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(thedigest[i] & 0xf, 16));
            }
            return sb.toString().substring(0, 16);
        } catch (Exception e) {
            ContentProgressProvider.handleException(e);
            return null;
        }
    }

    /**
     * Fetch and apply the synchronization rate from JSON configuration.
     * 
     * @param ags JSONArray object from the configuration file.
     */
    public final void applySyncRates(JSONArray ags) {
        // A null array leaves any earlier syncRates in place; otherwise syncRates is replaced by a
        // new array with one int per element.
        if (ags != null) {
            this.syncRates = new int[ags.length()];
            for (int i = 0; i < ags.length(); i++) {
                try {
                    // getInt also accepts numeric strings; an element that cannot be read as an
                    // int, e.g. "x" in [3, "x", 60], is logged and replaced by defaultSyncRate,
                    // giving {3, 20, 60}.
                    this.syncRates[i] = ags.getInt(i);
                } catch (final JSONException e) {
                    // just config error, but use default syncrate
                    this.logError(
                            "error in configuration 'syncrates'. invalid integer. set config to default syncrate "
                                    + e.getMessage(),
                            e);
                    this.syncRates[i] = this.defaultSyncRate;
                }
            }
        }
    }

    /**
     * Create the URL string.
     * 
     * @param heartbeatData the data to be encoded into the URL.
     * @return the url string without scheme: site, tracking domain, the encoded
     *         data and the time offset.
     */
    public final String buildUrl(Object heartbeatData) {
        String siteId = this.appId;
        String domain = SpringStreamsTracker.trackingDomain;

        final StringBuffer params = new StringBuffer();
        // The whole payload, including the leading separators appendValue writes, becomes the j0
        // value.
        this.appendValue(heartbeatData, params);
        final long instantTick = SystemClock.elapsedRealtime();

        PlaybackTracker tracker2 = this.clock;
        long bootTs = tracker2.baseTime;
        long offset = tracker2.startTime;

        // The lt value is baseTime - startTime + elapsedRealtime in base 36; e.g. 1000 - 400 +
        // 5000 = 5600, which is "4bk" (4*1296 + 11*36 + 20).
        final String timeOffset = Long.toString(bootTs - offset + instantTick, 36);
        final StringBuilder sb = new StringBuilder();
        // Example: with trackingDomain 2cnt.net and the map {a="x y"} this builds
        // example-site.2cnt.net/j0=,a=x%20y;?lt=4bk, and sendRequest adds the scheme.
        sb.append(siteId);
        sb.append(".");
        sb.append(domain);
        sb.append("/j0=");
        sb.append(params.toString());
        sb.append("?lt=");
        sb.append(timeOffset);
        return sb.toString();
    }

    /**
     * URL-encode a string, additionally escaping the characters used as
     * separators in the tracking data.
     * 
     * @param rawString the string that should be encoded.
     * @return the encoded string.
     */
    public final String encodeParam(final String rawString) {
        
        final StringBuffer out = new StringBuffer();
        try {
            // URLEncoder turns spaces into '+', which the switch rewrites to %20 because
            // appendValue uses '+' to separate entries; URLEncoder leaves '*' as it is, and the
            // switch escapes it as %2A.
            final String parsedString = URLEncoder.encode(rawString, "UTF-8");
            for (int i = 0; i < parsedString.length(); i++) {
                final char chr = parsedString.charAt(i);
                switch (chr) {
                    case ',':
                        out.append("%2C");
                        break;
                    case '=':
                        out.append("%3D");
                        break;
                    case ';':
                        out.append("%3B");
                        break;
                    case '+':
                        out.append("%20");
                        break;
                    case '*':
                        out.append("%2A");
                        break;
                    case '~':
                        out.append("%7E");
                        break;
    
                    default:
                        out.append(chr);
                }
            }
        } catch (final UnsupportedEncodingException e) {
            this.logError(e.getMessage(), e);
        }
        return out.toString();
    }

    /**
     * Log error prints the error in Logcat.
     * 
     * @param loggerMessage the error message string to be displayed.
     * @param loggerException the exception to be logged.
     */
    public final void logError(String loggerMessage, final Exception loggerException) {
        String usedMessage;
        if (loggerMessage == null) {
            usedMessage = null;
        } else {
            usedMessage = loggerMessage.toString();
        }
        // The prefix evaluates to "(A 2.0.1) ", e.g. logError("boom", e) logs "(A 2.0.1) boom"; a
        // null message is written as "null".
        Log.e("SpringStreams", "(" + "A 2.0.1".split(" ")[0] + " " + "2.0.1" + ") " + usedMessage, loggerException);
    }

    /**
     * Add common params.
     * 
     * @param param the map the common params are added to.
     * @param extra the map that receives a device id found only now.
     * @param custom whether the custom version prefix is used.
     * @return an array holding both maps.
     */
    public final Object addCommonParams(final HashMap param, final HashMap extra, boolean custom) {
        // Both maps are changed in place and returned together as Object[]{param, extra}; keys
        // that already exist under these names are overwritten.
        param.put("app", this.applicationName);
        // v is "A 2.0.1" normally and "C 2.0.1" when custom is true.
        param.put("v", custom ? "C" + " " + "2.0.1".split(" ")[0] : "A" + " " + "2.0.1");
        if (this.sendAppName) {
            param.put("an", this.appName);
        }
        if (this.sendAppVersion) {
            param.put("av", this.appVersionCode);
        }
        if (this.sendSystemName) {
            param.put("os", "Android");
        }
        if (this.sendSystemVersion) {
            param.put("osv", Build.VERSION.RELEASE);
        }
        String s = null;
        // Each id is sent only as its 16-digit md5Hex; a null or empty id produces no field.
        String d = this.deviceId;
        if (d == null || d.equals("")) {
            d = null;
        } else {
            d = SpringStreamsTracker.md5Hex(d);
        }
        s = d;
        if (s != null) {
            param.put("did", s);
        } else if (this.context
                .checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String id = null;
            try {
                final TelephonyManager telephonyManager = (TelephonyManager) this.context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                id = telephonyManager.getDeviceId();
            } catch (final Exception ex) {
            }
            if (null != id) {
                this.deviceId = id;
                extra.put("did", this.deviceId.equals("") ? null : SpringStreamsTracker.md5Hex(this.deviceId));
            }
        }
        s = null;
        d = this.androidId;
        if (d == null || d.equals("")) {
            d = null;
        } else {
            d = SpringStreamsTracker.md5Hex(d);
        }
        s = d;
        if (s != null) {
            param.put("aid", s);
        }
        s = null;
        d = this.googleId;
        if (d == null || d.equals("")) {
            d = null;
        } else {
            d = SpringStreamsTracker.md5Hex(this.googleId);
        }
        s = d;
        if (s != null) {
            param.put("gid", s);
        }
        // kid is already a 16-digit hash, so it is sent without being hashed again.
        if (null != this.kid) {
            param.put("kid", this.kid);
        }
        return new Object[] { param, extra };
    }

    /**
     * Sending the request to the springstreams servers.
     * 
     * @param fullUrl the custom full url parsed previously.
     * @return {@code true} on success and {@code false} otherwise.
     * @throws IOException if a connection crashes.
     * @throws URISyntaxException if no URI can be generated from the url string
     *             passed in.
     */
    public final boolean sendRequest(String fullUrl) throws IOException, URISyntaxException {
        // fullUrl is the scheme-less result of buildUrl; castedUrl keeps this form without the c
        // parameter and is used both to look up cookies and to store response cookies.
        String usedUrl = "https://".concat(fullUrl);
        final URL castedUrl = new URL(usedUrl);
        if (this.cookieStore != null) {

            final URI castedUri = castedUrl.toURI();

            if (castedUri == null) {
                Log.w("PersistentCookieStore", "addSpringCookies - Given URI is null!");
            }

            else {
                final CookieStore cmhStore = this.cookieStore.getDefaultCookieStore();
                if (cmhStore == null) {
                    Log.w("PersistentCookieStore", "addSpringCookies - Default cookie store is null!");
                }

                else if (!cmhStore.equals(this.cookieStore)) {

                    final ArrayList<HttpCookie> availableCookies = (ArrayList<HttpCookie>) this.cookieStore.get(castedUri);

                    for (HttpCookie availableCookie : availableCookies) {
                        if (availableCookie.getName().compareTo("i00") == 0) {
                            cmhStore.add(castedUri, availableCookie);
                        }
                    }
                }
            }

            // The c parameter is cached in preferences: once saved, it is reused on every request,
            // and the cookie store is searched only while nothing is saved.
            SharedPreferences sharedPrefs = this.context.getSharedPreferences("i00", Context.MODE_PRIVATE);
            String currentCParam = sharedPrefs.getString("c-param", null);

            if (null == currentCParam) {

                String newCParam = "";

                final PersistentCookieStore store = this.cookieStore;
                final URI parsedUri = castedUrl.toURI();

                if (parsedUri == null) {
                    Log.w("PersistentCookieStore", "get - Given URI is null!");
                } else {
                    store.loadCookies();
                    synchronized (store.cookies) {
                        // take the last "i00" cookie whose domain and path match the request
                        for (URI storedUri : (Set<URI>) store.cookies.keySet()) {
                            final String storedHost = storedUri.getHost();
                            final String requestHost = parsedUri.getHost();
                            // A stored URI matches when its host equals the request host or is a
                            // parent domain of it, e.g. stored 2cnt.net matches
                            // example-site.2cnt.net, and its path matches too.
                            if ((requestHost.equals(storedHost) || requestHost.endsWith("." + storedHost))
                                    && PersistentCookieStore.pathMatches(storedUri.getPath(), parsedUri.getPath())) {
                                for (SerializableCookie storedCookie : (Set<SerializableCookie>) store.cookies.get(storedUri)) {
                                    if (storedCookie.cookie.getName().equals("i00")) {
                                        newCParam = storedCookie.cookie.getValue();
                                    }
                                }
                            }
                        }
                    }
                }

                if (null != newCParam && !newCParam.isEmpty()) {
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    editor.putString("c-param", newCParam);
                    editor.apply();

                    // The URL from buildUrl already holds ?lt=, so the value is added with & as
                    // another query parameter; if no i00 cookie is found, nothing is saved and the
                    // next request searches again.
                    usedUrl += "&c=" + newCParam;
                }
            }

            else {
                usedUrl = HashHelper.join(usedUrl, "&c=", currentCParam);
            }
        }
        final String usedUrlStripped = usedUrl;
        // profileStart locates a pst segment, if there is one, and is used only to build log text.
        final int profileStart = usedUrlStripped.indexOf("pst");
        final URL castedUsedUrlStripped = new URL(usedUrlStripped);
        final HttpsURLConnection urlConnection = (HttpsURLConnection) castedUsedUrlStripped.openConnection();
        final String userAgent = this.userAgent;
        urlConnection.setRequestProperty("User-Agent", userAgent);
        // The 10 second limit applies separately to connecting and to reading the response.
        final int connectionTimeout = 10000;
        urlConnection.setConnectTimeout(connectionTimeout);
        urlConnection.setReadTimeout(connectionTimeout);
        final String contentType = "Content-Type";
        final String encoding = "text/plain; charset=utf-8";
        urlConnection.setRequestProperty(contentType, encoding);
        final String requestMethod = "GET";
        urlConnection.setRequestMethod(requestMethod);
        int responseCode = -1;
        try {
            urlConnection.connect();
            // Response cookies go into the persistent store only after a response code is
            // obtained; an exception skips that step and the method returns false.
            responseCode = urlConnection.getResponseCode();
            urlConnection.disconnect();
            if (this.cookieStore != null) {
                this.cookieStore.addDefaultCookies(castedUrl.toURI());
            }

            this.observer.countObservers();
            if (-1 != profileStart) {
                usedUrlStripped.substring(usedUrlStripped.indexOf("pst"));
            }
            // Only HTTP 200 counts as success; other codes, other 2xx codes included, return false
            // but their cookies are still stored.
            return responseCode == HttpURLConnection.HTTP_OK;
        } catch (final Exception e) {
            this.observer.countObservers();
            this.logError("Cannot send request: ".concat(usedUrlStripped), e);
            if (-1 != profileStart) {
                final String profileMessage = usedUrlStripped
                        .substring(usedUrlStripped.indexOf("pst"));
                final StringBuilder sb = new StringBuilder();
                sb.append("sendRequest: ");
                sb.append(profileMessage);
                sb.toString();
            }
            try {
                // The error stream is closed before disconnecting; failures while closing are
                // ignored, so the method still returns false.
                if (urlConnection.getErrorStream() != null) {
                    urlConnection.getErrorStream().close();
                }
            } catch (final Exception e2) {
            }
            urlConnection.disconnect();
        }
        return false;
    }

    /**
     * Append a given value to a StringBuffer.
     * 
     * @param value the object from the builtin data types that needs to be appended.
     * @param params the StringBuffer object.
     */
    public final void appendValue(Object value, final StringBuffer params) {
        // Scalars are written inline, while maps, iterables and arrays each become ',' then their
        // items separated by '+' then ';', applied recursively; e.g. a list of 1 and "a" gives
        // ",1+a;" and a map {k=[1,2]} gives ",k=,1+2;;".
        if (value == null) {
            params.append("null");
        }

        else if (value instanceof String) {
            // Strings go through encodeParam so that their own ',', '=', '+' and ';' cannot be
            // read as separators.
            params.append(this.encodeParam(value.toString()));
        }

        else if (value instanceof Number) {
            params.append(value);
        }

        else if (value instanceof Boolean) {
            final Boolean bool = (Boolean) value;
            params.append(bool);
        }

        else if (value instanceof Map) {
            // Map keys are encoded too, and items follow the map's iteration order, so a HashMap
            // gives no fixed field order.
            final Map nestedValues = (Map) value;
            boolean first = true;
            final Set keys = nestedValues.keySet();
            params.append(',');
            final Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                final Object key = iterator.next();
                if (first) {
                    first = false;
                } else {
                    params.append('+');
                }
                params.append(this.encodeParam(key.toString()));
                params.append('=');
                this.appendValue(nestedValues.get(key), params);
            }
            params.append(';');
        }

        else if (value instanceof Iterable) {
            final Iterable nestedValues2 = (Iterable) value;
            boolean first = true;
            params.append(',');
            final Iterator iterator2 = nestedValues2.iterator();
            while (iterator2.hasNext()) {
                final Object entry = iterator2.next();
                if (first) {
                    first = false;
                } else {
                    params.append('+');
                }
                this.appendValue(entry, params);
            }
            params.append(';');
        }

        else if (value.getClass().isArray()) {
            // Arrays are cast to Object[], so this branch handles arrays of reference types.
            final Object[] nestedValues3 = (Object[]) value;
            boolean first = true;
            params.append(',');
            for (int i = 0; i < nestedValues3.length; ++i) {
                final Object oneListItem = nestedValues3[i];
                if (first) {
                    first = false;
                } else {
                    params.append('+');
                }
                this.appendValue(oneListItem, params);
            }
            params.append(';');
        }

        else {
            // Other types are passed to Logger.unsupportedType, and this method appends nothing
            // for them.
            Logger.unsupportedType(value.getClass(), "class not supported: ");
        }
    }
}
