package navigation;

import android.content.res.Resources;

import java.util.ArrayList;

import selsano.view.common.components.feature.FeatureCallbackDispatcher;
import selsano.view.common.components.feature.ShortExplorePageListViewData;
import selsano.view.common.components.feature.ShortPageListViewData;

/**
 * Deferred values and default actions, picked by kind: 4 and 6 build the empty page lists of the
 * explore and shorts screens (their lazy state), 7 gives the screen width in pixels, and 2 and every
 * other kind do nothing (a default click).
 */
public final class DeferredProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DeferredProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                ShortExplorePageListViewData data = new ShortExplorePageListViewData();
                data.items = new ArrayList();
                // A no-op click that only checks it gets a ShortExplorePageViewData.
                data.onItemClick = new FeatureCallbackDispatcher(14);
                return data;
            }
            case 6: {
                ShortPageListViewData data = new ShortPageListViewData();
                data.items = new ArrayList();
                // A no-op click that only checks it gets a ShortPageViewData.
                data.onItemClick = new FeatureCallbackDispatcher(21);
                return data;
            }
            case 7:
                return Resources.getSystem().getDisplayMetrics().widthPixels;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
