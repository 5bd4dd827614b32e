package com.obsalio.data

import serialization.JsonName
import serialization.ProfileField

internal
data class NMCouponDetail(
    @ProfileField @JsonName("cid") val couponId: String? = null,
    @ProfileField @JsonName("name") val name: String? = null,
    @ProfileField @JsonName("code") val code: String? = null,
    @ProfileField @JsonName("ad") val assignDate: Long? = null,
    @ProfileField @JsonName("ed") val expireDate: Long? = null
)
