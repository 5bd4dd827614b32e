/*
 * Keeps a search field's clear and action buttons in step with its text and forwards each
 * completed edit to callbacks. After every edit it shows both buttons only when there is text,
 * passes the full text on, and, when enabled, reports whether the field is now empty.
 */
package selsano.view.common.components.feature;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.SearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchBinding binding;
    public final Function1<String, Unit> onTextChanged;
    /**
     * When false, onEmptyChanged is never invoked.
     */
    public final boolean emptyCallbackEnabled;
    public final Function1<Boolean, Unit> onEmptyChanged;

    public SearchTextWatcher(SearchBinding searchBinding, Function1<String, Unit> onTextChanged, boolean emptyCallbackEnabled, Function1<Boolean, Unit> onEmptyChanged) {
        this.binding = searchBinding;
        this.onTextChanged = onTextChanged;
        this.emptyCallbackEnabled = emptyCallbackEnabled;
        this.onEmptyChanged = onEmptyChanged;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable skips everything, including both callbacks.
        if (s != null) {
            // Both buttons are GONE, taking no space, while the text is empty.
            this.binding.clearButton.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            this.binding.actionView.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            this.onTextChanged.invoke(s.toString());
            if (this.emptyCallbackEnabled) {
                // Fires on every edit, not only when emptiness flips, so typing "a" then "ab"
                // reports false twice.
                this.onEmptyChanged.invoke(s.length() == 0);
            }
        }
    }

    /**
     * Only the after-edit hook does work; the before and during hooks are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
