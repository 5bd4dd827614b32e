package com.lorlemex.norlavik.namazmodule.view.location;

/**
 * Field injection entry for LocationBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface LocationBottomSheet_GeneratedInjector {
    void injectLocationBottomSheet(LocationBottomSheet locationBottomSheet);
}
