/*
 * Resumes or pauses playback on one fragment, chosen by the action code given at construction.
 */
package app.galvanix.explore;

import kotlin.Unit;
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment;

import kotlin.jvm.functions.Function0;
public final class GalvaNixExploreAction implements Function0 {
    public final int action;
    public final GalvaNixExploreFragment fragment;

    public GalvaNixExploreAction(GalvaNixExploreFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 2 resume, and code 1 pauses. Any other code, such as 3 or -1, also pauses,
        // because it falls to the default branch.
        switch(this.action) {
            case 0:
                this.fragment.resumePlayback();
                break;
            case 1:
                this.fragment.pausePlayback();
                break;
            case 2:
                this.fragment.resumePlayback();
                break;
            default:
                this.fragment.pausePlayback();
                break;
        }
        // The same Unit.INSTANCE is returned for every action.
        return Unit.INSTANCE;
    }
}
