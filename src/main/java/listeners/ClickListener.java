package listeners;

import android.view.View;

import selsano.view.common.components.feature.ApplicationItemSliderViewData;
import selsano.view.common.components.feature.ApplicationItemViewData;
import selsano.view.common.components.feature.CharacterViewData;
import selsano.view.common.components.feature.CustomSearchView;

/**
 * One click listener for several UI-kit views; the kind fixes the type of target. Only the kinds
 * the views set are here: 25 slider application item, 26 application item, 27 character, 28 the
 * search field (focused border).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 25: {
                ApplicationItemSliderViewData data = (ApplicationItemSliderViewData) target;
                data.onClick.invoke(data);
                return;
            }
            case 26: {
                ApplicationItemViewData data = (ApplicationItemViewData) target;
                data.getOnClick().invoke(data);
                return;
            }
            case 27: {
                CharacterViewData data = (CharacterViewData) target;
                data.getOnClick().invoke(data);
                return;
            }
            default:
                CustomSearchView.focusBorder((CustomSearchView) target);
                return;
        }
    }
}
