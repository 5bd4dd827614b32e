/*
 * Function1 that routes callbacks into NearestMosquesFragment and returns the handler's result.
 * Kind 0 hands a KibleClusterItem to onRecyclerItemSelected$lambda$6, and any other kind hands a
 * Resource to onMosquesResourceChanged$lambda$9. The argument is cast in each branch, so its type
 * must match the kind.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques;

import com.lorlemex.norlavik.namazmodule.model.KibleClusterItem;
import com.lorlemex.norlavik.namazmodule.networkModule.Resource;


public final class NearestMosquesCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final NearestMosquesFragment fragment;

    public NearestMosquesCallback(NearestMosquesFragment nearestMosquesFragment, int i6) {
        this.kind = i6;
        this.fragment = nearestMosquesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NearestMosquesFragment.onRecyclerItemSelected$lambda$6(this.fragment, (KibleClusterItem) obj);
            default:
                return NearestMosquesFragment.onMosquesResourceChanged$lambda$9(this.fragment, (Resource) obj);
        }
    }
}
