package selsano.view.common.components.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.events.ClickListener;

/**
 * Text view that shows its text cut to COLLAPSED_MAX_LINES lines with an ellipsis, or in full when
 * expanded. A click toggles the state (ClickListener kind 3).
 */
public final class ExpandableTextView extends AppCompatTextView {

    public static final int COLLAPSED_MAX_LINES = 3;

    private boolean expanded;
    public Function1<? super Boolean, Unit> onExpandChanged;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        updateText();
        setOnClickListener(new ClickListener(this, 3));
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    // The new state is shown at once; the listener is not called here.
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateText();
    }

    public void updateText() {
        setMaxLines(this.expanded ? Integer.MAX_VALUE : COLLAPSED_MAX_LINES);
        setEllipsize(this.expanded ? null : TextUtils.TruncateAt.END);
    }

    public void setOnExpandStateChangeListener(Function1<? super Boolean, Unit> listener) {
        this.onExpandChanged = listener;
    }

    public static void toggleExpanded(ExpandableTextView view) {
        view.setExpanded(!view.expanded);
        if (view.onExpandChanged != null) {
            view.onExpandChanged.invoke(view.expanded);
        }
    }
}
