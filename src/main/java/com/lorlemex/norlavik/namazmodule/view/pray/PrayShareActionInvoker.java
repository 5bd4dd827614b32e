/*
 * Function0 that runs one of two share actions for a PrayShareBottomSheet, chosen by selector, and
 * returns Unit. Both branches call requireContext, which throws IllegalStateException if the sheet
 * is not attached.
 */
package com.lorlemex.norlavik.namazmodule.view.pray;


public final class PrayShareActionInvoker implements kotlin.jvm.functions.Function0 {
   public final int selector;
   public final PrayShareBottomSheet sheet;

   public PrayShareActionInvoker(PrayShareBottomSheet sheet, int selector) {
      this.selector = selector;
      this.sheet = sheet;
   }

   @Override
   public final Object invoke() {
      int action = this.selector;
      PrayShareBottomSheet target = this.sheet;
      switch(action) {
      case 0:
         // The subject is String.valueOf of the source, so a null source becomes the text "null".
         // The body is the model's toString.
         com.lorlemex.norlavik.namazmodule.view.base.UtilKt.shareTextWithSubject(target.requireContext(), String.valueOf(target.getModel().getPraySource()), target.getModel().toString()); return kotlin.Unit.INSTANCE;
      default:
         // Any non-zero selector shares an image. The image is a screenshot of the whole
         // shareLayout root, with that root passed as both arguments to
         // getFullScrollViewScreenshot.
         com.lorlemex.norlavik.namazmodule.view.base.UtilKt.shareImage(com.lorlemex.norlavik.namazmodule.view.base.UtilKt.getFullScrollViewScreenshot(target.getBinding().shareLayout.getRoot(), target.getBinding().shareLayout.getRoot()), target.requireContext()); return kotlin.Unit.INSTANCE;
      }
   }
}
