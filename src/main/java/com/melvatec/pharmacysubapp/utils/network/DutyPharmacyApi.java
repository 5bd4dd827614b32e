package com.melvatec.pharmacysubapp.utils.network;

import com.melvatec.pharmacysubapp.data.model.GetCitiesResponse;
import com.melvatec.pharmacysubapp.data.model.GetHolidayResponse;
import com.melvatec.pharmacysubapp.data.model.GetHospitalByDistrictResponseModel;
import com.melvatec.pharmacysubapp.data.model.GetHospitalsByLocationResponseModel;
import com.melvatec.pharmacysubapp.data.model.GetPharmaciesResponseModel;
import com.melvatec.pharmacysubapp.data.model.GetSponsorAdvertisementResponseModel;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import um.s_2;
import retrofit2.http.Query;
public interface DutyPharmacyApi {
  /**
   * The appName argument pairs with the {appName} placeholder in the path by name.
   */
  @GET("api/sponsoradvertisement/{appName}")
  Object getSponsorAdvertisement(@s_2("appName") String appName,
      Continuation<? super Response<GetSponsorAdvertisementResponseModel>> continuation);

  @GET("api/cities")
  Object getCityList(Continuation<? super Response<GetCitiesResponse>> continuation);

  /**
   * The datetimeString parameter is sent under the name "date".
   */
  @GET("api/settings/holiday")
  Object getHolidays(@Query("date") String datetimeString, Continuation<? super Response<GetHolidayResponse>> continuation);

  /**
   * The pharmacy and hospital location lookups use the same lat, lon and radius names.
   */
  @GET("api/poi/geo")
  Object getDutyPharmaciesWithLatLon(
    @Query("lat") double lat,
    @Query("lon") double lon,
    @Query("radius") int radius,
    Continuation<? super Response<GetPharmaciesResponseModel>> continuation
  );

  /**
   * Here districtId fills the path placeholder, while getHospitalsByDistrict sends it outside the
   * path.
   */
  @GET("api/poi/district/{districtId}")
  Object getDutyPharmaciesWithCityAndDistrict(@s_2("districtId") int districtId,
      Continuation<? super Response<GetPharmaciesResponseModel>> continuation);

  @GET("api/hospital/by-location")
  Object getHospitalsByLocation(
    @Query("lat") double lat,
    @Query("lon") double lon,
    @Query("radius") int radius,
    Continuation<? super Response<GetHospitalsByLocationResponseModel>> continuation
  );

  /**
   * This path has no placeholder, so districtId is sent under its own name.
   */
  @GET("api/hospital/by-district")
  Object getHospitalsByDistrict(@Query("districtId") int districtId,
      Continuation<? super Response<GetHospitalByDistrictResponseModel>> continuation);
}
