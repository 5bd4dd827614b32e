package callbacks;

/** Told of a failure (d). */
public interface FailureCallback {
    void d(Exception exception);
}
