/*
 * Runnable that sets the action state of an ImageWithInfoView from a provider, with type choosing
 * which provider method supplies the state.
 */
package selsano.view.common.components.feature;

public final class ImageWithInfoUpdater implements Runnable {
    public final int type;

    public final ImageWithInfoView imageWithInfoView;

    public final com.obsalio.z0_2 stateProvider;

    public ImageWithInfoUpdater(ImageWithInfoView imageWithInfoView, com.obsalio.z0_2 z0Var, int i) {
        this.type = i;
        this.imageWithInfoView = imageWithInfoView;
        this.stateProvider = z0Var;
    }

    @Override
    public final void run() {
        // Type 0 applies b() directly; any other type first calls updateActionButton(false) and
        // then applies m().
        switch (this.type) {
            case 0:
                ActivatedState activatedState = this.stateProvider.b();
                this.imageWithInfoView.setActionState(activatedState);
                return;
            default:
                this.imageWithInfoView.updateActionButton(false);
                this.imageWithInfoView.setActionState(this.stateProvider.m());
                return;
        }
    }
}
