package app.bits;

/** Receives the profile installer's results by code, with data for the error codes. */
public interface InstallCallback {
    void onError();

    void onResult(int code, Object data);
}
