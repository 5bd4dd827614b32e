package analytics.tracking;

import android.util.Log;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import model.AnalyticsEvent;

import coroutines.CoroutineLauncher;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * Posts analytics events to the endpoint as one JSON array per call. Creating an instance also
 * starts a background coroutine in its own scope, built from the IO dispatcher and a new kotlinx.coroutines.Job.
 */
public final class EventSender {

    public final String endpoint;
    public EventQueue store;
    public final int maxEvents;
    public final long flushIntervalMillis;
    public final int maxBatchSize;
    public final boolean debug;
    public final String userAgent;
    public final CopyOnWriteArrayList listeners;
    public final CoroutineScope scope;

    public EventSender(String endpoint, int maxEvents, long flushIntervalMillis, int maxBatchSize, boolean debug, String userAgent) {
        this.endpoint = endpoint;
        this.maxEvents = maxEvents;
        this.flushIntervalMillis = flushIntervalMillis;
        this.maxBatchSize = maxBatchSize;
        this.debug = debug;
        this.userAgent = userAgent;
        this.listeners = new CopyOnWriteArrayList();
        // Touches the shared dispatchers before the IO dispatcher is read
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        kotlinx.coroutines.Job job = CoroutineLauncher.newJob();
        this.scope = CoroutineLauncher.newScope(ioDispatcher.plus(job));
        // The background work starts as soon as the sender is constructed, before any caller can
        // touch the instance.
        CoroutineLauncher.launch(this.scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> SessionJobsKt.flushPeriodically(this, continuation), 3);
    }

    /**
     * Sends the oldest queued events, at most maxBatchSize of them, and drops them from the queue
     * when send says they need not be resent.
     */
    public final void flush() {
        java.util.ArrayList batch = new java.util.ArrayList();
        for (Object event : this.listeners) {
            if (batch.size() >= this.maxBatchSize) {
                break;
            }
            batch.add(event);
        }
        if (!batch.isEmpty() && send(batch)) {
            this.listeners.removeAll(batch);
        }
    }

    /**
     * Returns true when the batch should not be resent: status 202, or any status from 400 to 499.
     * Returns false for any other status and for any exception, such as a malformed endpoint or a
     * timeout. An empty list still posts "[]".
     */
    public final boolean send(List events) {
        try {
            JSONArray jsonBatch = new JSONArray();
            Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                AnalyticsEvent e = (AnalyticsEvent) iterator.next();
                jsonBatch.put(e.toJson());
            }
            String body = jsonBatch.toString();
            URLConnection object = new URL(this.endpoint).openConnection();
            HttpURLConnection connection = (HttpURLConnection) object;
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-Agent", this.userAgent);
            connection.setDoOutput(true);
            // Each phase is capped at 30 seconds. A stalled server makes this return false instead
            // of blocking the caller indefinitely.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (this.debug) {
                Log.d("CapraAnalytics", "Sending " + events.size() + " events to " + this.endpoint);
            }
            try {
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            try {
                writer.write(body);
                writer.flush();
            } catch (Throwable t) {
                // On a write failure the writer is closed while keeping the original error, which
                // is rethrown. The outer catch then turns it into false.
                CloseableKt.closeFinally(writer, t);
                throw t;
            }
            writer.close();
            int responseCode = connection.getResponseCode();
            connection.disconnect();
            // Only 202 Accepted counts as success. A 200 or 204 falls through to the check below
            // and returns false.
            if (responseCode == 202) {
                if (this.debug) {
                    Log.d("CapraAnalytics", "Successfully sent " + events.size() + " events");
                }
                return true;
            }
            if (this.debug) {
                Log.w("CapraAnalytics", "Server returned status " + responseCode);
            }
            // Client errors count as handled; server errors report failure
            return responseCode >= 400 && responseCode < 500;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e2) {
            if (this.debug) {
                Log.e("CapraAnalytics", "Network error: " + e2.getMessage());
            }
            return false;
        }
    }
}
