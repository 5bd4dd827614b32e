package com.google.firebase.crashlytics.internal.metadata;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Where a crash session's user metadata is written (the library's MetaDataStore, which is not
 * public): a the session files, b the charset, h the keys, e the rollouts as JSON, f and g drop the
 * rollouts file.
 */
public final class h_2 {
    public static final Charset b = StandardCharsets.UTF_8;
    public final SessionFiles a;

    public h_2(FileStore fileStore) {
        this.a = new SessionFiles(fileStore);
    }

    /** Writes the session's keys (internal ones to their own file); a failure drops the file. */
    public void h(String sessionId, Map map, boolean isInternal) {
        File file = a.b(sessionId, isInternal ? "internal-keys" : "keys");
        Writer writer = null;
        try {
            String json = new JSONObject(map).toString();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), b));
            writer.write(json);
            writer.flush();
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
            f(file);
        } finally {
            CommonUtils.closeOrLog(writer, "Failed to close key/value metadata file.");
        }
    }

    /** The rollout assignments as {"rollouts": [...]}. */
    public static String e(List list) throws Exception {
        JSONArray rollouts = new JSONArray();
        for (Object item : list) {
            rollouts.put(new JSONObject(RolloutAssignment.ROLLOUT_ASSIGNMENT_JSON_ENCODER.encode(item)));
        }
        JSONObject json = new JSONObject();
        json.put("rollouts", rollouts);
        return json.toString();
    }

    public static void f(File file) {
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", "Deleted corrupt file: " + file.getAbsolutePath());
        }
    }

    public static void g(File file, String message) {
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", message);
        }
    }

    /** The session's files in the crash file store. */
    public static final class SessionFiles {
        final FileStore store;

        SessionFiles(FileStore store) {
            this.store = store;
        }

        public File b(String sessionId, String name) {
            return store.getSessionFile(sessionId, name);
        }
    }
}
