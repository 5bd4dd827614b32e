/*
 * Declares resource string lookup, plain or formatted, and a language switch.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

public interface ResourceProvider {

    void  setLang(String lang);


    String getString(int resourceId);

    String getString(int resourceId, Object... formatArgs);
}
