/*
 * Handles a click in one of two ways, fixed by the action given at construction. Action 0 copies
 * the current detail's flag into the main activity and navigates up. Any other action shares a
 * text link through the system chooser. Both paths read the fragment's detail at click time and
 * cope with it being absent.
 */
package photogallery2;

import android.content.Intent;
import android.view.View;

import selsano.view.core.MainActivity;
import selsano.view.features.profile.presentation.photoGallery.detail.PhotoGalleryDetailFragment;
import selsano.view.utils.extensions.DrawableExtensions;


public final class PhotoGalleryClickListener implements View.OnClickListener {

    public final PhotoGalleryDetailFragment fragment;
    /**
     * Selects the branch in onClick; only 0 is treated specially.
     */
    public final int action;

    public PhotoGalleryClickListener(PhotoGalleryDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MainActivity mainActivity = fragment.getMainActivity();
                PhotoGalleryDetail detail = fragment.getDetail();

                // With no detail loaded the flag is null, which is stored as false.
                Boolean networkStateValue = (detail != null) ? Boolean.valueOf(detail.flag) : null;

                mainActivity.setPhotoGalleryFlag(Boolean.TRUE.equals(networkStateValue));

                DrawableExtensions.navController(fragment).navigateUp();
                break;
            }
            default: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);

                PhotoGalleryDetail detail = fragment.getDetail();
                String stringPath = (detail != null) ? detail.path : null;

                // The detail's path is appended to the fixed site base; a missing detail or path
                // leaves just the base.
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.tvchannel.example" + (stringPath != null ? stringPath : ""));
                intent.setType("text/plain");
                Intent chooserIntent = Intent.createChooser(intent, null);
                fragment.startActivity(chooserIntent);
                break;
            }
        }
    }
}
