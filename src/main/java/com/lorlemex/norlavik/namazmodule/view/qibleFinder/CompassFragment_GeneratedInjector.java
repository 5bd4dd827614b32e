package com.lorlemex.norlavik.namazmodule.view.qibleFinder;

/**
 * Field injection entry for CompassFragment. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface CompassFragment_GeneratedInjector {
    void injectCompassFragment(CompassFragment compassFragment);
}
