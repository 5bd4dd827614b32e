/*
 * Handles the edit-profile page's clicks, with one listener class serving several buttons through
 * the action code given at construction. Code 0 forwards the page's profile arguments to the
 * change-password screen and marks the page as left in the view model's state flow. Code 1 goes
 * back, and any other code opens the image-source dialog.
 */
package app.action;

import android.os.Bundle;
import android.view.View;

import selsano.view.R;
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment;
import selsano.view.features.profile.presentation.editProfile.PageState;
import selsano.view.features.profile.presentation.editProfile.EditProfileViewModel;
import selsano.view.utils.extensions.DrawableExtensions;

public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or anything else. Code 2 and every other unmatched value
     * act alike.
     */
    public final int action;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment editProfileFragment, int i) {
        this.action = i;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Each value is read from the fragment's arguments, with an empty-string or false
                // default when the key is missing. If the fragment has no arguments at all, the
                // strings become null instead.
                Bundle bundle = new Bundle();
                EditProfileFragment editProfileFragment = this.fragment;
                Bundle arguments = editProfileFragment.getArguments();
                bundle.putString("user_name", arguments != null ? arguments.getString("user_name", "") : null);
                Bundle arguments2 = editProfileFragment.getArguments();
                bundle.putString("user_lastname", arguments2 != null ? arguments2.getString("user_lastname", "") : null);
                Bundle arguments3 = editProfileFragment.getArguments();
                bundle.putString("user_email", arguments3 != null ? arguments3.getString("user_email", "") : null);
                Bundle arguments4 = editProfileFragment.getArguments();
                bundle.putBoolean("contact_permission", arguments4 != null ? arguments4.getBoolean("contact_permission", false) : false);
                DrawableExtensions.findNavController(editProfileFragment).navigate(R.id.action_editProfileFragment_to_changePasswordFragment, bundle, null);
                // The state is set to LEAVED_PAGE only after navigation has been requested. The
                // casts below require stateStore to hold a PageState.
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = editProfileFragment.getViewModel().stateStore;
                EditProfileViewModel.EditProfileState editProfileState = EditProfileViewModel.EditProfileState.LEAVED_PAGE;
                Object value;
                // Retries until compareAndSet accepts a copy built from the value just read, so a concurrent
                // state update is not overwritten. Only the page-state field changes.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ((PageState) value).copy(editProfileState, ((PageState) value).getForgetPasswordApiState(), ((PageState) value).getProfileImageApiState(), ((PageState) value).getGetUserImageApiState())));
                return;
            case 1:
                // Pops the back stack one level, returning to the screen that opened this page.
                DrawableExtensions.findNavController(this.fragment).navigateUp();
                return;
            case 2:
                this.fragment.showImageSourceDialog();
                return;
            default:
                this.fragment.showImageSourceDialog();
                return;
        }
    }
}
