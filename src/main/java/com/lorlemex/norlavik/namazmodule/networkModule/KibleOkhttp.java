/*
 * Marker annotation with CLASS retention that tags the client from ApiModule.getClient and the
 * client parameter of getApiServiceMobilApi.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KibleOkhttp {
}
