package ads.omid;

import adsession.FriendlyObstruction2;
import weakref.WeakRef;

import android.view.View;

public final class AdSessionInfo {
    public final FriendlyObstruction2 partner;
    public final WeakRef viewWrapper;
    public final String viewClassName;

    /**
     * The view is held weakly. Its class name is read at once, so view must be non-null.
     */
    public AdSessionInfo(View view, FriendlyObstruction2 partner) {
        this.viewWrapper = new WeakRef(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.partner = partner;
    }
}
