/*
 * Supplies a ViewPager2 with one detail page for each sub-menu item of a content item, building
 * each page's fragment from that item's category type and the shared container.
 */
package app.content;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.detail.ContentDetailFragment;
import app.detail.ContentDetailFragmentData;
import app.result2.SubMenuItemUiModel;
import java.util.Collections;

import java.util.List;

public final class ContentPagerAdapter extends FragmentStateAdapter {

    public final ContentItem container;

    public final List<SubMenuItemUiModel> items;

    public ContentPagerAdapter(ContentItem container, FragmentManager fragmentManager, LifecycleOwner lifecycle) {
        super(fragmentManager, lifecycle.getLifecycle());

        this.container = container;

        List list = container.getSubMenuItems();

        // A null sub-menu list becomes an empty list, so the pager shows zero pages instead of
        // failing.
        this.items = list == null ? Collections.EMPTY_LIST : list;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position must lie within the item list; each call builds a new fragment whose arguments
        // bundle carries the data under the key "data".
        SubMenuItemUiModel item = this.items.get(position);
        ContentDetailFragmentData data = new ContentDetailFragmentData(item.getCategoryType(), this.container);
        Fragment fragment = new ContentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
