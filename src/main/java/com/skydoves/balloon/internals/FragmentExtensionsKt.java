/*
 * Exposes a static findFragment that passes the view to p1_2.D and returns its Fragment.
 */
package com.skydoves.balloon.internals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p1_2;

public final class FragmentExtensionsKt {
   public static final Fragment findFragment(View view) {
      return p1_2.D(view);
   }
}
