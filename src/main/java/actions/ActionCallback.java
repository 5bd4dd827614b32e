package actions;

/** Callback role of CodecAndPushHelper that declares no method of its own. */
public interface ActionCallback {
}
