package com.google.android.exoplayer2;

import android.os.Bundle;

/** Reads a value back from the bundle it was written to (b). */
public interface j_2 {
    k_2 b(Bundle bundle);
}
