/*
 * Zero-argument function bound to a message-share sheet: kind 0 runs shareMessageText and any
 * other kind runs shareScreenshot. Both branches return Unit, which satisfies Kotlin's Function0
 * contract.
 */
package com.lorlemex.norlavik.namazmodule.view.message;


public final class MessageShareProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MessageShareBottomSheet sheet;

    public MessageShareProvider(MessageShareBottomSheet messageShareBottomSheet, int i6) {
        this.kind = i6;
        this.sheet = messageShareBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sheet.shareMessageText(); return kotlin.Unit.INSTANCE;
            default:
                this.sheet.shareScreenshot(); return kotlin.Unit.INSTANCE;
        }
    }
}
