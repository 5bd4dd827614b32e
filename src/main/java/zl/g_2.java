package zl;

import tl.Function0;

/**
 * Joins f_2 and a no-argument Function0, and declares nothing itself.
 */
public interface g_2 extends f_2, Function0 {}
