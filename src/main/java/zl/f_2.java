package zl;

/**
 * A property description (i_2) that g_2 joins with a no-argument function.
 */
public interface f_2 extends i_2 {
}
