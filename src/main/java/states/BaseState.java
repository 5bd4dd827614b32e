package states;

/** The state of the user's profile picture request: initial, the loaded picture, or the error. */
public abstract class BaseState {
}
