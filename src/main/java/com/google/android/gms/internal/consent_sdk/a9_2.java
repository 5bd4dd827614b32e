/*
 * Abstract IOException subtype with no members of its own.
 */
package com.google.android.gms.internal.consent_sdk;

import java.io.IOException;

public abstract class a9_2 extends IOException {
}
