/*
 * A vertical layout that hosts a tab strip above a paged set of content fragments and relays
 * nested scrolling to its parent. The constructor inflates the layout and checks that both child
 * views exist. bind then installs a pager adapter for one content item and builds tab titles from
 * its sub-menu items, hiding the tabs when there are none. The fragment getters use the manager
 * stored by bind, so they return null until bind has run. Every nested scroll call goes through
 * one helper with input type 0.
 */
package selsano.view.common.components.feature.contentdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import binding.ContentDetailBinding;

import app.content.ContentItem;
import app.content.ContentPagerAdapter;

import app.detail.ContentDetailFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selsano.view.R;
import selsano.view.common.components.core.SlidingTabLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;

import app.result2.SubMenuItemUiModel;

import app.events.o_2;

import errors.ErrorReporter;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;


public final class ContentDetailView extends LinearLayout implements NestedScrollingChild {
    public final ContentDetailBinding binding;
    /**
     * Set by bind and read back within bind to collect the tab titles.
     */
    public ContentItem content;
    public final NestedScrollingChildHelper scrollingHelper;
    /**
     * Null until bind is called; getAllFragments and getCurrentFragment check for that.
     */
    public FragmentManager fragmentManager;

    public ContentDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The helper is assigned before setNestedScrollingEnabled, because the override below
        // forwards to it.
        this.scrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        // Inflated without attaching, then added by hand, so the inflated root becomes this view's
        // child.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.view_detail_content, this, false);
        addView(viewInflate);
        // missingId follows the lookup in progress, so the error names the first child that was
        // not found.
        int missingId = R.id.slidingTabLayout;
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) o_2.g(R.id.slidingTabLayout, viewInflate);
        if (slidingTabLayout != null) {
            missingId = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) o_2.g(R.id.viewPager, viewInflate);
            if (viewPager2 != null) {
                this.binding = new ContentDetailBinding((LinearLayout) viewInflate, slidingTabLayout, viewPager2);
                return;
            }
        }
        // Reached only when a required child is missing; the message carries that child's resource
        // name.
        ErrorReporter.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
        throw null;
    }

    public final void bind(ContentItem contentItem, FragmentManager fragmentManager, LifecycleOwner lifecycleOwner) {
        this.content = contentItem;
        this.fragmentManager = fragmentManager;
        ContentDetailBinding contentDetailBinding = this.binding;
        // A new adapter is installed on every bind, replacing any earlier pages.
        contentDetailBinding.viewPager.setAdapter(new ContentPagerAdapter(contentItem, fragmentManager, lifecycleOwner));
        // Keeps one page on each side of the current one alive.
        contentDetailBinding.viewPager.setOffscreenPageLimit(1);
        ContentItem contentItem2 = this.content;
        Iterable<SubMenuItemUiModel> items = contentItem2 == null ? null : contentItem2.getSubMenuItems();
        // A null content item and a null sub-menu list both fall back to an empty list, which ends
        // with the tabs hidden.
        if (items == null) {
            items = (Iterable<SubMenuItemUiModel>) (Iterable<?>) EmptyList.INSTANCE;
        }
        // Presized to the item count when the iterable is a collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (SubMenuItemUiModel subMenuItemUiModel : items) {
            arrayList.add(subMenuItemUiModel.getTitle());
        }
        // With no titles the tabs are hidden and the method returns before the pager's swipe
        // setting is touched.
        if (arrayList.isEmpty()) {
            contentDetailBinding.slidingTabLayout.setVisibility(View.GONE);
            return;
        }
        // One tab per sub-menu title is wired to the pager, and swiping is then turned off, so
        // swipe gestures no longer move between pages.
        contentDetailBinding.slidingTabLayout.setViewPager(contentDetailBinding.viewPager, arrayList);
        contentDetailBinding.viewPager.setUserInputEnabled(false);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Type 0 is the touch input type; the other nested scroll overrides below pass the same
        // type.
        return this.scrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.scrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    public final List<ContentDetailFragment> getAllFragments() {
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager == null) {
            return null;
        }
        // The page count comes from the adapter, or 0 when none is set; for 3 pages the range is
        // 0, 1, 2 and the tags tried are f0, f1, f2.
        IntProgression pageRange = kotlin.ranges.RangesKt.until(0, this.binding.viewPager.getAdapter() == null ? 0 : this.binding.viewPager.getAdapter().getItemCount());
        ArrayList arrayList = new ArrayList();
        Iterator it = pageRange.iterator();
        while (it.hasNext()) {
            // Looks each page up by "f" plus its index; pages not yet created or of another
            // fragment type are skipped, so the list can be shorter than the page count.
            Fragment fragment = fragmentManager.findFragmentByTag("f" + ((IntIterator) it).nextInt());
            ContentDetailFragment contentDetailFragment = fragment instanceof ContentDetailFragment ? (ContentDetailFragment) fragment : null;
            if (contentDetailFragment != null) {
                arrayList.add(contentDetailFragment);
            }
        }
        return arrayList;
    }

    public final ContentDetailBinding getBinding() {
        return this.binding;
    }

    public final ContentDetailFragment getCurrentFragment() {
        Fragment fragment;
        FragmentManager fragmentManager = this.fragmentManager;
        // Null when bind has not run, when no fragment has the current page's tag, or when that
        // fragment is of another type.
        if (fragmentManager == null || (fragment = fragmentManager.findFragmentByTag("f" + this.binding.viewPager.getCurrentItem())) == null || !(fragment instanceof ContentDetailFragment)) {
            return null;
        }
        return (ContentDetailFragment) fragment;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.scrollingHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.scrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.scrollingHelper.setNestedScrollingEnabled(enabled);
    }

    public final void setOnScrollToTop(Function0<Unit> function0) {
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.findFragmentByTag("f" + this.binding.viewPager.getCurrentItem());
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return this.scrollingHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.scrollingHelper.stopNestedScroll(0);
    }
}
