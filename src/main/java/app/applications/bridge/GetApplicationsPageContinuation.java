/*
 * Resume point for the suspending slider display of ApplicationsFragment: it holds the fragment,
 * the last result and a label, and re-enters showApplicationsSlider when resumed.
 */
package app.applications.bridge;

import coroutine.impl.ContinuationBase;

import selsano.view.features.applications.presentation.ApplicationsFragment;

public final class GetApplicationsPageContinuation extends ContinuationBase {

    public final ApplicationsFragment fragment;

    public Object result;

    public int label;

    public GetApplicationsPageContinuation(ApplicationsFragment fragment, ContinuationBase completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits of label, before the call below re-enters
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return ApplicationsFragment.showApplicationsSlider(fragment, null, this);
    }
}
