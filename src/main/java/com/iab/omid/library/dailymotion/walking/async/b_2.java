/*
 * Base AsyncTask that keeps a JSON provider and an optional listener, and tells that listener once
 * onPostExecute runs after the background step.
 */
package com.iab.omid.library.dailymotion.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b_2 extends AsyncTask<Object, Void, String> {
    protected final b_3 b;
    private a_2 a;

    public interface b_3 {
        JSONObject a();

        void a(JSONObject json);
    }

    public interface a_2 {
        void a(b_2 task);
    }

    public b_2(b_3 jsonProvider) {
        this.b = jsonProvider;
    }

    @Override
    public void onPostExecute(String str) {
        // With no listener set, finishing does nothing more, so a subclass that overrides
        // onPostExecute must call super for the listener to hear of completion.
        if (this.a != null) {
            this.a.a(this);
        }
    }

    public void a(a_2 taskListener) {
        this.a = taskListener;
    }

    /**
     * Starts with an empty params array on the given executor; like any AsyncTask, a task can be
     * started only once.
     */
    public void a(ThreadPoolExecutor threadPoolExecutor) {
        executeOnExecutor(threadPoolExecutor);
    }
}
