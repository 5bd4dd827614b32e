/*
 * Collects two guide flows into the fragment's lists, chosen by kind. Kind 0 receives the list of
 * days, settles which day is selected and fills the days list. It then launches a further
 * GuideFlowCollector in the view's lifecycle scope. Any other kind receives a pair of all programs
 * and a day index, keeps only that day's programs and shows them through a feed adapter. Both
 * kinds guard every use of the fragment's binding against null, and both return Unit without
 * suspending.
 */
package guide;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GuideBinding;
import app.feed.DayAdapter;
import app.feed.FeedAdapter;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selsano.view.common.components.feature.GuideViewData;
import selsano.view.features.guide.presentation.GuideFragment;

public final class GuideDataCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final GuideFragment fragment;
    public final int kind;

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List days = (List)object;
                // An empty day list changes nothing: no adapter is set, no selection is stored and
                // no follow-up collector is launched.
                if (!days.isEmpty()) {
                    GuideFragment fragment = this.fragment;
                    GuideViewModel viewModel = fragment.getViewModel();
                    MutableStateFlow selectedDayIndex = viewModel.selectedDayIndex;
                    Object stored = selectedDayIndex.getValue();
                    // -1 means no day has been selected yet
                    Integer storedIndex = (Integer)(((Number)stored).intValue() == -1 ? null : stored);
                    int selectedIndex;
                    if (storedIndex != null) {
                        selectedIndex = storedIndex;
                    } else {
                        viewModel.cacheManager.getClass();
                        // With no stored selection an index is computed and written back, so later
                        // emissions reuse it instead of computing it again.
                        selectedIndex = com.google.android.material.shape.f_2.t();
                        selectedDayIndex.setValue(selectedIndex);
                    }
                    // Tapping a day calls GuideFragmentHandler kind 0 with that day's index, which
                    // launches a collector for that day.
                    DayAdapter dayAdapter = new DayAdapter(days, selectedIndex, new GuideFragmentHandler(fragment, 0));
                    GuideBinding binding = (GuideBinding)fragment.binding;
                    if (binding != null) {
                        binding.daysRecyclerView.setAdapter(dayAdapter);
                    }
                    GuideBinding binding2 = (GuideBinding)fragment.binding;
                    // A selected index of 3 or more scrolls the list to position 6; for example
                    // index 4 scrolls, while index 2 leaves the list where it is.
                    if (binding2 != null && selectedIndex >= 3) {
                        RecyclerView.LayoutManager layoutManager = binding2.daysRecyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(6);
                        }
                    }
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new GuideFlowCollector(fragment, null, 3), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.Pair pair = (kotlin.Pair)object;
                Iterable programs = (List)pair.getFirst();
                int dayIndex = ((Number)pair.getSecond()).intValue();
                ArrayList filteredPrograms = new ArrayList();
                for (Object element : programs) {
                    // Matching is on the exact day index: with dayIndex 2, only items whose
                    // getDayIndex() is 2 are kept.
                    if (((GuideViewData)element).getDayIndex() == dayIndex) {
                        filteredPrograms.add(element);
                    }
                }
                // If no program matches, the feed keeps whatever adapter it already had.
                if (!filteredPrograms.isEmpty()) {
                    GuideFragment fragment = this.fragment;
                    FeedAdapter feedAdapter = new FeedAdapter(filteredPrograms, new FragmentCallback(fragment, 3), new GuideFragmentHandler(fragment, 1), new GuideFragmentHandler(fragment, 2), new GuideFragmentHandler(fragment, 3));
                    GuideBinding binding = (GuideBinding)fragment.binding;
                    if (binding != null) {
                        binding.programsRecyclerView.setAdapter(feedAdapter);
                    }
                    Iterator iterator = filteredPrograms.iterator();
                    while (iterator.hasNext()) {
                        GuideViewData program = (GuideViewData)iterator.next();
                        if (program.getTrailerData() != null) {
                            // indexOf returns the first equal element, so when equal duplicates
                            // exist, the first one's position is refreshed each time.
                            feedAdapter.notifyItemChanged(filteredPrograms.indexOf(program));
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public GuideDataCollector(GuideFragment guideFragment, int n) {
        this.kind = n;
        this.fragment = guideFragment;
    }
}
