/*
 * Holds the suspension state for SeriesDetailViewModel.fetchContent. On resumption it stores the
 * incoming result, marks label, and calls fetchContent again with null arguments and itself, so
 * the method continues from the state saved in this object.
 */
package app.series;

import app.model2.DynamicFilterType;

import coroutine.impl.ContinuationBase;

import selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel;

public final class SeriesDetailContinuation extends ContinuationBase {
   public DynamicFilterType state;
   public Object result;
   public int label;
   public final SeriesDetailViewModel viewModel;

   public SeriesDetailContinuation(SeriesDetailViewModel viewModel, ContinuationBase completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption
      this.label |= -2147483648;
      return this.viewModel.fetchContent(null, null, null, null, this);
   }
}
