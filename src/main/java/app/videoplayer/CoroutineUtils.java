package app.videoplayer;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.result.CoroutineResults;

import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import selsano.view.R;

/**
 * Base of the home page's content-data states: IdleState, LoadSuccessState and LoadErrorState
 * (app.model2), and app.error2.Failure. UiSuccess also stands in the CoroutineResults family (beside
 * InitialState and NetworkErrorState), so this base is one of its kinds.
 */
public abstract class CoroutineUtils extends CoroutineResults {

    /**
     * Realtime validation of a login form field (LoginFragment.attachRealtimeValidation): once the
     * user types into it again, the field loses the error look LoginFragment.showError gave it (blue
     * hint, normal background, as clearError). Nothing happens once scope is cancelled, so it
     * stops with the view's lifecycle.
     */
    public static void bindValidation(EditText editText, CoroutineScope scope, TextInputLayout layout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!CoroutineScopeKt.isActive(scope) || s == null || s.length() == 0) {
                    return;
                }
                layout.setHintTextColor(ContextCompat.getColorStateList(layout.getContext(), R.color.hint_color_blue));
                layout.setBackgroundResource(R.drawable.bg_login_register_titles);
            }
        });
    }

    /**
     * Gives the field's hint the colours (the suspending tint step whose state TintSuspendLambda
     * keeps); set at once, so it never suspends.
     */
    public static Object applyTint(TextInputLayout layout, ColorStateList colors, boolean animate, kotlin.coroutines.Continuation<?> completion) {
        layout.setHintTextColor(colors);
        return kotlin.Unit.INSTANCE;
    }
}
