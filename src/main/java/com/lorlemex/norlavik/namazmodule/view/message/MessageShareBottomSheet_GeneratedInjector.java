package com.lorlemex.norlavik.namazmodule.view.message;

/**
 * Field injection entry for MessageShareBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface MessageShareBottomSheet_GeneratedInjector {
    void injectMessageShareBottomSheet(MessageShareBottomSheet messageShareBottomSheet);
}
