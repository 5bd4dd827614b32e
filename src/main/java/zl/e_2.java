/*
 * Adds function-specific modifier queries to b_2, also extends kotlin.Function, and redeclares
 * isSuspend unchanged.
 */
package zl;

public interface e_2 extends b_2, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
