package com.lorlemex.norlavik.namazmodule.view.home;

/**
 * Field injection entry for KibleHomeFragment. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface KibleHomeFragment_GeneratedInjector {
    void injectKibleHomeFragment(KibleHomeFragment kibleHomeFragment);
}
