/*
 * Table from ListFilter ordinal to case number: SAVED is 1, FOLLOWS 2, REMAINING 3, and any other
 * filter 0.
 */
package app.library;

import app.sections.ListFilter;

public abstract class TabSwitchMap {
  public static final int[] $SwitchMap$el$ListFilter;

  static {
    int[] mapping = new int[ListFilter.values().length];
    // Each lookup is guarded on its own, so one missing constant leaves only its own slot at 0.
    try {
      mapping[ListFilter.SAVED.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      mapping[ListFilter.FOLLOWS.ordinal()] = 2;
    } catch (NoSuchFieldError unused2) {
    }
    try {
      mapping[ListFilter.REMAINING.ordinal()] = 3;
    } catch (NoSuchFieldError unused3) {
    }
    $SwitchMap$el$ListFilter = mapping;
  }
}
