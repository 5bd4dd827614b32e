package app.videoplayer;

/**
 * Base of the home page's content-data states: IdleState, LoadSuccessState and LoadErrorState
 * (app.model2), and app.error2.Failure.
 */
public abstract class CoroutineUtils {
}
