/*
 * Records a view together with its obstruction purpose, keeping only a weak reference to the view
 * but its class name as a plain string.
 */
package ads.omid;

import adsession.FriendlyObstructionPurpose;
import weakref.WeakRef;

import android.view.View;

public final class AdSessionInfo {
    public final FriendlyObstructionPurpose partner;
    public final WeakRef viewWrapper;
    public final String viewClassName;

    public AdSessionInfo(View view, FriendlyObstructionPurpose partner) {
        this.viewWrapper = new WeakRef(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.partner = partner;
    }
}
