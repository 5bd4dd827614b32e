package app.resultreceiver;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder d_2 writes into a parcel on first use, made for the receiver it belongs to.
 */
public final class c_2 extends Binder implements IResultReceiver {
    public final d_2 receiver;

    public c_2(d_2 receiver) {
        this.receiver = receiver;
        attachInterface(this, R);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
