package selsano.view.features.discover.presentation;

import android.view.View;


import selsano.view.common.components.feature.ButtonState;
import selsano.view.common.components.feature.DiscoverItemViewData;
import selsano.view.common.components.feature.ShortPageViewData;
import kotlin.jvm.functions.Function2;
// Boş geri çağrılar; mode hangi imzanın kullanıldığını seçer
public final class DiscoverCallbackAdapter implements Function2 {
    public final int mode;

    public DiscoverCallbackAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every mode only casts its arguments and returns kotlin.Unit, and a wrong argument type throws
        // ClassCastException. Modes 0 and 1 expect an item and a button state, and any other mode
        // expects a page and a view.
        switch (mode) {
            case 0: {
                DiscoverItemViewData item = (DiscoverItemViewData) first;
                ButtonState state = (ButtonState) second;
                break;
            }
            case 1: {
                DiscoverItemViewData item = (DiscoverItemViewData) first;
                ButtonState state = (ButtonState) second;
                break;
            }
            default: {
                ShortPageViewData page = (ShortPageViewData) first;
                View view = (View) second;
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
