package com.google.android.datatransport.runtime.scheduling.persistence;

/** Stand-in: the success listener of a consent info request as the consent SDK's g4_2 takes it (not Firebase's); nothing is called on it. */
public final class j_2 {
}
