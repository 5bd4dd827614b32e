/*
 * An empty final class with no fields or methods, only the implicit public no-argument
 * constructor.
 */
package app.core2;

public final class WeConstants {
}
