package app.feed3;

import androidx.lifecycle.ViewModel;

import analytics.datalayer.DataLayerHelper;

import app.content.SortOption;
import app.galvanix.stream.LoadingStateProvider;

import gm.j0_2;

import java.util.ArrayList;

import selsano.view.common.components.feature.DropDownData;

public final class SortOptionsViewModel extends ViewModel implements LoadingStateProvider {

    public final j0_2 uiState;

    public final ArrayList sortOptions;

    public String selectedTitle;
    public String selectedSortName;

    /** The chosen order type of the category page (CategorySelectionHandler clears it). */
    public final String getSelectedSort() {
        return this.selectedTitle;
    }

    public final void setSelectedSort(String sort) {
        this.selectedTitle = sort;
    }

    @Override
    public final j0_2 getState() {
        return this.uiState;
    }

    /**
     * Builds one DropDownData per SortOption in entry order, pairing each option's sorted name
     * with its title. selectedTitle and selectedSortName stay null until assigned.
     */
    public SortOptionsViewModel() {
        kotlin.enums.EnumEntries enumEntries = SortOption.getEntries();
        ArrayList collection = new ArrayList<>(gl.k_2.C(enumEntries, 10));
        gl.d_2 entryList = (gl.d_2) enumEntries;
        am.b_2 iterator = new am.b_2(entryList, 1);
        while (iterator.hasNext()) {
            SortOption sortOption = (SortOption) iterator.next();
            collection.add(new DropDownData(sortOption.getSortedName(), sortOption.getTitle()));
        }
        this.sortOptions = collection;
        uiState = DataLayerHelper.createStateFlow(null, 3);
    }
}
