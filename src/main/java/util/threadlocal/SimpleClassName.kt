/*
 * Gives any object's runtime Java simple class name, which is empty for anonymous classes.
 */
package util.threadlocal

val Any.simpleClassName: String
    get() = this.javaClass.simpleName
