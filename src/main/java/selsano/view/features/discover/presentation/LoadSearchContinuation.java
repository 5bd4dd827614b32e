/*
 * Holds the resume state for DiscoverViewModel.loadSeries: the model, the last result and a label.
 * On resume it stores the result and passes itself back to loadSeries.
 */
package selsano.view.features.discover.presentation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSearchContinuation extends ContinuationImpl {
    public boolean spilledFlag;
    public boolean otherSpilledFlag;
    public DiscoverViewModel.DiscoverEvent event;
    public Object result;
    public int label;
    public final DiscoverViewModel viewModel;

    public LoadSearchContinuation(DiscoverViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Setting the top bit leaves the lower bits of label intact, so the step number stored
        // there survives the resume.
        label |= Integer.MIN_VALUE;
        return viewModel.loadSeries(false, null, false, false, false, this);
    }
}
