/*
 * A random-access List type whose zzd takes a size and returns another y8_2.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.List;
import java.util.RandomAccess;

public interface y8_2 extends List, RandomAccess {
   y8_2 zzd(int size);
}
