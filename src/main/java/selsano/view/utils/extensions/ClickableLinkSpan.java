/*
 * A clickable text span that hands its data to a callback on tap, with type choosing how. Type 0
 * treats data as a String and passes it to the callback. Any other type reads the URL of a URLSpan
 * and passes it through a ViewStateHandler.
 */
package selsano.view.utils.extensions;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import selsano.view.features.discover.presentation.ViewStateHandler;

public final class ClickableLinkSpan
extends ClickableSpan {

	public final int type;

	public final kotlin.jvm.functions.Function1 callback;

	public final Object data;

	public ClickableLinkSpan(int type, Object data, kotlin.jvm.functions.Function1 callback) {
		this.type = type;
		this.callback = callback;
		this.data = data;
	}

	@Override
	public final void onClick(View view) {
		int type = this.type;
		switch (type) {
			case 0: {
				String link = (String) this.data;
				this.callback.invoke(link);
				break;
			}
			default: {
				((ViewStateHandler) this.callback).invoke(((URLSpan)this.data).getURL());
				break;
			}
		}
	}


	@Override
	public void updateDrawState(TextPaint textPaint) {
		switch (this.type) {
			case 0: {
				// super applies the link color and underline, and type 0 sets the underline again
				// explicitly.
				super.updateDrawState(textPaint);
				textPaint.setUnderlineText(true);
				break;
			}
			default: {
				super.updateDrawState(textPaint);
				break;
			}
		}
	}
}
