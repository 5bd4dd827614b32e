package com.bumptech.glide;

import kotlin.coroutines.CoroutineContext;

/**
 * Base of the forgot-password request states (idle, loading, success, failure), and the helper
 * that joins a dispatcher and a job into one coroutine context.
 */
public abstract class d_2 {

    public static CoroutineContext j(CoroutineContext dispatcher, CoroutineContext job) {
        return dispatcher.plus(job);
    }
}
