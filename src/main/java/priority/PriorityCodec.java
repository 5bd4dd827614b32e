package priority;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/** A transport priority from the number it is stored as. */
public final class PriorityCodec {
    private PriorityCodec() {
    }

    public static Priority decode(int value) {
        return PriorityMapping.valueOf(value);
    }
}
