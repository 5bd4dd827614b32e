package com.google.android.gms.internal.ads;

/**
 * A loaded consent form, as the consent request of m_2.D returns it.
 */
public final class kr {
}
