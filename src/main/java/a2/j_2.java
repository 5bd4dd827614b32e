package a2;

import app.binding.ActionSheetBinding;

/**
 * End step of a height animation; kind 24 (the only one used, TextHeightAdjuster) limits the
 * collapsed description text to two lines.
 */
public final class j_2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke() {
        ActionSheetBinding binding = (ActionSheetBinding) target;
        binding.textTopInfo.setMaxLines(2);
        return kotlin.Unit.INSTANCE;
    }
}
