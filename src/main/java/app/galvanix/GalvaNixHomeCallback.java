package app.galvanix;

import app.binding.ClickHandler;
import app.functions.Function0;

import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment;

/**
 * action picks the work. 0 expands the header of the current binding, and any other value
 * reselects the home tab. invoke always returns kotlin.Unit.INSTANCE.
 */
public final class GalvaNixHomeCallback implements Function0 {
    public final int action;
    public final GalvaNixHomeFragment fragment;

    public GalvaNixHomeCallback(GalvaNixHomeFragment galvaNixHomeFragment, int i10) {
        this.action = i10;
        this.fragment = galvaNixHomeFragment;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        GalvaNixHomeFragment galvaNixHome = this.fragment;

        switch (this.action) {
            case 0:
                ClickHandler clickHandler = (ClickHandler) galvaNixHome.binding;
                // A null binding skips the expand without error.
                if (!(clickHandler == null)) {
                    boolean z = true;
                    clickHandler.header.expand(z, z, z);
                    break;
                }
                break;
            default:
                galvaNixHome.onHomeTabSelected();
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
