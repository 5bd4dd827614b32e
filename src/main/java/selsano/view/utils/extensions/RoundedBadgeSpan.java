/*
 * Replaces its text range with the same text drawn on a rounded background drawable. getSize
 * reserves room for margins and padding, and draw lays out the background and the text inside that
 * width.
 */
package selsano.view.utils.extensions;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ReplacementSpan;

public final class RoundedBadgeSpan
extends ReplacementSpan {

	public final GradientDrawable background;

	public final int paddingLeft;

	public final int paddingRight;

	public final int offsetTop;

	public final int offsetBottom;

	public final int marginLeft;

	public final int marginRight;

	/**
	 * Spacing is fixed in pixels: 20 of padding on each side of the text, 6 above and below it,
	 * and a 6 margin on each side.
	 */
	public RoundedBadgeSpan(GradientDrawable background, GradientDrawable alternateBackground) {
		this.background = background;
		this.paddingLeft = 20;
		this.paddingRight = 20;
		this.offsetTop = 6;
		this.offsetBottom = 6;
		this.marginLeft = 6;
		this.marginRight = 6;
	}

	@Override
	public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		float textWidth = paint.measureText(text, start, end);
		float centerY = (float)(top + bottom) / 2.0F;
		x = x + (float)this.marginLeft;
		float rectLeft = x + (float)this.paddingLeft;
		// Named width, but it holds the right edge in canvas coordinates. For example, with x 0
		// and 100 px of text, the left edge is 6, the text starts at 26 and the right edge is 146,
		// leaving 6 of the 152 from getSize as the right margin.
		int width = (int)(textWidth + rectLeft + (float)this.paddingRight);
		// The background is centered on the line's vertical middle. For example, top 0, bottom 60
		// and text size 30 give a background from 9 to 51.
		int rectTop = (int)(centerY - paint.getTextSize() / 2.0F - (float)this.offsetTop);
		int rectBottom = (int)(paint.getTextSize() / 2.0F + centerY + (float)this.offsetBottom);
		GradientDrawable background = this.background;
		background.setBounds((int)x, rectTop, width, rectBottom);
		background.draw(canvas);
		canvas.drawText(text, start, end, rectLeft, (float)y, paint);
	}

	@Override
	public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		float textWidth = paint.measureText(text, start, end);
		// fm is left unchanged, so the line height comes from the text and not from the badge.
		return (int)((float)this.marginLeft + textWidth + (float)this.paddingLeft + (float)this.paddingRight + (float)this.marginRight);
	}
}
