/*
 * Maps a user info response into UI models. The top level keeps the error flag and error list as
 * they are and maps the result, when present, into a ResultUiModel. Inside the result every field
 * is copied unchanged, except tenant details, which become TenantDetailUiModel items one by one.
 */
package selsano.view.features.profile.data.dto.response;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.model.ResultUiModel;
import app.ui.model.TenantDetailUiModel;
import app.ui.model.UserInfoUiModel;

public final class UserInfoResponseKt {
    /**
     * The error flag is not checked here, so a response can carry both errors and a mapped result;
     * a missing result gives null.
     */
    public static final UserInfoUiModel toDomain(UserInfoResponse userInfoResponse) {
        Result result;
        return new UserInfoUiModel(userInfoResponse.getHasError(), userInfoResponse.getErrors(),
                (result = userInfoResponse.getResult()) != null ? toDomain(result) : null);
    }

    public static final ResultUiModel toDomain(Result result) {
        String firstName = result.getFirstName();
        String lastName = result.getLastName();
        String email = result.getEmail();
        String tckn = result.getTckn();
        String birthDate = result.getBirthDate();
        String countyId = result.getCountyId();
        String address = result.getAddress();
        Iterable tenantDetails = result.getTenantDetails();
        // This stays null when tenant details are missing, while an empty source gives an empty
        // list. Capacity uses sizeOrDefault with 10 as the fallback.
        ArrayList arrayList = null;
        if (tenantDetails != null) {
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(tenantDetails, 10));
            Iterator it = tenantDetails.iterator();
            while (it.hasNext()) {
               arrayList2.add(toDomain((TenantDetail) it.next()));
            }
            arrayList = arrayList2;
        }
        String jobTitle = result.getJobTitle();
        String gender = result.getGender();
        String genderId = result.getGenderId();
        String id = result.getId();
        String createdOn = result.getCreatedOn();
        String referrer = result.getReferrer();
        String cityId = result.getCityId();
        Integer countryId = result.getCountryId();
        String phone = result.getPhone();
        Integer whichPlatformId = result.getWhichPlatformId();
        String postOfficeBox = result.getPostOfficeBox();
        String customerTypeCode = result.getCustomerTypeCode();
        // Newsletters and promotions are untyped and passed through without mapping.
        Object newsletters = result.getNewsletters();
        Object promotions = result.getPromotions();
        // Both flags are boxed Booleans, so a null value reaches the UI model instead of turning
        // into false.
        Boolean allowChangePassword = result.isAllowChangePassword();
        Boolean isMigrated = result.isMigrated();
        // The 24 arguments are positional, with tenant details eighth. Many neighbours are
        // Strings, so swapping two of them would still compile while putting values in the wrong
        // fields.
        return new ResultUiModel(
                firstName,
                lastName,
                email,
                tckn,
                birthDate,
                countyId,
                address,
                arrayList,
                jobTitle,
                gender,
                genderId,
                id,
                createdOn,
                referrer,
                cityId,
                countryId,
                phone,
                whichPlatformId,
                postOfficeBox,
                customerTypeCode,
                newsletters,
                promotions,
                allowChangePassword,
                isMigrated
        );
    }

    /**
     * All five tenant values, including both permission flags, are copied unchanged.
     */
    public final static TenantDetailUiModel toDomain(TenantDetail tenantDetail) {
        return new TenantDetailUiModel(
                tenantDetail.getCrmId(),
                tenantDetail.getTenantId(),
                tenantDetail.getTenantName(),
                tenantDetail.getHasKvvkPermission(),
                tenantDetail.getHasETKPermission()
        );
    }
}
