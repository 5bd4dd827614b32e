/*
 * A scroll listener for an episode grid in GalvaNixInformationBottomSheet that highlights one of
 * three range tabs. On each scroll it takes the first visible position, adds one, and finds the
 * first pair in items whose inclusive range contains that value. The pair's 1-based index picks
 * the tab that gets the white-to-gainsboro gradient, and the other two tabs get blue_unselected.
 * When no range matches, the tab colors are left as they were.
 */
package selsano.view.common.components.feature;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.core2.BaseBottomSheetFragment;
import app.binding.SheetGalvanixEpisodesBinding;
import selsano.view.R;
import selsano.view.common.components.core.GradientTextView;
import kotlin.Pair;

public final class TabHighlightScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager layoutManager;
    /**
     * Pairs of Numbers (start, end), both inclusive, in tab order. Only the first three pairs can
     * ever be highlighted.
     */
    public final ArrayList items;
    public final GalvaNixInformationBottomSheet holder;

    public TabHighlightScrollListener(GridLayoutManager layoutManager, ArrayList items, GalvaNixInformationBottomSheet holder) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.holder = holder;
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        recyclerView.getClass();
        super.onScrolled(recyclerView, dx, dy);
        // On an empty grid this is NO_POSITION (-1), which becomes 0 below and matches only a
        // range that includes 0.
        int firstVisiblePos = this.layoutManager.findFirstVisibleItemPosition();
        // Example: with ranges (1,10), (11,20) and (21,30) and a first visible position of 11, the
        // value 12 falls in the second pair, so tabIndex is 2 and tvSecondRange is highlighted.
        int visiblePosition = firstVisiblePos + 1;
        Iterator iterator = this.items.iterator();
        // 1-based index of the range, matching the tab that gets highlighted
        int tabIndex = 0;

        while (iterator.hasNext()) {
            tabIndex++;
            Pair pair = (Pair)iterator.next();
            int rangeStart = ((Number)pair.getFirst()).intValue();
            int rangeEnd = ((Number)pair.getSecond()).intValue();
            if (visiblePosition <= rangeEnd && rangeStart <= visiblePosition) {
                BaseBottomSheetFragment holder = this.holder;
                // The colors are resolved from the sheet's root context on every scroll that
                // matches a range.
                int unselected = ((SheetGalvanixEpisodesBinding)holder.getBinding()).rootView.getContext().getColor(R.color.blue_unselected);
                int selectedStart = ((SheetGalvanixEpisodesBinding)holder.getBinding()).rootView.getContext().getColor(R.color.white);
                int selectedEnd = ((SheetGalvanixEpisodesBinding)holder.getBinding()).rootView.getContext().getColor(R.color.gainsboro);
                GradientTextView.setColors(((SheetGalvanixEpisodesBinding)holder.getBinding()).tvFirstRange,
                        tabIndex == 1 ? selectedStart : unselected, tabIndex == 1 ? selectedEnd : unselected);
                GradientTextView.setColors(((SheetGalvanixEpisodesBinding)holder.getBinding()).tvSecondRange,
                        tabIndex == 2 ? selectedStart : unselected, tabIndex == 2 ? selectedEnd : unselected);
                // A match on the fourth pair or later sets all three tabs to unselected.
                GradientTextView.setColors(((SheetGalvanixEpisodesBinding)holder.getBinding()).tvThirdRange,
                        tabIndex != 3 ? unselected : selectedStart, tabIndex == 3 ? selectedEnd : unselected);
                // Stops at the first matching pair, so with overlapping ranges the earlier tab
                // wins.
                break;
            }
        }

    }
}
