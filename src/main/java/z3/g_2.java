package z3;

import android.os.Parcel;
import android.view.View;

/**
 * The default kind of app.content.ContentParcelCreator: an animation view's saved state (name,
 * progress, playing flag, image folder, repeat mode and count), written in the order the creator
 * reads it back.
 */
public final class g_2 extends View.BaseSavedState {
    public String a;
    public float c;
    public boolean d;
    public String e;
    public int f;
    public int g;

    public g_2(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(a);
        out.writeFloat(c);
        out.writeInt(d ? 1 : 0);
        out.writeString(e);
        out.writeInt(f);
        out.writeInt(g);
    }
}
