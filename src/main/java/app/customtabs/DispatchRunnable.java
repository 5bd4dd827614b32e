/*
 * Runnable that ServiceStub posts to the main thread for transaction codes 9 through 12; every
 * kind only dereferences stub.callback, so running it has no further effect.
 */
package app.customtabs;

import android.os.Bundle;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final ServiceStub stub;

    /**
     * The rectangle, state and extras are dropped; kind is fixed at 2, the value used for code 10.
     */
    public DispatchRunnable(ServiceStub stub, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.kind = 2;
        this.stub = stub;
    }

    /**
     * The bundle is discarded; ServiceStub passes kind 1 for code 9, 3 for code 11 and 0 for code
     * 12.
     */
    public DispatchRunnable(ServiceStub serviceStub, Bundle bundle, int i) {
        this.kind = i;
        this.stub = serviceStub;
    }

    @Override
    public final void run() {
        // The callback does nothing for these events; only its null check remains.
        switch (this.kind) {
            case 0:
                this.stub.callback.getClass();
                return;
            case 1:
                this.stub.callback.getClass();
                return;
            case 2:
                this.stub.callback.getClass();
                return;
            default:
                this.stub.callback.getClass();
                return;
        }
    }
}
