/*
 * Type test used as a Kotlin Function1 that returns a boxed Boolean: kind 0 matches
 * HorizontalItemListViewData and any other kind matches ImageWithInfoViewData. The two shared
 * instances cover both cases.
 */
package app.library;

import selsano.view.common.components.feature.HorizontalItemListViewData;
import selsano.view.common.components.feature.ImageWithInfoViewData;


public final class ContentPredicate implements kotlin.jvm.functions.Function1 {
  public static final ContentPredicate PREDICATE_FIRST = new ContentPredicate(0);
  public static final ContentPredicate PREDICATE_SECOND = new ContentPredicate(1);
  // Selects which item type this predicate matches.
  public final int kind;

  public ContentPredicate(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // A null argument yields false, since instanceof is false for null.
        return Boolean.valueOf(obj instanceof HorizontalItemListViewData);
      default:
        return Boolean.valueOf(obj instanceof ImageWithInfoViewData);
    }
  }
}
