/*
 * A ContentObserver whose onChange reads the music stream's current and maximum levels and keeps
 * their ratio in volume. The handler given to the constructor decides which thread these callbacks
 * arrive on.
 */
package async;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import events.EventRegistry;
import state.ActionStateRunning;

/** Watches the system settings for the device volume the ad measurement SDK reports (volume, 0 to 1). */
public final class TaskRunner extends ContentObserver {
    public final Context context;
    public final EventRegistry registry;
    public final ActionStateRunning state;
    /**
     * volume stays 0 until the first onChange.
     */
    public float volume;

    public TaskRunner(Handler handler, Context context, EventRegistry registry, ActionStateRunning state) {
        super(handler);
        this.context = context;
        this.registry = registry;
        this.state = state;
    }

    @Override
    public void onChange(boolean selfChange) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A non-positive maximum gives 0 instead of a division by zero. For example, level 6 of a
        // maximum of 15 gives 0.4.
        volume = max <= 0 ? 0f : audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }
}
