/*
 * Table from AppScreen ordinal to case number: HOME_PAGE is 1, DETAILS_PAGE 2, PLAYER_PAGE 3, and
 * every other screen 0.
 */
package app.shorts;

import selsano.view.common.components.feature.AppScreen;

public abstract class PageTypeSwitchMap {
  public static final int[] $SwitchMap$selsano$view$common$components$feature$PageType;

  static {
    // The array is sized by AppScreen.values().length, so every AppScreen ordinal is a valid
    // index, whether mapped or not.
    int[] mapping = new int[AppScreen.values().length];
    try {
      mapping[AppScreen.HOME_PAGE.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      mapping[AppScreen.DETAILS_PAGE.ordinal()] = 2;
    } catch (NoSuchFieldError unused2) {
    }
    try {
      mapping[AppScreen.PLAYER_PAGE.ordinal()] = 3;
    } catch (NoSuchFieldError unused3) {
    }
    $SwitchMap$selsano$view$common$components$feature$PageType = mapping;
  }
}
