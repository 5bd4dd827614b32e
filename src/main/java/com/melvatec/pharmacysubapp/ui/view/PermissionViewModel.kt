/*
 * Loads sponsor advertisements for an app name and stores each visible entry in the shared
 * PharmacySponsorConfig slots by ad placement. getSplashAdvertisement runs the repository call in
 * viewModelScope and passes a successful list to setSponsorConfig. It then posts the splash
 * display time, in milliseconds, to splashAdvertisementDelayMillis. When the status is not
 * SUCCESS, the posted value is 0.
 */
package com.melvatec.pharmacysubapp.ui.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvatec.pharmacysubapp.data.model.AdPlace
import com.melvatec.pharmacysubapp.data.model.SponsorAdvertisement
import com.melvatec.pharmacysubapp.data.model.ViewType
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository
import com.melvatec.pharmacysubapp.utils.ad.PharmacySponsorConfig
import com.melvatec.pharmacysubapp.utils.constants.ResourceStatus
import kotlin.math.max
import kotlinx.coroutines.launch

class PermissionViewModel(private val repository: DutyPharmacyRepository) : ViewModel() {

    private val _splashAdvertisementDelayMillis = MutableLiveData<Long>()
    val splashAdvertisementDelayMillis: LiveData<Long>
        get() = _splashAdvertisementDelayMillis

    private fun setSponsorConfig(
        responseModel: List<SponsorAdvertisement>
    ) {
        // Entries marked HIDE are skipped. When several visible entries share a placement, each
        // overwrites the previous one, so the last in list order wins.
        responseModel.filter { it.viewTypeValue != ViewType.HIDE }.forEach { sponsorDataModel ->
            when (sponsorDataModel.adPlaceType) {
                AdPlace.SPLASH_SCREEN -> {
                    PharmacySponsorConfig.splashSponsorInfo = sponsorDataModel
                }

                AdPlace.PHARMACY -> {
                    PharmacySponsorConfig.pharmacySponsorInfo = sponsorDataModel
                }

                AdPlace.HOSPITAL -> {
                    PharmacySponsorConfig.hospitalSponsorInfo = sponsorDataModel
                }

                AdPlace.MEDICATION_REMINDER_APP -> {
                    PharmacySponsorConfig.medicationReminderSponsorInfo = sponsorDataModel
                }

                AdPlace.UNKNOWN -> {}
            }
        }
    }

    fun getSplashAdvertisement(appName: String) {
        viewModelScope.launch {
            var delaySeconds = 0
            val response = repository.getSponsorAdvertisement(appName)
            if (response.status == ResourceStatus.SUCCESS) {
                val sponsors = response.data?.data ?: emptyList()
                setSponsorConfig(sponsors)
                // lastOrNull follows the same last-wins order as setSponsorConfig, so the time
                // comes from the entry stored in splashSponsorInfo.
                val splashInfo = sponsors.lastOrNull {
                    it.adPlaceType == AdPlace.SPLASH_SCREEN && it.viewTypeValue != ViewType.HIDE
                }
                delaySeconds = splashInfo?.splashTime ?: 0
            }
            // Negative times are clamped before conversion: splashTime 3 gives 3000, -2 gives 0.
            // Multiplying by 1000L makes the result a Long.
            _splashAdvertisementDelayMillis.value = max(delaySeconds, 0) * 1000L
        }
    }
}
