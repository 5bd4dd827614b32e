/*
 * Horizontal menu whose buttons are rebuilt from data. The constructor inflates view_top_menu,
 * uses its root LinearLayout as both group and container of the binding, and converts a margin of
 * 15 with UtilKt.dpToPx. setData clears the container and adds one TopMenuButtonView per entry,
 * each wired to a ClickDispatcher that receives this view, the button and its data.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.LinearGroupBinding;
import com.lorlemex.norlavik.namazmodule.view.base.ClickDispatcher;
import com.lorlemex.norlavik.namazmodule.view.base.UtilKt;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

import selsano.view.R;

public final class TopMenuView extends LinearLayout {
    public TopMenuButtonView selectedButton;
    public Function1 clickListener;
    public final LinearGroupBinding binding;
    /**
     * Applied to both sides of each button, so neighbours sit twice this apart: with 30 px,
     * buttons are 60 px apart with 30 px at each end.
     */
    public final int itemMargin;

    public TopMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_top_menu, this, false);
        addView(inflate);
        if (inflate != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            // The same LinearLayout is passed twice, so group and container refer to one view.
            this.binding = new LinearGroupBinding(linearLayout, linearLayout, 0);
            Resources resources = context.getResources();
            this.itemMargin = (int) UtilKt.dpToPx(15.0f, resources);
            return;
        }
        ErrorReporter.report("rootView");
        throw null;
    }

    public final void setData(TopMenuViewData topMenuViewData) {
        LinearGroupBinding linearGroupBinding = this.binding;
        ((LinearLayout) linearGroupBinding.group).setClickable(true);
        ViewGroup container = linearGroupBinding.container;
        // Clearing first makes repeated setData calls replace the buttons instead of appending to
        // them.
        container.removeAllViews();
        // Buttons appear in list order; an empty list leaves the menu empty.
        for (TopMenuButtonViewData topMenuButtonViewData : (List<TopMenuButtonViewData>) topMenuViewData.buttons) {
            TopMenuButtonView topMenuButtonView = new TopMenuButtonView(Objects.requireNonNull(getContext()));
            topMenuButtonView.setData(topMenuButtonViewData);
            topMenuButtonView.setOnClickListener(new ClickDispatcher(this, topMenuButtonView, topMenuButtonViewData, 5));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = layoutParams.leftMargin = this.itemMargin;
            topMenuButtonView.setLayoutParams(layoutParams);
            container.addView(topMenuButtonView);
        }
    }

    /**
     * This overload takes a Function1, so it sits beside
     * View.setOnClickListener(OnClickListener) without overriding it.
     */
    public final void setOnClickListener(Function1 clickCallback) {
        this.clickListener = clickCallback;
    }
}
