package com.melvatec.pharmacysubapp.data.local;

import kotlin.Unit;
import java.util.List;

import kotlin.coroutines.Continuation;
/**
 * Each method has the compiled suspending-call shape: the last parameter is the continuation, and
 * the Object return carries the result.
 */
public interface DistrictDao {
    Object getCityById(int cityId, Continuation<? super DistrictEntity> continuation);

    Object getAllCities(Continuation<? super List<DistrictEntity>> continuation);

    Object getCitiesByCityId(int cityId, Continuation<? super List<DistrictEntity>> continuation);

    Object insertDistrict(List<DistrictEntity> list, Continuation<? super Unit> continuation);

    Object getSavedDistricts(Continuation<? super List<DistrictEntity>> continuation);

    Object searchDistricts(String str, Continuation<? super List<DistrictEntity>> continuation);

    Object updateIsSaved(int id, boolean isSaved, Continuation<? super Unit> continuation);
}
