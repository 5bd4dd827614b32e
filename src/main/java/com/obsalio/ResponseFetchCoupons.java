/*
 * Reply to the coupon fetch, holding the coupon list Gson reads from the key "cps". getCoupons
 * returns null when that key is absent.
 */
package com.obsalio;

import com.obsalio.data.NMCouponDetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class ResponseFetchCoupons extends ResponseBase {
    @Expose
    @SerializedName("cps")
    private List<NMCouponDetail> coupons;

    public final List<NMCouponDetail> getCoupons() {
        return this.coupons;
    }
}
