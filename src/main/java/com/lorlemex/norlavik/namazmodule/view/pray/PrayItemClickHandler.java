/*
 * One click listener that serves three PrayItemFragment buttons, picking the action by selector.
 * Selector 0 goes to next, 1 to previous, and any other value to share-verse. The clicked view is
 * passed through to the chosen lambda.
 */
package com.lorlemex.norlavik.namazmodule.view.pray;

import android.view.View;

public final class PrayItemClickHandler implements View.OnClickListener {
   public final int selector;
   public final PrayItemFragment fragment;

   public PrayItemClickHandler(PrayItemFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.selector;
      PrayItemFragment target = this.fragment;
      switch(action) {
      case 0:
         PrayItemFragment.onNextClick$lambda$7(target, view);
         return;
      case 1:
         PrayItemFragment.onPreviousClick$lambda$8(target, view);
         return;
      // Every selector value except 0 and 1 runs the share-verse handler.
      default:
         PrayItemFragment.onShareVerseClick$lambda$11(target, view);
      }
   }
}
