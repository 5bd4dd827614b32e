/*
 * Receives calls from a Custom Tabs service on a binder thread and forwards them to a
 * CustomTabsCallback. onTransact checks the interface token and reads each code's arguments from
 * the parcel in a fixed order. When a callback is set, it posts a runnable that calls the callback
 * through the main-looper handler. Code 7 is the exception: it calls the callback synchronously on
 * the binder thread and writes the returned Bundle into the reply. Only codes 4, 5 and 7 write a
 * reply header; the others write nothing back.
 */
package app.customtabs;

import aidl.CallbackInterface;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.l0_2;

import runnables.SwitchingRunnable;

import sizing.SizeRunnable;

public final class ServiceStub extends Binder implements CallbackInterface {
    /**
     * May be null; each transaction then still reads its arguments but posts nothing, and code 7
     * replies with no result.
     */
    public final CustomTabsCallback callback;
    public final Handler handler;

    public ServiceStub(CustomTabsCallback callback) {
        this.callback = callback;
        // Registers this object under the descriptor, so queryLocalInterface in the same process
        // returns it and callers bypass any proxy.
        attachInterface(this, CallbackInterface.DESCRIPTOR);
        // Bound to the main looper, so every posted callback runs on the UI thread, whichever
        // binder thread received the call.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CallbackInterface.DESCRIPTOR;
        // Codes from 1 to 16777215 must carry the interface token; enforceInterface throws if the
        // descriptor does not match.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // This code lies above the enforced range, so it needs no token, and it is answered by
        // writing the descriptor string to the reply.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        switch (i) {
            case 2: {
                int value = parcel.readInt();
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new l0_2(this, value, bundle, 7));
                return true;
            }
            case 3: {
                String name = parcel.readString();
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new EventRunnable(this, name, bundle, 0));
                return true;
            }
            case 4: {
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback != null) {
                    this.handler.post(new SwitchingRunnable(15, this, bundle, false));
                }
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                String message = parcel.readString();
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback != null) {
                    this.handler.post(new EventRunnable(this, message, bundle, 1));
                }
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                // Arguments are read in the order the caller wrote them: the relation int, the
                // Uri, a boolean sent as an int where any nonzero value means true, then the
                // extras.
                int relation = parcel.readInt();
                Uri uri = (Uri) android.support.v4.media.session.b_2.a(parcel, Uri.CREATOR);
                boolean z = false;
                if (parcel.readInt() != 0) {
                    z = true;
                }
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new UriRunnable(this, relation, uri, z, bundle));
                return true;
            }
            case 7: {
                String name = parcel.readString();
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                Bundle result;
                if (this.callback == null) {
                    result = null;
                } else {
                    // Runs on the binder thread rather than the handler, because its result must
                    // be in the reply before onTransact returns.
                    result = this.callback.extraCallbackWithResult(name, bundle);
                }
                parcel2.writeNoException();
                // Reply layout: the exception header, then 1 followed by the Bundle, or 0 when
                // there is no result, for example when callback is null.
                if (result != null) {
                    parcel2.writeInt(1);
                    result.writeToParcel(parcel2, 1);
                    return true;
                }
                parcel2.writeInt(0);
                return true;
            }
            case 8: {
                int first = parcel.readInt();
                int second = parcel.readInt();
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new SizeRunnable(this, first, second, bundle));
                return true;
            }
            case 9: {
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new DispatchRunnable(this, bundle, 1));
                return true;
            }
            case 10: {
                int left = parcel.readInt();
                int top = parcel.readInt();
                int right = parcel.readInt();
                int bottom = parcel.readInt();
                // Reading all five ints moves the parcel position to the extras; DispatchRunnable
                // then drops every one of these values.
                int state = parcel.readInt();
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new DispatchRunnable(this, left, top, right, bottom, state, bundle));
                return true;
            }
            case 11: {
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new DispatchRunnable(this, bundle, 3));
                return true;
            }
            case 12: {
                Bundle bundle = (Bundle) android.support.v4.media.session.b_2.a(parcel, Bundle.CREATOR);
                if (this.callback == null) {
                    return true;
                }
                this.handler.post(new DispatchRunnable(this, bundle, 0));
                return true;
            }
            default:
                // Unknown codes go to the Binder's own handling.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
