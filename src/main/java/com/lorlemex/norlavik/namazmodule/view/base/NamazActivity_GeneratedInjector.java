package com.lorlemex.norlavik.namazmodule.view.base;

/**
 * Field injection entry for NamazActivity. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface NamazActivity_GeneratedInjector {
    void injectNamazActivity(NamazActivity namazActivity);
}
