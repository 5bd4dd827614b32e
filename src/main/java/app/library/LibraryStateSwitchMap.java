/*
 * Table from LoadPhase ordinal to case number: INITIAL maps to 1,
 * USER_REMOVE_CONTENT_RESPONSE_RECEIVED maps to 2, and any other slot stays 0.
 */
package app.library;

public abstract class LibraryStateSwitchMap {
  public static final int[] $SwitchMap$ph$LibraryViewModel$LoadPhase;

  static {
    int[] mapping = new int[LibraryViewModel.LoadPhase.values().length];
    // A constant missing at runtime raises NoSuchFieldError, which is caught so that slot stays 0.
    try {
      mapping[LibraryViewModel.LoadPhase.INITIAL.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      mapping[LibraryViewModel.LoadPhase.USER_REMOVE_CONTENT_RESPONSE_RECEIVED.ordinal()] = 2;
    } catch (NoSuchFieldError unused2) {
    }
    $SwitchMap$ph$LibraryViewModel$LoadPhase = mapping;
  }
}
