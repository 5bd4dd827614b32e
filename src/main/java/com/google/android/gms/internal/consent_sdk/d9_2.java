/*
 * The static initializer fixes a at 0 and reads x7_2.a into a local variable.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class d9_2 {
	public static final int a;

	static {
		a = 0;
		int value = x7_2.a;
	}
}
