package com.melvatec.pharmacysubapp.data.local;

import app.result.o_2;

import java.util.List;

import jl.d_2;

/**
 * Each method has the compiled suspending-call shape: the last parameter is the continuation, and
 * the Object return carries the result.
 */
public interface DistrictDao {
    Object getCityById(int cityId, d_2<? super DistrictEntity> continuation);

    Object getAllCities(d_2<? super List<DistrictEntity>> continuation);

    Object getCitiesByCityId(int cityId, d_2<? super List<DistrictEntity>> continuation);

    Object insertDistrict(List<DistrictEntity> list, d_2<? super o_2> continuation);

    Object getSavedDistricts(d_2<? super List<DistrictEntity>> continuation);

    Object searchDistricts(String str, d_2<? super List<DistrictEntity>> continuation);

    Object updateIsSaved(int id, boolean isSaved, d_2<? super o_2> continuation);
}
