/*
 * Resume point for CoroutineUtils.applyTint: on resumption it saves the incoming result, sets the
 * top bit of label and calls applyTint again with itself as the continuation.
 */
package selsano.view.utils.extensions;

import android.content.res.ColorStateList;

import com.google.android.material.textfield.TextInputLayout;

import app.videoplayer.CoroutineUtils;
import coroutine.impl.ContinuationBase;

public final class TintSuspendLambda extends ContinuationBase {

    public Object result;

    public int label;

    public ColorStateList colorStateList;

    public TextInputLayout inputLayout;

    public TintSuspendLambda(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the sign bit, so label turns negative while its lower 31 bits stay as they
        // were.
        this.label |= 0x80000000;
        return CoroutineUtils.applyTint(null, null, false, this);
    }
}
