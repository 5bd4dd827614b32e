/*
 * Replays the relationship-validation result that ServiceStub reads for code 6 on the main thread.
 * kind holds the relation int and flag the decoded boolean, and all values reach
 * onRelationshipValidationResult unchanged.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class UriRunnable implements Runnable {
    public final Bundle extras;
    public final boolean flag;
    public final int kind;
    public final ServiceStub stub;
    public final Uri uri;

    public UriRunnable(ServiceStub serviceStub, int i, Uri uri, boolean z, Bundle bundle) {
        this.stub = serviceStub;
        this.kind = i;
        this.uri = uri;
        this.flag = z;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        this.stub.callback.onRelationshipValidationResult(this.kind, this.uri, this.flag, this.extras);
    }
}
