/*
 * Wraps one item view together with an int type code that names its class. getRoot uses the code
 * to cast the stored view back to that class, so a view and a code that disagree fail with
 * ClassCastException only when getRoot is called. The two static factories inflate a layout, cast
 * its root and store it in both view fields. The two-button constructor fixes code 28, the one
 * path by which getRoot reads rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import selsano.view.R;
import selsano.view.common.components.feature.AboutView;
import selsano.view.common.components.feature.AdView;
import selsano.view.common.components.feature.ApplicationItemView;
import selsano.view.common.components.feature.BannerView;
import selsano.view.common.components.feature.CharacterView;
import selsano.view.common.components.feature.DShortListsView;
import selsano.view.common.components.feature.GalvaNixContinueWatchingView;
import selsano.view.common.components.feature.GalvaNixViewCard;
import selsano.view.common.components.feature.DiscoverItemView;
import selsano.view.common.components.feature.FeaturedShowListView;
import selsano.view.common.components.feature.HeaderTextView;
import selsano.view.common.components.feature.HorizontalItemListView;
import selsano.view.common.components.feature.ImageWithInfoView;
import selsano.view.common.components.feature.NoContentView;
import selsano.view.common.components.feature.PhotoGalleryItemView;
import selsano.view.common.components.feature.PhotoGalleryView;
import selsano.view.common.components.feature.PopularItemView;
import selsano.view.common.components.feature.SeriesInfoView;
import selsano.view.common.components.feature.SeriesListView;
import selsano.view.common.components.feature.ShortListView;
import selsano.view.common.components.feature.ShortView;
import selsano.view.common.components.feature.SignupView;
import selsano.view.common.components.feature.WatchLaterView;

import errors.ErrorReporter;

public final class ItemViewBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding was created for
    public final int viewType;

    /**
     * Read by getRoot for codes 0 to 27. A factory stores the same view here as in rootView; the
     * two-button constructor stores the backup button here.
     */
    public final View rootGroup;

    /**
     * Read only by getRoot's default branch, which casts it to AppCompatButton.
     */
    public final View rootView;

    public ItemViewBinding(AppCompatButton rootTextView,
                            AppCompatButton backupRootTextView) {
        // 28 matches no case, so getRoot falls to the default branch and returns rootTextView;
        // backupRootTextView is kept in rootGroup but is not returned.
        viewType = 28;
        rootView = rootTextView;
        rootGroup = backupRootTextView;
    }

    /**
     * The type must match rootTextBinding's class as getRoot casts it; for example, 24 needs a
     * RecyclerView. A type outside 0 to 27 instead requires rootTextView to be an AppCompatButton.
     */
    public ItemViewBinding(int type,
                            View rootTextView,
                            ViewGroup rootTextBinding) {
        this.viewType = type;
        rootGroup = rootTextBinding;
        rootView = rootTextView;
    }

    /**
     * Passing false for attachToRoot lets the parent supply layout parameters without adding the
     * view to it. The null branch reports through ErrorReporter and returns null, so callers must
     * check the result.
     */
    public static ItemViewBinding inflateGalvaNixCard(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_view_galvanix_card, parent, false);
        if (rootView == null) {
            ErrorReporter.reportNull("rootView");
            return null;
        }
        // Throws ClassCastException if the layout's root is not a GalvaNixViewCard.
        GalvaNixViewCard rootGroup = (GalvaNixViewCard) rootView;
        // The same view fills both slots; type 6 makes getRoot cast it back to GalvaNixViewCard.
        return new ItemViewBinding(6, rootGroup, rootGroup);
    }

    /**
     * Follows the same inflate, null check and cast as inflateGalvaNixCard, for the
     * image-with-info layout.
     */
    public static ItemViewBinding inflateImageWithInfo(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_view_image_with_info, parent, false);
        if (rootView == null) {
            ErrorReporter.reportNull("rootView");
            return null;
        }
        ImageWithInfoView rootGroup = (ImageWithInfoView) rootView;
        // Code 12 is the case that getRoot casts to ImageWithInfoView.
        return new ItemViewBinding(12, rootGroup, rootGroup);
    }

    @Override
    public View getRoot() {
        // Several codes share a class: 0 and 23 both yield a ConstraintLayout, and 25 and 27 both
        // yield a FrameLayout, so either code of a pair gives the same result.
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootGroup;
            case 1:
                return (AboutView) rootGroup;
            case 2:
                return (AdView) rootGroup;
            case 3:
                return (ApplicationItemView) rootGroup;
            case 4:
                return (BannerView) rootGroup;
            case 5:
                return (CharacterView) rootGroup;
            case 6:
                return (GalvaNixViewCard) rootGroup;
            case 7:
                return (GalvaNixContinueWatchingView) rootGroup;
            case 8:
                return (DShortListsView) rootGroup;
            case 9:
                return (FeaturedShowListView) rootGroup;
            case 10:
                return (HeaderTextView) rootGroup;
            case 11:
                return (HorizontalItemListView) rootGroup;
            case 12:
                return (ImageWithInfoView) rootGroup;
            case 13:
                return (NoContentView) rootGroup;
            case 14:
                return (PhotoGalleryView) rootGroup;
            case 15:
                return (PhotoGalleryItemView) rootGroup;
            case 16:
                return (PopularItemView) rootGroup;
            case 17:
                return (SeriesInfoView) rootGroup;
            case 18:
                return (SeriesListView) rootGroup;
            case 19:
                return (ShortView) rootGroup;
            case 20:
                return (ShortListView) rootGroup;
            case 21:
                return (SignupView) rootGroup;
            case 22:
                return (WatchLaterView) rootGroup;
            case 23:
                return (ConstraintLayout) rootGroup;
            case 24:
                return (RecyclerView) rootGroup;
            case 25:
                return (FrameLayout) rootGroup;
            case 26:
                return (DiscoverItemView) rootGroup;
            case 27:
                return (FrameLayout) rootGroup;

            default:
                // Also taken by negative codes and by any code above 28, not only by the
                // two-button constructor.
                return (AppCompatButton) rootView;
        }
    }
}
