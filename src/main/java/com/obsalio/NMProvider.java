package com.obsalio;

import android.content.Context;

/**
 * A push provider module (FCM) that registers its component with the SDK when started.
 */
public interface NMProvider {
    void register(Context context);
}
