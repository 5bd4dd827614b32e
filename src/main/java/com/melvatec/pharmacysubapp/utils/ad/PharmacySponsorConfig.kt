/*
 * Process-wide holder for four sponsor adverts, each null until assigned and kept until
 * overwritten or the process ends.
 */
package com.melvatec.pharmacysubapp.utils.ad

import com.melvatec.pharmacysubapp.data.model.SponsorAdvertisement

object PharmacySponsorConfig {
    var pharmacySponsorInfo: SponsorAdvertisement? = null
    var hospitalSponsorInfo: SponsorAdvertisement? = null
    var splashSponsorInfo: SponsorAdvertisement? = null
    var medicationReminderSponsorInfo: SponsorAdvertisement? = null
}
