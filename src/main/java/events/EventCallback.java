package events;

/** Callback role of CodecAndPushHelper that declares no method of its own. */
public interface EventCallback {
}
