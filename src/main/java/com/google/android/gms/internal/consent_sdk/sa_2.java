/*
 * Adds nothing to ta_2; r_2 keeps its dependency providers as sa_2 fields.
 */
package com.google.android.gms.internal.consent_sdk;

public interface sa_2 extends ta_2 {}
