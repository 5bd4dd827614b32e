/*
 * One Function0 stands for two PrayItemFragment callbacks, and selector picks which one runs.
 * Selector 0 runs the share-current-pray lambda, and any other value runs the verse share sheet
 * lambda. The lambda's result is returned.
 */
package com.lorlemex.norlavik.namazmodule.view.pray;


public final class PrayItemActionInvoker implements kotlin.jvm.functions.Function0 {
   public final int selector;
   public final PrayItemFragment fragment;

   public PrayItemActionInvoker(PrayItemFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int action = this.selector;
      PrayItemFragment target = this.fragment;
      switch(action) {
      case 0:
         return PrayItemFragment.shareCurrentPray$lambda$9(target);
      // Any selector other than 0, negative numbers included, lands here.
      default:
         return PrayItemFragment.showVerseShareSheet$lambda$10(target);
      }
   }
}
