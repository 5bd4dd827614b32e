package com.melvatec.pharmacysubapp.utils.constants

/**
 * UI en katmaninda (view-model) service/repository katmanından gelen yüklenme, hata ve başarı durumlarını takip etmek icin kullanilan model.
 *
 * @param T Resource nesnesinin univeral olmasi icin generic kullanilmasi tip bakimindan kontrol saglanacak sekilde.
 * @property status Bulundugu state goren enum. Yüklenme, başarı ve hata gibi durumlarin takibi icin.
 * @property data Servis icersinden gelen uzant verinin tasiydigi generic T object
 * @property throwable Servis katmaninda calistirilan islemden donen olasi hata durumu. Bir sikinti yoksa null olarak set edilir.
 */
sealed class Resource<T> private constructor(
    val data: T?,
    val throwable: Throwable?,
    val status: ResourceStatus
) {

    /**
     * Hata durumlarinda donulecek nesne örnegi için ekli helper class.
     */
    class Error<T>(throwable: Exception) : Resource<T>(data = null, throwable = throwable, status = ResourceStatus.ERROR)


    /**
     * Yüklenme baslangici
     */
    class Loading<T> : Resource<T>(data = null, throwable = null, status = ResourceStatus.LOADING)


    /**
     * Yüklenme basarili ve veri tasiyici durumlari icin Resource nesnesini donecek helper class.
     *
     * @param data Servis icersinden gelen response data.
     */
    class Success<T>(data: T?) : Resource<T>(data = data, throwable = null, status = ResourceStatus.SUCCESS)
}
