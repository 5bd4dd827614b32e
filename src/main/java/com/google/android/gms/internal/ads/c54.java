package com.google.android.gms.internal.ads;

import android.os.Message;

/** Handles the messages its handler gets (d). */
public interface c54 {
    void d(Message message);
}
