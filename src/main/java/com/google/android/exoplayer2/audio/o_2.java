package com.google.android.exoplayer2.audio;

/** An audio capabilities receiver: tells its listener when the capabilities change (a). */
public final class o_2 {
    public final AudioCapabilitiesReceiver.Listener listener;
    public AudioCapabilities capabilities;

    public o_2(AudioCapabilitiesReceiver.Listener listener) {
        this.listener = listener;
    }

    public static void a(o_2 receiver, AudioCapabilities capabilities) {
        if (!capabilities.equals(receiver.capabilities)) {
            receiver.capabilities = capabilities;
            receiver.listener.onAudioCapabilitiesChanged(capabilities);
        }
    }
}
