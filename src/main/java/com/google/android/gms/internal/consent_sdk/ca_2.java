/*
 * Adds no members to aa_2, so all of its behavior comes from that superclass.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ca_2 extends aa_2 {
}
