/*
 * Handles two taps from the content list for ContentDetailFragment, chosen by kind. Kind 0 takes a
 * photo gallery item and its index and launches ResumeNavigationLambda in the fragment's view
 * lifecycle scope. Any other kind handles an item's save action. Signed-out users get a register
 * sheet whose action opens login. Signed-in users have the action's list filter added or removed
 * through ContentViewModel.
 */
package app.detail;

import androidx.lifecycle.LifecycleOwnerKt;

import app.register.RegisterBottomSheet;

import app.sections.ListFilter;

import com.obsalio.z0_2;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function2;
import selsano.view.common.components.feature.ButtonState;
import selsano.view.common.components.feature.ImageWithInfoViewData;
import selsano.view.common.components.feature.PhotoGalleryViewData;

public final class ViewActionHandler implements Function2 {
    public final int kind;
    public final ContentDetailFragment owner;

    public ViewActionHandler(ContentDetailFragment contentDetailFragment, int i) {
        this.kind = i;
        this.owner = contentDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PhotoGalleryViewData galleryData = (PhotoGalleryViewData) obj;
                int intValue = ((Integer) obj2).intValue();
                ContentDetailFragment contentDetailFragment = this.owner;
                // The view lifecycle scope cancels this job when the fragment's view is destroyed,
                // which can happen while the fragment itself lives on.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(contentDetailFragment.getViewLifecycleOwner()), null, null, new ResumeNavigationLambda(contentDetailFragment, galleryData, intValue, null, 0), 3);
                return kotlin.Unit.INSTANCE;
            default:
                ImageWithInfoViewData imageItem = (ImageWithInfoViewData) obj;
                ButtonState buttonState = (ButtonState) obj2;
                z0_2 actionVal = imageItem.getActionType();
                ContentDetailFragment contentDetailFragment2 = this.owner;
                // isSignedIn was fixed when the view model was built, so a sign-in from the sheet
                // does not change this check for the same model.
                if (!contentDetailFragment2.getViewModel().isSignedIn) {
                    // The sheet gets a kind 0 ProviderLambda, which calls
                    // navigateToLoginFromFragment, and is shown in the parent fragment manager
                    // under the tag RegisterBottomSheet.
                    new RegisterBottomSheet(new ProviderLambda(contentDetailFragment2, 0)).show(contentDetailFragment2.getParentFragmentManager(), "RegisterBottomSheet");
                } else if (actionVal != null) {
                    ListFilter listFilter = actionVal.b;
                    // n() leads to applyFilter; failing that, o() leads to removeFilter. An action
                    // for which both are false does nothing, as does a null action.
                    if (actionVal.n()) {
                        contentDetailFragment2.getViewModel().applyFilter(listFilter, imageItem, ContentDetailFragment.class.getSimpleName());
                    } else if (actionVal.o()) {
                        contentDetailFragment2.getViewModel().removeFilter(listFilter, imageItem, ContentDetailFragment.class.getSimpleName());
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
