/*
 * Rebuilds the continue-watching list for the fragment's selected tab. The view model's full item
 * list is filtered by the tab's filter and sorted with the fragment's sort order. The sorted list
 * is stored on the fragment, the count label and adapter are refreshed, and the list is posted to
 * the child page as a fragment result. invoke creates a fresh instance bound to the same fragment
 * and runs the body straight away, because the body calls no suspending function.
 */
package selsano.view.features.library.presentation.continuewatching;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ContinueWatchingBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.List;

import selsano.view.R;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import app.continuewatching.ContinueWatchingAdapter;

public final class ContinueWatchingSetupCoroutine extends coroutine.impl.ArityLambda implements Function2<Object, Object, Object> {
    public final ContinueWatchingFragment fragment;

    public ContinueWatchingSetupCoroutine(ContinueWatchingFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContinueWatchingSetupCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The instance from create runs synchronously. invoke returns Unit whatever the body
        // returns.
        ContinueWatchingSetupCoroutine coroutine = (ContinueWatchingSetupCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any fragment state or view is touched.
        ResultKt.throwOnFailure(obj);
        ContinueWatchingFragment continueWatchingFragment = this.fragment;
        // toList takes a copy, so this pass works on a snapshot of the filter state's items.
        List allItems = CollectionsKt.toList(continueWatchingFragment.getViewModel().filterState.content.items);
        continueWatchingFragment.getViewModel();
        kotlin.enums.EnumEntries entries = ContinueWatchingViewModel.ContinueWatchingFilter.getEntries();
        int selectedTab = continueWatchingFragment.selectedTab;
        // The filter comes from indexing ContinueWatchingFilter entries with the tab index, which
        // relies on tabs and filters being declared in the same order: index 2 gives SHOWS and
        // TV_SHOW.
        List filterByType = ContinueWatchingViewModel.filterByType(allItems, (ContinueWatchingViewModel.ContinueWatchingFilter) entries.get(selectedTab));
        continueWatchingFragment.getViewModel();
        List sortItems = ContinueWatchingViewModel.sortItems(filterByType, continueWatchingFragment.sortOrder);
        // The fragment keeps the filtered and sorted list. The tab listener filters the whole
        // list again.
        continueWatchingFragment.items = sortItems;
        // Visibility gets the unfiltered count while the label below gets the filtered count. For
        // example, 5 items with 2 series on tab 1 pass 5 here and show 2.
        continueWatchingFragment.updateTabVisibility(allItems.size());
        ContinueWatchingBinding binding = continueWatchingFragment.binding;
        // While binding is null only the label is skipped. The adapter and the fragment result
        // below are still updated.
        if (binding != null) {
            TextView textView = binding.itemCount;
            Resources resources = continueWatchingFragment.getResources();
            int size = filterByType.size();
            textView.setText(resources.getString(R.string.item_count_text, Integer.valueOf(size)));
        }
        ListAdapter adapter = (ContinueWatchingAdapter) continueWatchingFragment.adapterLazy.getValue();
        // Submitting null first clears the adapter, so the new list is taken as a fresh insert
        // instead of being diffed against the old one.
        adapter.submitList(null);
        adapter.submitList(sortItems);
        FragmentManager childFragmentManager = continueWatchingFragment.getChildFragmentManager();
        // The child page for this tab receives the sorted list under argumentKeyFor's key, using
        // the tab name as the request key and the same tab and index as the pager gave it.
        String requestKey = ContinueWatchingKeys.tabNameFor(continueWatchingFragment.selectedTab);
        Bundle bundle = new Bundle();
        String argumentKey = ContinueWatchingKeys.argumentKeyFor(continueWatchingFragment.selectedTab);
        kotlin.enums.EnumEntries tabEntries = ContinueWatchingViewModel.ContinueWatchingTab.getEntries();
        int tabIndex = continueWatchingFragment.selectedTab;
        ContinueWatchingViewModel.ContinueWatchingTab continueWatchingTab = (ContinueWatchingViewModel.ContinueWatchingTab) tabEntries.get(tabIndex);
        int position = continueWatchingFragment.selectedTab;
        bundle.putParcelable(argumentKey, new ContinueWatchingChildFragmentData(sortItems, continueWatchingTab, position));
        childFragmentManager.setFragmentResult(requestKey, bundle);
        return Unit.INSTANCE;
    }
}
