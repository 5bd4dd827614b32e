/*
 * Coroutine body that clears the Discover search for one category. It resets the model's search
 * text and swaps the state for a copy that carries a clear event and the model's stored list for
 * that category. create builds a fresh instance with the same category and model, and invoke runs
 * that instance's body at once.
 */
package selsano.view.features.discover.presentation;

import app.search.SuccessUiModel;


import kotlinx.coroutines.flow.MutableStateFlow;


import app.coroutines.CoroutineState;

import coroutine.impl.ArityLambda;

import kotlin.jvm.functions.Function2;
import app.result.CoroutineResults;

import app.content.SearchCategory;

public final class ClearSearchSuspendLambda extends ArityLambda implements Function2<Object, Object, Object> {
    public final SearchCategory category;
    public final DiscoverViewModel viewModel;

    public ClearSearchSuspendLambda(SearchCategory category, DiscoverViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.category = category;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearSearchSuspendLambda(category, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ClearSearchSuspendLambda lambda = (ClearSearchSuspendLambda) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body at once with kotlin.Unit and returns kotlin.Unit no matter what invokeSuspend returns.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(result);
        SearchCategory programs = SearchCategory.PROGRAMS;
        SearchCategory category = this.category;
        // PROGRAMS gives CLEAR_SEARCH_PROGRAMS and any other category gives CLEAR_SEARCH_SERIES.
        // The list below uses its own test: SERIES takes seriesList and any other category takes
        // programsList.
        DiscoverViewModel.DataUiEvent dataUiEvent = category == programs
                ? DiscoverViewModel.DataUiEvent.CLEAR_SEARCH_PROGRAMS
                : DiscoverViewModel.DataUiEvent.CLEAR_SEARCH_SERIES;
        DiscoverViewModel viewModel = this.viewModel;
        // The text is reset before the state is swapped, so a reader that sees the new state also
        // finds the search text already cleared.
        viewModel.searchText = "";
        MutableStateFlow state = viewModel.state;
        // Each pass re-reads the current value and rebuilds the copy from it, so fields changed by
        // a concurrent writer are kept rather than overwritten; the list goes in wrapped in a
        // SuccessUiModel.
        Object current;
        // Retry until the cleared list is stored atomically
        while (!state.compareAndSet(current = state.getValue(),
                DiscoverUiState.copy((DiscoverUiState) current, dataUiEvent, null,
                        new SuccessUiModel(category == SearchCategory.SERIES ? viewModel.seriesList : viewModel.programsList),
                        null, null, null, 506))) {}
        return kotlin.Unit.INSTANCE;
    }
}
