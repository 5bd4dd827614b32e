/*
 * A one-shot global-layout listener: on the first layout pass it unregisters itself and then runs
 * the callback.
 */
package selsano.view.utils.extensions;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RemoveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final View view;

	public final kotlin.jvm.functions.Function0 callback;

	public RemoveLayoutListener(View view, kotlin.jvm.functions.Function0 callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public final void onGlobalLayout() {
		// Removed before the callback runs, so a layout triggered by the callback does not call it
		// again.
		this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		this.callback.invoke();
	}

}
