package com.obsalio;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * The screen that adds this device as a test device. A progress dialog may show while the request
 * runs; the answer is shown as a toast and the screen closes.
 */
public final class ObsalioActivityAddTestDevice extends androidx.appcompat.app.AppCompatActivity {
    private ProgressDialog progressDialog;

    public final void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    /**
     * A null error means the device was added.
     */
    public final void handleResponse(ObsalioError obsalioError) {
        String message = obsalioError == null ? "This device is added as a test device." : obsalioError.message;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }
}
