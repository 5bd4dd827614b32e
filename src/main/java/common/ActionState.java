package common;

/** The error a screen's state carries (app.error.ErrorState wraps one). */
public abstract class ActionState {
}
