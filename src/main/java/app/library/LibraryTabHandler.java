/*
 * Status-toggle callback for library items. It takes an ImageWithInfoViewData and a ButtonState
 * and asks the fragment's view model to update that item. Kind 0 targets the FOLLOWS list and any
 * other kind targets the SAVED list; the list is the only thing the kind changes. Both arguments
 * are cast, so other types throw ClassCastException.
 */
package app.library;

import app.sections.ListFilter;


import selsano.view.common.components.feature.ButtonState;
import selsano.view.common.components.feature.ImageWithInfoViewData;
import selsano.view.features.library.presentation.LibraryFragment;

import kotlin.jvm.functions.Function2;
public final class LibraryTabHandler implements Function2 {
  // Selects which list the handled item belongs to.
  public final int kind;

  public final LibraryFragment fragment;

  public LibraryTabHandler(LibraryFragment libraryFragment, int i) {
    this.kind = i;
    this.fragment = libraryFragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        ImageWithInfoViewData imageWithInfoViewData = (ImageWithInfoViewData) obj;
        ButtonState buttonState = (ButtonState) obj2;
        ListFilter listFilter = ListFilter.FOLLOWS;
        // Items with a null actionType are ignored, and kotlin.Unit is returned either way.
        if (imageWithInfoViewData.getActionType() != null) {
          this.fragment.getViewModel().updateStatusForItem(listFilter, imageWithInfoViewData, "LibraryFragment");
        }
        return kotlin.Unit.INSTANCE;
      // For example, kind 1 and kind 5 both reach this branch and update the SAVED list.
      default:
        ImageWithInfoViewData imageWithInfoViewData2 = (ImageWithInfoViewData) obj;
        ButtonState buttonState2 = (ButtonState) obj2;
        ListFilter listFilter2 = ListFilter.SAVED;
        if (imageWithInfoViewData2.getActionType() != null) {
          this.fragment.getViewModel().updateStatusForItem(listFilter2, imageWithInfoViewData2, "LibraryFragment");
        }
        return kotlin.Unit.INSTANCE;
    }
  }
}
