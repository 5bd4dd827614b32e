package com.melvatec.pharmacysubapp.utils.ad;

import com.melvatec.pharmacysubapp.data.model.SponsorAdvertisement;

/**
 * One sponsor slot per screen, stored in static fields so every INSTANCE user sees the same
 * values.
 */
public final class PharmacySponsorConfig {
    public static final PharmacySponsorConfig INSTANCE = new PharmacySponsorConfig();
    private static SponsorAdvertisement pharmacySponsorInfo;
    private static SponsorAdvertisement hospitalSponsorInfo;
    private static SponsorAdvertisement splashSponsorInfo;
    private static SponsorAdvertisement medicationReminderSponsorInfo;

    private PharmacySponsorConfig() {
    }

    /**
     * Every getter returns null until its setter runs, so callers must null-check. Each setter
     * replaces the previous value.
     */
    public final SponsorAdvertisement getPharmacySponsorInfo() {
        return pharmacySponsorInfo;
    }

    public final SponsorAdvertisement getHospitalSponsorInfo() {
        return hospitalSponsorInfo;
    }

    public final SponsorAdvertisement getSplashSponsorInfo() {
        return splashSponsorInfo;
    }

    public final SponsorAdvertisement getMedicationReminderSponsorInfo() {
        return medicationReminderSponsorInfo;
    }

    public final void setHospitalSponsorInfo(SponsorAdvertisement sponsorAdvertisement) {
        hospitalSponsorInfo = sponsorAdvertisement;
    }

    public final void setMedicationReminderSponsorInfo(SponsorAdvertisement sponsorAdvertisement) {
        medicationReminderSponsorInfo = sponsorAdvertisement;
    }

    public final void setPharmacySponsorInfo(SponsorAdvertisement sponsorAdvertisement) {
        pharmacySponsorInfo = sponsorAdvertisement;
    }

    public final void setSplashSponsorInfo(SponsorAdvertisement sponsorAdvertisement) {
        splashSponsorInfo = sponsorAdvertisement;
    }
}
