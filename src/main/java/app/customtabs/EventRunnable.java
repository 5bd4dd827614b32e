/*
 * Carries a string and a Bundle from a binder transaction to the main thread. Kind 0, posted for
 * code 3, calls extraCallback, and any other kind, posted as 1 for code 5, calls onPostMessage.
 */
package app.customtabs;

import android.os.Bundle;

public final class EventRunnable implements Runnable {
    public final Bundle extras;
    public final String id;
    public final int kind;
    public final ServiceStub stub;

    public EventRunnable(ServiceStub serviceStub, String str, Bundle bundle, int i) {
        this.kind = i;
        this.stub = serviceStub;
        this.id = str;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.id;
        Bundle bundle = this.extras;
        ServiceStub serviceStub = this.stub;
        switch (i) {
            case 0:
                serviceStub.callback.extraCallback(str, bundle);
                break;
            default:
                serviceStub.callback.onPostMessage(str, bundle);
                break;
        }
    }
}
