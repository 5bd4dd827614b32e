package bridge;

/**
 * Last view state a native bridge handed to its session's script.
 */
public enum AdState {
    AD_STATE_VISIBLE,
    AD_STATE_NOTVISIBLE
}
