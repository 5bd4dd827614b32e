/*
 * Serves several unrelated roles through the same four untyped fields, and each constructor fills
 * them for one role. The roles are a Glide disk-cache editor wrapper, a holder for Crashlytics key
 * maps, a Facebook token-change receiver registration, a query URI builder for an advertising id,
 * a Firebase Messaging auto-init check and a reflective reader of the app's root windows. Which
 * methods work depends on how the fields were filled, since each method casts them to its own
 * role's types and a mismatch throws ClassCastException. readWrite doubles as a one-time guard for
 * the auto-init check, the window setup and the receiver registration.
 */
package com.melrino.fenbenix.exo.source;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.DispatchReceiver;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;
import com.google.firebase.messaging.FirebaseMessaging;


import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AdIdentityHelper {
    public static final int TOOL_UI = 0;
    /**
     * Depending on the role, this holds the advertising id, an AtomicReference, the broadcast
     * manager, a Context, the cached auto-init flag or the mViews Field.
     */
    public Object behavior;
    /**
     * Depending on the role, this holds the cache editor, the marked key map, the receiver, the
     * base URL, an event Subscriber or the WindowManagerGlobal instance.
     */
    public Object source;
    /**
     * Depending on the role, this holds the cache, the metadata, the login button, extra info, a
     * callback, a FirebaseMessaging or the mParams Field.
     */
    public Object owner;
    /**
     * Depending on the role, this is the tracking limit, the capacity choice, an enabled flag or a
     * done marker for one-time setup.
     */
    public boolean readWrite;

    // Editor role: hands on to the cache's own editor (Glide's DiskLruCache keeps its entries private).
    public AdIdentityHelper(DiskLruCache cache, DiskLruCache.Editor editor) {
        owner = cache;
        source = editor;
    }

    public AdIdentityHelper(UserMetadata userMetadata, boolean largeCapacity) {
        owner = userMetadata;
        behavior = new AtomicReference(null);
        readWrite = largeCapacity;
        // Crashlytics' own key map (package-private) caps values at 8192 or 1024 characters; a
        // plain map holds the keys here.
        Map<String, String> keys = new HashMap<>();
        // The map starts empty and its mark starts false.
        source = new AtomicMarkableReference(keys, false);
    }

    public AdIdentityHelper(LoginButton button) {
        owner = button;
        readWrite = false;
        // Checks that the Facebook SDK is initialized before its application context is fetched
        // below.
        Validate.sdkInitialized();
        DispatchReceiver receiver = new DispatchReceiver(this, 13);
        source = receiver;
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext());
        behavior = localBroadcastManager;
        // readWrite was just set false, so this branch always runs in the constructor, and setting
        // it true afterwards records that the receiver is registered.
        if (!readWrite) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
            // Only the access-token-changed action reaches the receiver, through the app-local
            // broadcast manager.
            localBroadcastManager.registerReceiver(receiver, filter);
            readWrite = true;
        }
    }

    /**
     * In the URL role, the base URL, advertising id and tracking flag feed buildQueryUri, which
     * does not read presReturnInfo.
     */
    public AdIdentityHelper(String url, String advertisingId, boolean limitAdTracking, Object presReturnInfo) {
        source = url;
        behavior = advertisingId;
        readWrite = limitAdTracking;
        owner = presReturnInfo;
    }

    public AdIdentityHelper(Context context, String url, Object callback, boolean enabled) {
        behavior = context;
        source = url;
        owner = callback;
        readWrite = enabled;
    }

    /**
     * Leaves every field null and readWrite false, which is the starting state that the one-time
     * setups in ensureInitialized and getWindowViews expect.
     */
    public AdIdentityHelper() {
    }

    /**
     * Requires source to be the editor from the cache constructor, otherwise the cast throws.
     */
    public void commit() throws IOException {
        ((DiskLruCache.Editor) source).commit();
    }

    // The editor checks that it is still the entry's current one and marks value 0 written.
    public File getFile() throws IOException {
        return ((DiskLruCache.Editor) source).getFile(0);
    }

    // Appends the advertising id, tracking flag, partner and app name as query parameters to the base URL.
    public Uri buildQueryUri() {
        // A HashMap has no fixed iteration order, so the order of the query parameters can vary.
        HashMap map = new HashMap();
        map.put("idfa", (String) behavior);
        // The tracking flag becomes the text true or false, so readWrite false gives is_lat=false.
        map.put("is_lat", Boolean.toString(readWrite));
        map.put("omid_p", "ExampleVendor".concat("/").concat("1.4.10"));
        map.put("an", "com.example.app");
        // Requires source to hold the base URL as a String. Any query already on it is kept, and
        // these parameters are appended after it.
        Uri.Builder builder = Uri.parse((String) source).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // appendQueryParameter encodes keys and values, so the slash in omid_p is escaped in
            // the result.
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build();
    }

    /**
     * The stored preference wins, then the manifest meta-data, then FirebaseApp's data-collection
     * default when behavior holds null.
     */
    public synchronized boolean isAutoInitEnabled() {
        Boolean bool;
        // Runs the one-time read first. The lock is reentrant, so calling the synchronized
        // ensureInitialized while holding it is allowed.
        ensureInitialized();
        bool = (Boolean) behavior;
        return bool != null ? bool.booleanValue() : FirebaseApp.getInstance().isDataCollectionDefaultEnabled();
    }

    public synchronized void ensureInitialized() {
        // After the first completed call the flag cached in behavior is kept, even if the
        // preference changes later.
        if (readWrite) {
            return;
        }
        Boolean autoInitFlag = readAutoInitFlag();
        behavior = autoInitFlag;
        // The data-collection default matters only when neither the preference nor the manifest
        // sets the flag, so only then is the change listener registered. It expects source to be a
        // Subscriber and owner a FirebaseMessaging.
        if (autoInitFlag == null) {
            // A change of the data-collection default re-reads the setting and, when enabled, asks
            // for the token, which starts its sync.
            EventHandler<DataCollectionDefaultChange> listener = event -> {
                if (isAutoInitEnabled()) {
                    ((FirebaseMessaging) owner).getToken();
                }
            };
            ((Subscriber) source).subscribe(DataCollectionDefaultChange.class, listener);
        }
        // Set last, so the listener is subscribed at most once per helper.
        readWrite = true;
    }

    /**
     * Returns the explicit auto-init setting, or null when none is found. The app's private
     * preference wins over the manifest meta-data key, and a failed package lookup or missing
     * meta-data also gives null.
     */
    public Boolean readAutoInitFlag() {
        Context applicationContext = FirebaseApp.getInstance().getApplicationContext();
        SharedPreferences preferences = applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (preferences.contains("auto_init")) {
            return Boolean.valueOf(preferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(),
                        128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        boolean containsKey = metaData.containsKey("firebase_messaging_auto_init_enabled");
                        if (containsKey) {
                            return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    // Reads the root views and their layout params from WindowManagerGlobal via reflection.
    public ArrayList getWindowViews() {
        // readWrite is set before the attempt, so a failed lookup is not retried and later calls
        // fall through to the null checks below.
        if (!readWrite) {
            readWrite = true;
            try {
                Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
                Method method = globalClass.getMethod("getInstance", new Class[0]);
                // getInstance is static, so it is invoked with a null receiver, and the returned
                // global object is kept in source.
                source = method.invoke(null, new Object[0]);
                // If mViews is missing, the NoSuchFieldException skips the mParams lookup too,
                // leaving owner null.
                Field viewsField = globalClass.getDeclaredField("mViews");
                behavior = viewsField;
                if (viewsField != null) {
                    viewsField.setAccessible(true);
                }
                Field paramsField = globalClass.getDeclaredField("mParams");
                owner = paramsField;
                if (paramsField != null) {
                    paramsField.setAccessible(true);
                }
            } catch (InvocationTargetException invocationTargetException) {
                String message = String.format("could not invoke: %s on %s", Arrays.copyOf(new Object[] { "getInstance", "android.view.WindowManagerGlobal" }, 2));
                Log.d("c", message, invocationTargetException.getCause());
            } catch (ClassNotFoundException classNotFoundException) {
                Object[] args = Arrays.copyOf(new Object[] { "android.view.WindowManagerGlobal" }, 1);
                String message = String.format("could not find class: %s", args);
                Log.d("c", message, classNotFoundException);
            } catch (NoSuchFieldException noSuchFieldException) {
                Object[] args = Arrays.copyOf(new Object[] { "mParams", "mViews", "android.view.WindowManagerGlobal" }, 3);
                String message = String.format("could not find field: %s or %s on %s", args);
                Log.d("c", message, noSuchFieldException);
            } catch (NoSuchMethodException noSuchMethodException) {
                Object[] args = Arrays.copyOf(new Object[] { "getInstance", "android.view.WindowManagerGlobal" }, 2);
                String message = String.format("could not find method: %s on %s", args);
                Log.d("c", message, noSuchMethodException);
            } catch (RuntimeException exception) {
                // Catches unchecked failures such as a SecurityException from setAccessible, and
                // setup stops with whatever fields were already set.
                Object[] args = Arrays.copyOf(new Object[] { "android.view.WindowManagerGlobal", "getInstance", "mViews" }, 3);
                String message = String.format("reflective setup failed using obj: %s method: %s field: %s", args);
                Log.d("c", message, exception);
            } catch (IllegalAccessException illegalAccessException) {
                Object[] args = Arrays.copyOf(new Object[] { "android.view.WindowManagerGlobal", "getInstance", "mViews" }, 3);
                String message = String.format("reflective setup failed using obj: %s method: %s field: %s", args);
                Log.d("c", message, illegalAccessException);
            }
        }
        // Each of the three cached parts is required, and a missing one is logged and makes the
        // result null rather than empty.
        if (source == null) {
            Log.d("c", "No reflective access to windowmanager object.");
            return null;
        }
        Field mViewsField = (Field) behavior;
        if (mViewsField == null) {
            Log.d("c", "No reflective access to mViews");
            return null;
        }
        Field mParamsField = (Field) owner;
        if (mParamsField == null) {
            Log.d("c", "No reflective access to mPArams");
            return null;
        }
        List viewList;
        List paramList;
        try {
            viewList = (List) ((Field) behavior).get(source);
            Field currentParamsField = (Field) owner;
            paramList = currentParamsField != null ? (List) currentParamsField.get(source) : null;
        } catch (RuntimeException runtimeException) {
            Object[] args = Arrays.copyOf(new Object[] { (Field) behavior, (Field) owner, source }, 3);
            String message = String.format("Reflective access to %s or %s on %s failed.", args);
            Log.d("c", message, runtimeException);
            return null;
        } catch (IllegalAccessException illegalAccessException) {
            Object[] args = Arrays.copyOf(new Object[] { (Field) behavior, (Field) owner, source }, 3);
            String message = String.format("Reflective access to %s or %s on %s failed.", args);
            Log.d("c", message, illegalAccessException);
            return null;
        }
        ArrayList result = new ArrayList();
        // Null lists are replaced with empty ones so the pairing below always gets two lists.
        if (paramList == null) {
            paramList = Collections.emptyList();
        }
        if (viewList == null) {
            viewList = Collections.emptyList();
        }
        // Each view is paired with its layout params. The result holds one pair per root view.
        for (Pair pair : (List<Pair>) CollectionsKt.zip(viewList, paramList)) {
            View view = (View) pair.getFirst();
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) pair.getSecond();
            result.add(new Pair(view, layoutParams));
        }
        // Null means the reflective access failed, while an empty list means it worked but found
        // no windows.
        return result;
    }
}
