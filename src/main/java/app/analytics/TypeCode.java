/*
 * Integer tag that picks how JsonBundleConverter stores a value type.
 */
package app.analytics;

public final class TypeCode
{
    public final int typeCode;

    public TypeCode(final int typeCode) {
        this.typeCode = typeCode;
    }
}
