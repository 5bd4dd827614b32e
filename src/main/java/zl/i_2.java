/*
 * Adds two property modifier queries, isConst and isLateinit, on top of the callable queries
 * inherited from b_2.
 */
package zl;

public interface i_2 extends b_2 {
    boolean isConst();

    boolean isLateinit();
}
