/*
 * Draws its text twice at the same spot, first outlined with a stroke paint and then filled,
 * placed at the bottom-right of the view instead of through the normal TextView layout. Colors and
 * stroke width come from styled attributes at construction, and each setter updates the matching
 * paint and then invalidates. The height is fixed by font metrics plus vertical padding, and the
 * width is taken straight from the measure spec.
 */
package selsano.view.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import styleable.StyleableIds;

public final class StrokeTextView extends AppCompatTextView {

	public int strokeColor;

	public float strokeWidth;

	public int fillColor;

	public TextPaint strokePaint;

	public TextPaint fillPaint;

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		this.strokePaint = new TextPaint(this.getPaint());
		this.fillPaint = new TextPaint(this.getPaint());
		this.fillColor = this.getCurrentTextColor();

		// Indices are positions in the StyleableIds.StrokeTextView array: 0 is the fill color
		// (defaults to the current text color), 1 is the stroke color (defaults to 0, fully
		// transparent) and 2 is the stroke width (defaults to 0).
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.StrokeTextView, 0, 0);
		try {
			strokeColor = typedArray.getColor(1, 0);
			strokeWidth = typedArray.getDimension(2, 0.0f);
			fillColor = typedArray.getColor(0, this.getCurrentTextColor());
		} finally {
			// Recycled in finally, so the array is returned even if a getter throws.
			typedArray.recycle();
		}

		// Copying getPaint gives the typeface and text size in effect at construction time.
		TextPaint strokePaint = new TextPaint(this.getPaint());
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setColor(strokeColor);
		this.strokePaint = strokePaint;

		TextPaint fillPaint = new TextPaint(this.getPaint());
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(fillColor);
		this.fillPaint = fillPaint;

		// onDraw places the baseline itself, so font padding and gravity only affect the inherited
		// layout.
		this.setIncludeFontPadding(false);
		this.setGravity(Gravity.BOTTOM | Gravity.END);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		CharSequence text = this.getText();
		if (text != null) {
            String content = text.toString();
            if (content != null) {
                if (content.length() == 0) {
                    return;
                }
				float textWidth = getPaint().measureText(content);
				// Horizontal padding is not subtracted. For example, a 300 px view with 120 px of
				// text starts at 180, while text 350 px wide clamps to 0 and runs past the right
				// edge.
				float startX = getWidth() - textWidth;
				if (startX < 0) {
					startX = 0;
				}
				Paint.FontMetrics metrics = getPaint().getFontMetrics();
				// The baseline sits one descent above the bottom so descenders touch it. For
				// example, a height of 60 and a descent of 8 give 52.
				float startY = getHeight() - metrics.descent;
				// A stroke is centered on the glyph edge, so drawing the fill afterwards covers
				// the inner half and leaves the outer half of the outline visible.
				canvas.drawText(content, startX, startY, strokePaint);
				canvas.drawText(content, startX, startY, fillPaint);
            }
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Paint.FontMetricsInt metrics = this.getPaint().getFontMetricsInt();
		// ascent is negative, so this is the full line height. For example, ascent -40 and descent
		// 10 give 50, before padding is added. The text content and the height spec play no part.
		int height = metrics.descent - metrics.ascent;
		height += getPaddingTop();
		height += getPaddingBottom();
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	public final float getStrokeWidth() {
		return this.strokeWidth;
	}

	public final void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		this.strokePaint.setStrokeWidth(strokeWidth);
		invalidate();
	}

	public final int getFillColor() {
		return this.fillColor;
	}

	public final void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		this.fillPaint.setColor(fillColor);
		invalidate();
	}

	public final int getStrokeColor() {
		return this.strokeColor;
	}

	public final void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		this.strokePaint.setColor(strokeColor);
		invalidate();
	}
}
