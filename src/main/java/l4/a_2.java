package l4;

import android.content.Context;
import java.util.ArrayList;

/**
 * Consent debug settings: b lists the hashed ids of test devices, c is the application context.
 */
public final class a_2 {
    public final ArrayList<String> b = new ArrayList<>();
    public final Context c;

    public a_2(Context context) {
        this.c = context.getApplicationContext();
    }
}
