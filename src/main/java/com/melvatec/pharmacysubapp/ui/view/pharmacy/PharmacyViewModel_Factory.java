/*
 * Creates PharmacyViewModel instances for dependency injection, taking a DutyPharmacyRepository
 * from the stored provider each time get is called.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy;

import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository;

import javax.inject.Provider;

public final class PharmacyViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private PharmacyViewModel_Factory(Provider provider) {
        this.repositoryProvider = provider;
    }

    public static PharmacyViewModel_Factory create(Provider provider) {
        return new PharmacyViewModel_Factory(provider);
    }

    public static PharmacyViewModel newInstance(DutyPharmacyRepository dutyPharmacyRepository) {
        return new PharmacyViewModel(dutyPharmacyRepository);
    }

    @Override
    public PharmacyViewModel get() {
        // The provider is queried on every call, so whether ViewModels share a repository depends
        // on that provider. The cast requires it to yield a DutyPharmacyRepository.
        return newInstance((DutyPharmacyRepository) this.repositoryProvider.get());
    }
}
