/*
 * Stores the register sheet's root and views exactly as passed in. Nothing is looked up here, so
 * the caller must supply the views in parameter order.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the register invitation sheet: its two buttons and the divider line.
 */
public final class BottomSheetRegisterBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatButton btnNotNow;

    public final AppCompatButton btnRegister;

    public final View viewLine;

    /**
     * The two buttons share a type, so swapping btnNotNow and btnRegister still compiles. Each
     * field would then name the other button.
     */
    public BottomSheetRegisterBinding(ConstraintLayout root, AppCompatButton btnNotNow, AppCompatButton btnRegister, View viewLine) {
        this.root = root;
        this.btnNotNow = btnNotNow;
        this.btnRegister = btnRegister;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
