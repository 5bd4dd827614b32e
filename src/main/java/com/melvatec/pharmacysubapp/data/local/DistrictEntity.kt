/*
 * Defines one row of the `districts` table, which DistrictDao_Impl binds and reads column by
 * column in the declared order.
 */
package com.melvatec.pharmacysubapp.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melvatec.pharmacysubapp.utils.extentions.turkishCharFix

/**
 * searchName defaults to turkishCharFix of districtName, then ", ", then turkishCharFix of
 * cityName; isSaved starts false.
 */
@Entity(tableName = "districts")
class DistrictEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "cityId")
    val cityId: Int,
    @ColumnInfo(name = "districtName")
    val districtName: String,
    @ColumnInfo(name = "cityName")
    val cityName: String,
    @ColumnInfo(name = "searchName")
    val searchName: String = districtName.turkishCharFix() + ", " + cityName.turkishCharFix(),
    @ColumnInfo(name = "latitude")
    val latitude: Double,
    @ColumnInfo(name = "longitude")
    val longitude: Double,
    @ColumnInfo(name = "isSaved")
    var isSaved: Boolean = false,
)
