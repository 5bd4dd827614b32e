/*
 * Holds the information sheet's views as they are passed in, with no lookups or checks.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.GradientTextView;

/**
 * Binding of sheet_galvanix_information: the views GalvanixInformationInflater looks up, in its order.
 */
public final class SheetDshortsInformationBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvEpisodeCount;

    public final GradientTextView tvTitle;

    /**
     * btnClose is typed as a plain View, so callers can set a click listener but need a cast for
     * anything type-specific.
     */
    public final View btnClose;

    /**
     * tvDescription and tvEpisodeCount share a type, so their argument order alone keeps them
     * apart.
     */
    public SheetDshortsInformationBinding(LinearLayout root, AppCompatTextView tvDescription, AppCompatTextView tvEpisodeCount, GradientTextView tvTitle, View btnClose) {
        this.root = root;
        this.tvDescription = tvDescription;
        this.tvEpisodeCount = tvEpisodeCount;
        this.tvTitle = tvTitle;
        this.btnClose = btnClose;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
