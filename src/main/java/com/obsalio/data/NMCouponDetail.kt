/*
 * Gson model of a coupon keyed by the short JSON names cid, name, code, ad and ed; every field is
 * nullable, so missing keys stay null.
 */
package com.obsalio.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal
data class NMCouponDetail(
    @Expose @SerializedName("cid") val couponId: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("ad") val assignDate: Long? = null,
    @Expose @SerializedName("ed") val expireDate: Long? = null
)
