package com.google.common.util.concurrent;

/** A future's result callback (FutureCallback's shape): onSuccess with the value, a with the failure. */
public interface q_2 {
    void onSuccess(Object result);

    void a(Throwable t);
}
