/*
 * Parcelable that writes a binder into the parcel, built lazily as a c_2 wrapping this object;
 * onReceiveResult is an empty hook.
 */
package app.resultreceiver;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.e_2;

public class d_2 implements Parcelable
{
  public static final Parcelable.Creator<d_2> CREATOR = new e_2(10);

  public  IResultReceiver a;

  public  void onReceiveResult(int resultCode, Bundle resultData)
  {

  }

  @Override
  public  final int describeContents() {
    return 0;
  }

  @Override
  public  final void writeToParcel(Parcel out, int flags)
  {
    // The lock keeps two concurrent writes from each creating their own binder.
    synchronized (this)
    {
      // The binder is created on first use
      if (this.a == null)
        this.a = new c_2(this);
      out.writeStrongBinder(this.a.asBinder());
      return;
    }
  }
}
