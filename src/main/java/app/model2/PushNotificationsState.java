package app.model2;

/** The state of the push-notifications switch request: initial or the switched value. */
public abstract class PushNotificationsState {
}
