package com.lorlemex.norlavik.namazmodule.view.base;

/**
 * Field injection entry for BaseFragment. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface BaseFragment_GeneratedInjector {
    void injectBaseFragment(BaseFragment baseFragment);
}
