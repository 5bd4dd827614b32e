package com.lorlemex.norlavik.namazmodule.view.zikir;

/**
 * Field injection entry for EditZikirFragment. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface EditZikirFragment_GeneratedInjector {
    void injectEditZikirFragment(EditZikirFragment editZikirFragment);
}
