/*
 * Adds bottom space under the last item of the episode list so that an incomplete final page is as
 * tall as a full one.
 */
package selsano.view.common.components.feature;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;

import app.binding.SheetGalvanixEpisodesBinding;

public final class EpisodeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final GalvaNixInformationBottomSheet bottomSheet;

    public EpisodeSpacingDecoration(GalvaNixInformationBottomSheet galvaNixInformationBottomSheet) {
        this.bottomSheet = galvaNixInformationBottomSheet;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int remainder = itemCount % 30;
        // Give the last item extra bottom space for the empty rows of an incomplete page of 30
        if (remainder != 0) {
            remainder += 4;
            // This divides the filled rows, rounded up in groups of 5, from 6. For example, 47
            // items leave 17, plus 4 is 21, divided by 5 is 4 rows, so 2 rows are empty; 29 items
            // give 6 rows and no space.
            int emptyRows = 6 - remainder / 5;
            // --itemCount runs only when emptyRows is positive, thanks to short-circuiting, and
            // turns the count into the last adapter position.
            if (emptyRows > 0 && position == --itemCount) {
                Resources resources = ((SheetGalvanixEpisodesBinding) this.bottomSheet.getBinding()).rootView.getContext().getResources();
                // The dp value is cast to int before multiplying, so each empty row adds the same
                // whole number of pixels.
                rect.bottom = emptyRows * (int) UtilKt.dpToPx(54.0F, resources);
            }
        }
    }
}
