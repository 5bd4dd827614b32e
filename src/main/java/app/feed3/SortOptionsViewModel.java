/*
 * Holds the sort choices for a category page. The constructor turns every SortOption entry, in
 * entries order, into a DropDownData built from its sorted name and title, and the current
 * selection is kept as a title string.
 */
package app.feed3;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.content.SortOption;
import app.galvanix.stream.LoadingStateProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

import selsano.view.common.components.feature.DropDownData;

public final class SortOptionsViewModel extends ViewModel implements LoadingStateProvider {

    public final MutableStateFlow uiState;

    public final ArrayList sortOptions;

    public String selectedTitle;
    public String selectedSortName;

    /** The chosen order type of the category page (CategorySelectionHandler clears it). */
    public final String getSelectedSort() {
        // These accessors read and write selectedTitle only; selectedSortName is left untouched.
        return this.selectedTitle;
    }

    public final void setSelectedSort(String sort) {
        this.selectedTitle = sort;
    }

    @Override
    public final MutableStateFlow getState() {
        return this.uiState;
    }

    public SortOptionsViewModel() {
        kotlin.enums.EnumEntries enumEntries = SortOption.getEntries();
        // Sized to the entry count, so the list holds one item per option without resizing.
        ArrayList collection = new ArrayList<>(enumEntries.size());
        for (Object entry : enumEntries) {
            SortOption sortOption = (SortOption) entry;
            collection.add(new DropDownData(sortOption.getSortedName(), sortOption.getTitle()));
        }
        this.sortOptions = collection;
        uiState = DataLayerHelper.createStateFlow(null, 3);
    }
}
