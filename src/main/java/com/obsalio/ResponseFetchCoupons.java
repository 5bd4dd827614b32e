package com.obsalio;

import com.obsalio.data.NMCouponDetail;

import java.util.List;

import annotations.JsonName;
import annotations.ProfileField;

/**
 * Reply to RequestFetchCoupons; the coupon list is read from "cps".
 */
public final class ResponseFetchCoupons extends ResponseBase {
    @ProfileField
    @JsonName("cps")
    private List<NMCouponDetail> coupons;

    public final List<NMCouponDetail> getCoupons() {
        return this.coupons;
    }
}
