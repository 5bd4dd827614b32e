/*
 * Holds a single shared idle state object in instance for callers to reuse.
 */
package app.model2;

import app.videoplayer.CoroutineUtils;

public final class IdleState extends CoroutineUtils {
    public static final IdleState instance = new IdleState();
}
