/*
 * When run, builds a horizontal gradient across the measured width of the whole text, applies it
 * as a GradientSpan over start to end of the spannable, and then sets that spannable on the text
 * view.
 */
package selsano.view.utils.extensions;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatTextView;

public final class GradientTextRunnable implements Runnable {

	public final AppCompatTextView textView;

	public final String text;

	public final int[] colors;

	public final SpannableString spannable;

	public final int start;

	public final int end;

	public GradientTextRunnable(AppCompatTextView textView, String text, int[] colors, SpannableString spannable, int start, int end) {
		this.textView = textView;
		this.text = text;
		this.colors = colors;
		this.spannable = spannable;
		this.start = start;
		this.end = end;
	}

	@Override
	public final void run() {
		float textWidth = this.textView.getPaint().measureText(this.text);
		float textSize = this.textView.getTextSize();
		// The gradient runs from x 0 to the text width plus 15 px. A null positions array spaces
		// the colors evenly, and CLAMP holds the edge colors beyond the ends. For example, 200 px
		// of text gives a gradient ending at 215.
		LinearGradient textColor = new LinearGradient(0.0F, 0.0F, textWidth + 15.0F, 0.0F, this.colors, (float[])null, Shader.TileMode.CLAMP);
		// With exclusive-exclusive, text inserted at either edge of the range does not take the
		// gradient.
		this.spannable.setSpan(new GradientSpan(textColor), this.start, this.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.textView.setText(this.spannable);
	}

}
