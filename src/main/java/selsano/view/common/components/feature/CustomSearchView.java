/*
 * Wraps a search field layout that holds an edit text, a clear icon, a cancel text and a container
 * whose background shows focus. The constructor resolves those four views into a SearchBinding,
 * sets a hint from the styled attributes and attaches click listeners. setupInput adds focus,
 * editor-action and text-change handling afterwards. The static helpers take the binding and the
 * view as arguments, and either clear the text or switch the container background through
 * setBorderWhenFocus.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.SearchBinding;
import app.events.ViewFinder;
import listeners.ClickListener;
import selsano.view.R;
import errors.ErrorReporter;
import styleable.StyleableIds;

public final class CustomSearchView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    public final SearchBinding binding;

    public CustomSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_search, this, false);
        addView(inflate);

        // i tracks the ID currently being looked up, so the failure path names the first missing
        // view.
        int i = R.id.edtSearch;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(R.id.edtSearch, inflate);
        if (appCompatEditText != null) {
            i = R.id.imgClean;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imgClean, inflate);
            if (imageView != null) {
                i = R.id.llSearch;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llSearch, inflate);
                if (linearLayout != null) {
                    i = R.id.tvCancel;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvCancel, inflate);
                    if (textView != null) {
                        SearchBinding searchBinding = new SearchBinding(
                                (FrameLayout) inflate, appCompatEditText, imageView, linearLayout, textView
                        );
                        this.binding = searchBinding;
                        // Index 0 of the attribute array supplies the hint; if that attribute is
                        // absent, getString returns null and no hint is shown. The array is
                        // recycled straight after this one read, and a later setupInput call
                        // overrides this hint.
                        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.searchViewAttrs);
                        appCompatEditText.setHint(obtainStyledAttributes.getString(0));
                        obtainStyledAttributes.recycle();
                        // The clear icon and the cancel text use one listener class, told apart by
                        // its last argument, while the edit text gets a separate listener.
                        imageView.setOnClickListener(new CustomSearchViewClickListener(binding, this, 0));
                        textView.setOnClickListener(new CustomSearchViewClickListener(binding, this, 1));
                        appCompatEditText.setOnClickListener(new ClickListener(this, 28));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup fails. If fail returns, throw null raises a
        // NullPointerException.
        String resourceName = inflate.getResources().getResourceName(i);
        ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
        throw null;
    }

    public final SearchBinding getBinding() {
        return this.binding;
    }

    /**
     * Empties the field and puts back the unfocused background.
     */
    public static void clearText(SearchBinding searchBinding, CustomSearchView customSearchView) {
        searchBinding.editText.setText("");
        customSearchView.setBorderWhenFocus(false);
    }

    /**
     * Has the same body as clearText: it empties the field and sets the unfocused background.
     */
    public static void clearTextUnfocused(SearchBinding searchBinding, CustomSearchView customSearchView) {
        searchBinding.editText.setText("");
        customSearchView.setBorderWhenFocus(false);
    }

    public static void focusBorder(CustomSearchView customSearchView) {
        customSearchView.setBorderWhenFocus(true);
    }

    // Reports whether the field just gained focus while empty.
    public static void onFocusChanged(kotlin.jvm.functions.Function1 function1, SearchBinding searchBinding, CustomSearchView customSearchView, boolean hasFocus) {
        CharSequence text;
        // Short-circuit evaluation means the text is not read when focus is lost. Gaining focus
        // with "" gives true, gaining focus with "abc" gives false, and losing focus always gives
        // false.
        boolean isEmpty = hasFocus && (text = searchBinding.editText.getText()) != null && text.length() == 0;
        function1.invoke(Boolean.valueOf(isEmpty));
        // The background follows focus, and it is updated after the callback has run.
        customSearchView.setBorderWhenFocus(hasFocus);
    }

    /**
     * true selects the search_border drawable and false selects bg_search.
     */
    private final void setBorderWhenFocus(boolean focused) {
        SearchBinding searchBinding = this.binding;
        if (focused) {
            searchBinding.searchContainer.setBackgroundResource(R.drawable.search_border);
        } else {
            searchBinding.searchContainer.setBackgroundResource(R.drawable.bg_search);
        }
    }

    public final void setText(String str) {
        this.binding.editText.setText(str);
    }

    public final void setupInput(int hint, boolean isWatcherEnabled, kotlin.jvm.functions.Function1 onEmptyStateChanged, kotlin.jvm.functions.Function1 onTextChanged, kotlin.jvm.functions.Function1 onFocusChanged) {
        SearchBinding searchBinding = this.binding;

        // With isWatcherEnabled false, neither the focus listener nor the editor-action listener
        // is set, and onFocusChanged is not used at all. The text watcher below is still added and
        // receives the flag.
        if (isWatcherEnabled) {
            searchBinding.editText.setOnFocusChangeListener(new SearchFocusListener(onEmptyStateChanged, searchBinding, this, 0));
            searchBinding.editText.setOnEditorActionListener(new SearchEditorActionListener(
                    searchBinding, onFocusChanged, this));
        }

        AppCompatEditText appCompatEditText = searchBinding.editText;
        // setHint(int) takes a string resource ID and replaces the hint read from attributes in
        // the constructor.
        appCompatEditText.setHint(hint);

        // addTextChangedListener adds to the existing watchers rather than replacing them, so
        // every setupInput call registers one more watcher. The focus and editor-action setters
        // above replace their listeners instead.
        appCompatEditText.addTextChangedListener(new SearchTextWatcher(
                searchBinding, onTextChanged, isWatcherEnabled, onEmptyStateChanged));
    }

}
