/*
 * A character style that paints the covered text with a fixed LinearGradient by setting it as the
 * paint's shader, which takes the place of the plain color.
 */
package selsano.view.utils.extensions;

import android.graphics.LinearGradient;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class GradientSpan
extends CharacterStyle {

	public final LinearGradient gradient;

	public GradientSpan(LinearGradient gradient) {
		this.gradient = gradient;
	}

	@Override
	public final void updateDrawState(TextPaint textPaint) {
		textPaint.setShader(this.gradient);
	}
}
