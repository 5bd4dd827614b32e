package loading;

/** Load callback role of CodecAndPushHelper: its no-argument i() (which does nothing there). */
public interface LoadCallback {
    void i();
}
