/*
 * Navigation arguments for the Discover screen that hold one selected tab index. The index is read
 * from a Bundle, and instances are compared, hashed and printed by that index alone.
 */
package selsano.view.features.discover.presentation;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.o8_2;

import analytics.datalayer.DataLayerHelper;

public final class DiscoverMainFragmentArgs implements NavArgs {
    public final int selectedTab;

    public DiscoverMainFragmentArgs(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public static final DiscoverMainFragmentArgs fromBundle(Bundle bundle) {
        // The index is 0 unless the check returns true, in which case the int stored under
        // selectedTab is used.
        int selectedTab = o8_2.A(bundle, DiscoverMainFragmentArgs.class, "selectedTab") ? bundle.getInt("selectedTab") : 0;
        return new DiscoverMainFragmentArgs(selectedTab);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoverMainFragmentArgs)) {
            return false;
        }
        DiscoverMainFragmentArgs args = (DiscoverMainFragmentArgs) other;
        return this.selectedTab == args.selectedTab;
    }

    @Override
    public final int hashCode() {
        // The index itself is the hash, which is consistent with equals, since equals compares
        // only selectedTab.
        return this.selectedTab;
    }

    @Override
    public final String toString() {
        return DataLayerHelper.concat(this.selectedTab, "DiscoverMainFragmentArgs(selectedTab=", ")");
    }
}
