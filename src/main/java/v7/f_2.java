package v7;

import com.google.android.datatransport.Priority;

/** The transport priorities, under the name their callers use. */
public final class f_2 {
    public static final Priority HIGHEST = Priority.HIGHEST;

    private f_2() {
    }
}
