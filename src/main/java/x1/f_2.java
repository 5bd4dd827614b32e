package x1;

import android.os.Parcel;
import android.view.View;

/**
 * Kind 4 of app.content.ContentParcelCreator: a view's saved state built straight from the parcel.
 */
public final class f_2 extends View.BaseSavedState {
    public f_2(Parcel parcel) {
        super(parcel);
    }
}
