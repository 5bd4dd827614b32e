package app.views;

/** Told of scroll progress and of a scroll reaching its limit, per input device, source and axis. */
public interface ScrollFeedbackListener {
    void onScrollProgress(int deviceId, int source, int axis, int deltaInPixels);

    void onScrollLimit(int deviceId, int source, int axis, boolean isStart);
}
