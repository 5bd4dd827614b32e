/*
 * Runs one of two district queries, chosen by kind, on the connection passed to invoke, using the
 * city id captured at construction; note that the constructor takes cityId first, then kind.
 */
package com.melvatec.pharmacysubapp.data.local;

import kotlin.jvm.functions.Function1;
public final class DistrictDaoIndexedCall implements Function1 {
    public final int kind;
    public final int cityId;

    public DistrictDaoIndexedCall(int cityId, int kind) {
        this.kind = kind;
        this.cityId = cityId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                w2.a_2 _connection = (w2.a_2) obj;
                return DistrictDao_Impl.queryCityById(this.cityId, _connection);
            case 1:
                w2.a_2 _connection2 = (w2.a_2) obj;
                return DistrictDao_Impl.queryCitiesByCityId(this.cityId, _connection2);
            // Any other kind first casts the argument to Integer, which throws ClassCastException
            // for a connection, and then always throws, naming cityId as the missing index.
            default:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.cityId + ".");
        }
    }
}
