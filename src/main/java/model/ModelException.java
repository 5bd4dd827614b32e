/*
 * Unchecked exception that carries a message and, optionally, the cause that triggered it.
 */
package model;

/** A Model Exception **/
public final class ModelException extends RuntimeException {
    public ModelException(String str) {
        super(str);
    }
    public ModelException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
