package player;

/** How the Fenbenix player's view fits the video; fullscreen is reported only in Default. */
public enum ResizeMode {
    Default
}
