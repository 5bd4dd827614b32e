/*
 * Reacts to a selection in the detail page's season filter (kind 0) or sort order (other kinds);
 * invoke receives a key, a value and the selected index. When the selection differs from the
 * stored one, it writes the new value into ContentViewModel and resets itemOffset to 0. It then
 * starts a new load through postUpdate and empties the fragment's list adapter. Picking the
 * current selection again changes nothing.
 */
package app.detail;

import app.content.SortOrder;

import kotlin.collections.EmptyList;
import collections.ListUtils;


public final class SortChangeHandler implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final ContentDetailFragment owner;

    public SortChangeHandler(ContentDetailFragment contentDetailFragment, int i) {
        this.kind = i;
        this.owner = contentDetailFragment;
    }

    /** The season filter's selection handler (kind 0). */
    public SortChangeHandler(ContentDetailFragment contentDetailFragment) {
        this(contentDetailFragment, 0);
    }

    /** The sort order's selection handler (kind 1). */
    public SortChangeHandler(ContentDetailFragment contentDetailFragment, boolean sort) {
        this(contentDetailFragment, sort ? 1 : 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                String key = (String) obj;
                String value = (String) obj2;
                // Index 0 and every other index are handled alike: the index itself becomes
                // selectedFilterId. Example: with selectedFilterId null, picking 0 stores 0 and
                // reloads. Picking 0 again does nothing, and picking 3 stores 3 and reloads.
                int intValue = ((Integer) obj3).intValue();
                ContentDetailFragment contentDetailFragment = this.owner;
                EmptyList emptyList = EmptyList.INSTANCE;
                if (intValue == 0) {
                    ContentViewModel viewModel = contentDetailFragment.getViewModel();
                    Integer num = viewModel.selectedFilterId;
                    // A null id counts as different, so the first selection in this branch always
                    // triggers a load.
                    if (num == null || num.intValue() != 0) {
                        viewModel.selectedFilterId = 0;
                        viewModel.itemOffset = 0;
                        ContentViewModel.postUpdate(viewModel);
                        // Clears the shown items so entries from the previous filter do not stay
                        // listed under the new one.
                        contentDetailFragment.getListAdapter().submitList(ListUtils.toList(emptyList));
                    }
                } else {
                    ContentViewModel viewModel2 = contentDetailFragment.getViewModel();
                    Integer num2 = viewModel2.selectedFilterId;
                    if (num2 == null || num2.intValue() != intValue) {
                        viewModel2.selectedFilterId = Integer.valueOf(intValue);
                        viewModel2.itemOffset = 0;
                        ContentViewModel.postUpdate(viewModel2);
                        contentDetailFragment.getListAdapter().submitList(ListUtils.toList(emptyList));
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                String key2 = (String) obj;
                String value2 = (String) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                ContentDetailFragment contentDetailFragment2 = this.owner;
                ContentViewModel viewModel3 = contentDetailFragment2.getViewModel();
                // Index 0 gives NEW_TO_OLD and any other index OLD_TO_NEW. Example: index 1 with
                // the default order switches to OLD_TO_NEW and reloads.
                SortOrder newSort = intValue2 == 0 ? SortOrder.NEW_TO_OLD : SortOrder.OLD_TO_NEW;
                if (viewModel3.sortOrder != newSort) {
                    viewModel3.sortOrder = newSort;
                    viewModel3.itemOffset = 0;
                    // Unlike the filter branch, a sort change also clears hasMore before the
                    // reload.
                    viewModel3.hasMore = false;
                    ContentViewModel.postUpdate(viewModel3);
                    contentDetailFragment2.getListAdapter().submitList(ListUtils.toList(EmptyList.INSTANCE));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
