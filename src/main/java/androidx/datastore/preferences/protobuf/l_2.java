package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** The read/write failure the protobuf writer (g8_2) and the animation value readers throw. */
public class l_2 extends IOException {

    public l_2() {
    }

    public l_2(Throwable cause) {
        super(cause);
    }
}
