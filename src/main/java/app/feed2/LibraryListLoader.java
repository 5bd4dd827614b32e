/*
 * Builds list-item view data for one ResultUiModel under a ListFilter, with variant choosing what
 * comes out. create copies the lambda for a new completion, and invoke casts its two arguments and
 * runs invokeSuspend with Unit. Variant 0 wraps the model into a HorizontalItemListViewData
 * section, and any other variant returns only the mapped list item. Neither branch suspends. Both
 * use WATCH_LATER with SavedState(true) when the filter is SAVED, and MY_FOLLOWINGS with
 * Follow(true) otherwise.
 */
package app.feed2;

import app.lookup.HomeSection;
import app.model2.ResultUiModel;
import app.sections.ListFilter;
import app.util.common.CommonUtils;
import com.bumptech.glide.ContentMapper;
import coroutine.impl.ArityLambda;

import java.util.ArrayList;
import selsano.view.common.components.feature.Follow;
import selsano.view.common.components.feature.HorizontalItemListViewData;
import selsano.view.common.components.feature.SavedState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.result.CoroutineResults;

public final class LibraryListLoader extends ArityLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the section-building branch and every other value selects the single-item branch,
     * in create, invoke and invokeSuspend alike.
     */
    public final int variant;
    public final ResultUiModel source;
    public final ListFilter listType;
    public LibraryListLoader(ResultUiModel source, ListFilter listType, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.source = source;
        this.listType = listType;
    }

    @Override // coroutine.impl.ContinuationRoot
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the branch: 0 stays 0, and any other value becomes 1, which still falls
        // into the default branch.
        switch (variant) {
            case 0:
                return new LibraryListLoader(source, this.listType, completion, 0);
            default:
                return new LibraryListLoader(source, this.listType, completion, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        int i = variant;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                return ((LibraryListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LibraryListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // coroutine.impl.ContinuationRoot
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        ListFilter listType = this.listType;
        ResultUiModel source = this.source;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure held in the resumed result is rethrown here, before any mapping
                // starts.
                CoroutineResults.throwOnFailure(result);
                // These getClass calls serve as null checks, so a null source or listType throws
                // at this point.
                source.getClass();
                listType.getClass();
                // Example: SAVED gives WATCH_LATER, and any other filter gives MY_FOLLOWINGS; the
                // same test picks the flag passed to each item below.
                HomeSection homeSection = listType == ListFilter.SAVED ? HomeSection.WATCH_LATER : HomeSection.MY_FOLLOWINGS;
                String sectionTitle = homeSection.getValue();
                Iterable sources = CommonUtils.singletonList(source);
                // The list is presized from the source collection's size, or 10 when the iterable
                // is not a Collection.
                ArrayList mappedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
                for (ResultUiModel item : (Iterable<ResultUiModel>) sources) {
                    mappedItems.add(ContentMapper.toListItem(item, homeSection, listType == ListFilter.SAVED ? new SavedState(true) : new Follow(true)));
                }
                ArrayList itemList = new ArrayList<>(mappedItems);
                return new HorizontalItemListViewData(null, sectionTitle, itemList, homeSection, null, false, 524273);
            default:
                CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(result);
                // Same mapping as branch 0, but the single item is returned without a surrounding
                // section.
                ListFilter listFilter = ListFilter.SAVED;
                return ContentMapper.toListItem(source, listType == listFilter ? HomeSection.WATCH_LATER : HomeSection.MY_FOLLOWINGS, listType == listFilter ? new SavedState(true) : new Follow(true));
        }
    }
}
