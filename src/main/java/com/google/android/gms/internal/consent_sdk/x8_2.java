/*
 * A subtype of y8_2 that adds no methods and keeps its list contract unchanged.
 */
package com.google.android.gms.internal.consent_sdk;

public interface x8_2 extends y8_2 {
}
