/*
 * Builds a bubble view. The constructor inflates the bubble layout, takes its first child as the
 * RotationLayout that holds the text view, sets a white-tinted BubbleBackgroundDrawable as the
 * background and styles the text. setBubbleBackground accepts any drawable and copies that
 * drawable's padding onto the layout, so the content sits inside the bubble.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.maps.android.ui.RotationLayout;

import selsano.view.R;

/**
 * Bubble shaped layout for a text content.
 */
public final class TextBubble {

    @Nullable
    public final RotationLayout rotationLayout;

    @NonNull
    public final Context context;

    @Nullable
    public TextView textView;

    @NonNull
    public final ViewGroup bubbleLayout;

    /**
     * Create a new TextBubble object.
     * @param context The Context is used to retrieve the style and drawable from.
     */
    public TextBubble(@NonNull final Context context) {
        super();
        this.context = context;
        final BubbleBackgroundDrawable bubbleBackgroundDrawable = new BubbleBackgroundDrawable(context);
        this.bubbleLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        // The layout's first child must be a RotationLayout, or the cast and the lookup below
        // fail.
        this.rotationLayout = (RotationLayout) bubbleLayout.getChildAt(0);
        this.textView = (TextView) rotationLayout.findViewById(R.id.amu_text);
        bubbleBackgroundDrawable.overlayColor = Color.WHITE;

        // Padding is read from the drawable here, so the layout must already be inflated before
        // this call.
        this.setBubbleBackground(bubbleBackgroundDrawable);
        if (null != textView) {
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    @SuppressWarnings("deprecation")
    public final void setBubbleBackground(Drawable drawable) {
        this.bubbleLayout.setBackgroundDrawable(drawable);

        // rect starts at all zeros, so a drawable that reports no padding leaves the layout with
        // none.
        Rect rect = new Rect();
        drawable.getPadding(rect);
        this.bubbleLayout.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
