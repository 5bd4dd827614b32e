package c2;

import app.content.SearchCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import selsano.view.databinding.FragmentDiscoverMainBinding;
import selsano.view.features.discover.presentation.DiscoverMainFragment;

/**
 * Text callback of the discover search bar, built by DiscoverTabListener for the selected tab
 * (kind 3): each new text searches that tab's category, and an empty text clears the search.
 */
public final class ClickCallback implements Function1 {
    public final FragmentDiscoverMainBinding binding;
    public final DiscoverMainFragment fragment;
    public final SearchCategory category;
    public final int kind;

    public ClickCallback(FragmentDiscoverMainBinding binding, DiscoverMainFragment fragment, SearchCategory category, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        fragment.getViewModel().searchInCategory(text == null ? "" : text.toString(), category);
        return Unit.INSTANCE;
    }
}
