/*
 * Wraps one update of a district's saved flag as a one-argument function: invoke casts its
 * argument to w2.a_2 and passes it, with the captured flag and id, to runUpdateIsSaved.
 */
package com.melvatec.pharmacysubapp.data.local;

import kotlin.jvm.functions.Function1;
public final class DistrictDaoQuery implements Function1 {
    public final boolean isSaved;
    public final int id;

    public DistrictDaoQuery(int id, boolean isSaved) {
        this.isSaved = isSaved;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int districtId = this.id;
        w2.a_2 _connection = (w2.a_2) obj;
        return DistrictDao_Impl.runUpdateIsSaved(this.isSaved, districtId, _connection);
    }
}
