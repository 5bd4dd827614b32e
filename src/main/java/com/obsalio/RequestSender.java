/*
 * Builds JSON bodies for events, push permission changes and profile updates, then POSTs them to
 * the base URL plus a path. Every send goes onto one single-thread executor, so requests run one
 * after another in submission order and callers return at once. A status of 400 or more, or any
 * exception, is logged; a profile-update listener, when given, hears the outcome on the executor
 * thread rather than the main thread.
 */
package com.obsalio;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obsalio.callbacks.NMUpdateUserProfileListener;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the SDK's requests to the backend one at a time, off the main thread.
 */
public final class RequestSender {
    private final StateManager stateManager;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    RequestSender(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    /**
     * Fires one event through /event/fire as {"events":[{...event fields, "code": code}]}.
     */
    public void sendRequestEvent(ObsalioEvent event) {
        // The event's own fields become the object, and then "code" is added; addProperty replaces
        // any existing member of that name.
        JsonObject body = GsonFactory.getGson().toJsonTree(event).getAsJsonObject();
        body.addProperty("code", event.eventCode());
        JsonArray events = new JsonArray();
        events.add(body);
        JsonObject request = new JsonObject();
        request.add("events", events);
        post("/event/fire", request.toString());
    }

    /** Reports an SDK error (where, what) as a log event. */
    public void sendErrorEvent(String type, String message) {
        sendRequestEvent(new ObsalioLogEvent(type, message));
    }

    public void sendRequestPushEnable(int type) {
        sendPushPermission(type, true);
    }

    public void sendRequestPushDisable(int type) {
        sendPushPermission(type, false);
    }

    private void sendPushPermission(int type, boolean allowed) {
        // For example, enablePush calls this with type 0, which gives {"type":0,"allowed":true}.
        JsonObject request = new JsonObject();
        request.addProperty("type", type);
        request.addProperty("allowed", allowed);
        post("/user/setPushPermission", request.toString());
    }

    /**
     * Sends the user's profile attributes as RequestUserProfileUpdate does ({"prfl": {...}} to
     * /user/update-user-profile); the listener hears whether the backend took it.
     */
    public void updateUserProfileInternal(Map<String, Object> userProfile, NMUpdateUserProfileListener listener) {
        RequestUserProfileUpdate request = new RequestUserProfileUpdate(userProfile);
        post(request.path(), GsonFactory.getGson().toJson(request), listener);
    }

    private void post(String path, String json) {
        post(path, json, null);
    }

    private void post(String path, String json, NMUpdateUserProfileListener listener) {
        // The URL is built on the calling thread, so it uses the base URL setting in effect at the
        // call. getBaseUrl reads preferences through NMMainModule's context, so that context must
        // already be set.
        String url = stateManager.getBaseUrl() + path;
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code;
                try {
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    // Only the status code is read from the reply; the response body is not
                    // consumed.
                    code = connection.getResponseCode();
                } finally {
                    // disconnect runs in finally, so the connection is released even when writing
                    // or reading the status throws.
                    connection.disconnect();
                }
                // Any code under 400 counts as success.
                if (code >= 400) {
                    NMSDKModule.getLogger().w("Request " + path + " failed with " + code);
                    if (listener != null) {
                        listener.onFailure("Request " + path + " failed with " + code);
                    }
                } else if (listener != null) {
                    listener.onSuccess();
                }
            } catch (Exception e) {
                NMSDKModule.getLogger().e("Request " + path + " failed", e);
                if (listener != null) {
                    // String.valueOf turns a null exception message into the text "null", so the
                    // listener never receives null.
                    listener.onFailure(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
