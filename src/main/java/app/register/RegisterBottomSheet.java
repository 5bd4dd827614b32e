package app.register;

import android.os.Bundle;
import android.view.View;

import app.binding.BottomSheetRegisterBinding;
import app.core2.BaseBottomSheetFragment;

/**
 * Sheet shown to a guest who taps follow or save: "register" closes it and runs onRegister (the
 * callers' way to the login screen), "not now" only closes it.
 */
public final class RegisterBottomSheet extends BaseBottomSheetFragment {
    private final kotlin.jvm.functions.Function0 onRegister;

    public RegisterBottomSheet(kotlin.jvm.functions.Function0 onRegister) {
        super(BottomSheetRegisterInflater.INSTANCE);
        this.onRegister = onRegister;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BottomSheetRegisterBinding binding = (BottomSheetRegisterBinding) getBinding();
        binding.btnRegister.setOnClickListener(v -> {
            dismiss();
            onRegister.invoke();
        });
        binding.btnNotNow.setOnClickListener(v -> dismiss());
    }
}
