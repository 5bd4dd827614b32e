package z0;

import android.os.Parcel;
import android.view.View;

/**
 * Kind 6 of app.content.ContentParcelCreator: a view's saved state with one int, which the
 * creator reads after the super state.
 */
public final class g_2 extends View.BaseSavedState {
    public int a;

    public g_2(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(a);
    }
}
