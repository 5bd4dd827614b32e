package com.melvatec.pharmacysubapp.utils.network;

import com.melvatec.pharmacysubapp.data.model.GetCitiesResponse;
import com.melvatec.pharmacysubapp.data.model.GetHolidayResponse;
import com.melvatec.pharmacysubapp.data.model.GetHospitalByDistrictResponseModel;
import com.melvatec.pharmacysubapp.data.model.GetHospitalsByLocationResponseModel;
import com.melvatec.pharmacysubapp.data.model.GetPharmaciesResponseModel;
import com.melvatec.pharmacysubapp.data.model.GetSponsorAdvertisementResponseModel;

import kotlin.coroutines.Continuation;
import sm.t0_2;

import um.f_2;
import um.s_2;
import um.t_2;

public interface DutyPharmacyApi {
  /**
   * The appName argument pairs with the {appName} placeholder in the path by name.
   */
  @f_2("api/sponsoradvertisement/{appName}")
  Object getSponsorAdvertisement(@s_2("appName") String appName,
      Continuation<? super t0_2<GetSponsorAdvertisementResponseModel>> continuation);

  @f_2("api/cities")
  Object getCityList(Continuation<? super t0_2<GetCitiesResponse>> continuation);

  /**
   * The datetimeString parameter is sent under the name "date".
   */
  @f_2("api/settings/holiday")
  Object getHolidays(@t_2("date") String datetimeString, Continuation<? super t0_2<GetHolidayResponse>> continuation);

  /**
   * The pharmacy and hospital location lookups use the same lat, lon and radius names.
   */
  @f_2("api/poi/geo")
  Object getDutyPharmaciesWithLatLon(
    @t_2("lat") double lat,
    @t_2("lon") double lon,
    @t_2("radius") int radius,
    Continuation<? super t0_2<GetPharmaciesResponseModel>> continuation
  );

  /**
   * Here districtId fills the path placeholder, while getHospitalsByDistrict sends it outside the
   * path.
   */
  @f_2("api/poi/district/{districtId}")
  Object getDutyPharmaciesWithCityAndDistrict(@s_2("districtId") int districtId,
      Continuation<? super t0_2<GetPharmaciesResponseModel>> continuation);

  @f_2("api/hospital/by-location")
  Object getHospitalsByLocation(
    @t_2("lat") double lat,
    @t_2("lon") double lon,
    @t_2("radius") int radius,
    Continuation<? super t0_2<GetHospitalsByLocationResponseModel>> continuation
  );

  /**
   * This path has no placeholder, so districtId is sent under its own name.
   */
  @f_2("api/hospital/by-district")
  Object getHospitalsByDistrict(@t_2("districtId") int districtId,
      Continuation<? super t0_2<GetHospitalByDistrictResponseModel>> continuation);
}
