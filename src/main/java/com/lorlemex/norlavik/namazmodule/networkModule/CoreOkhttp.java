/*
 * Marker annotation with no members; CLASS retention keeps it in class files but not at run time.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CoreOkhttp {
}
