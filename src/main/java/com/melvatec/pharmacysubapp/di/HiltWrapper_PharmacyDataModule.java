/*
 * Empty final class with no fields or methods; it holds no state and does nothing at runtime.
 */
package com.melvatec.pharmacysubapp.di;

public final class HiltWrapper_PharmacyDataModule {
}
