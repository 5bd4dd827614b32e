package app.videoplayer;

/**
 * Base of the content-data API states (idle, success, load error) that the feed and shorts pages
 * keep in their page state.
 */
public abstract class CoroutineUtils {
}
