/*
 * Formats an Integer as text through CodecAndPushHelper.formatDuration for ContentViewModel. Every
 * kind takes the same path: it unboxes the argument, so a null one throws NullPointerException,
 * and calls the static formatter.
 */
package app.detail;


import selsano.view.common.components.feature.CodecAndPushHelper;

public final class ValueMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ContentViewModel owner;

    public ValueMapper(ContentViewModel contentViewModel, int i) {
        this.kind = i;
        this.owner = contentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // getClass throws NullPointerException if resourceMapper is null, before the
                // static formatter runs; no instance is needed for the call itself.
                this.owner.resourceMapper.getClass();
                return CodecAndPushHelper.formatDuration(intValue);
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                this.owner.resourceMapper.getClass();
                return CodecAndPushHelper.formatDuration(intValue2);
            default:
                int intValue3 = ((Integer) obj).intValue();
                this.owner.resourceMapper.getClass();
                return CodecAndPushHelper.formatDuration(intValue3);
        }
    }
}
