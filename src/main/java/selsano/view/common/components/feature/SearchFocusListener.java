/*
 * Focus listener whose kind picks the handler. Kind 0 forwards to CustomSearchView.onFocusChanged
 * with a callback, binding and search view. Any other kind launches an InputFocusBlock in a
 * lifecycle coroutine scope, carrying the edit text, its layout and the new focus state.
 */
package selsano.view.common.components.feature;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import coroutines.CoroutineLauncher;
import app.binding.SearchBinding;
import kotlin.jvm.functions.Function1;
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Untyped so one class serves both kinds; the objects passed must match the casts for the
     * chosen kind, or onFocusChange throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final ViewGroup container;

    public SearchFocusListener(Object first, Object second, ViewGroup container, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.container = container;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0:
                CustomSearchView.onFocusChanged((Function1) first, (SearchBinding) second, (CustomSearchView) container, hasFocus);
                return;
            default:
                androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner = (androidx.lifecycle.LifecycleCoroutineScope) first;
                AppCompatEditText appCompatEditText = (AppCompatEditText) second;
                TextInputLayout textInputLayout = (TextInputLayout) container;

                CoroutineLauncher.launch(lifecycleOwner, null, null, new InputFocusBlock(appCompatEditText, textInputLayout, hasFocus, null, 1), 3);
        }
    }
}
