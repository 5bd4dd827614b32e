/*
 * Editor action listener for the search input. On a search, send or done action, or a hardware
 * Enter press, it passes non-empty text to onSubmit. It then calls a helper with the view's
 * context and the input, and clears the input's focus.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.SearchBinding;
import kotlin.jvm.functions.Function1;
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBinding state;
    public final Function1 onSubmit;
    public final CustomSearchView searchView;

    public SearchEditorActionListener(SearchBinding state, Function1 onSubmit, CustomSearchView searchView) {
        this.state = state;
        this.onSubmit = onSubmit;
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultValue = CustomSearchView.DEFAULT_VALUE;

        // Accepts the search, send and done IME actions, and a hardware Enter on key down only, so
        // releasing the key does not submit twice.
        if (!(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN))) {
            // Returning false leaves other actions to the editor's default handling.
            return false;
        }

        AppCompatEditText appCompatEditText = state.searchInput;
        Editable text = appCompatEditText.getText();
        boolean empty = true;

        String str = null;

        if (text != null) {
            str = text.toString();
        }

        // Null text and zero-length text both count as empty; text of only spaces is not empty and
        // is submitted.
        if (str != null && str.length() != 0) {
            empty = false;
        }
        if (!empty) {
            String string = String.valueOf(appCompatEditText.getText());
            onSubmit.invoke(string);
        }

        // These steps run whether or not text was submitted, so an empty search still drops focus.
        Context context = this.searchView.getContext();
        context.getClass();
        com.google.android.material.datepicker.e_2.q(context, appCompatEditText);
        appCompatEditText.clearFocus();
        // True marks the action as consumed.
        return true;
    }
}
