package com.obsalio

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the SDK's Retrofit client once (requests carry their full URL, built from the base_url setting). */
object NMNetworkModule {
    private val api: NMApiInterface by lazy {
        Retrofit.Builder()
            .baseUrl(NMSDKModule.getStateManager().getBaseUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
            .build()
            .create(NMApiInterface::class.java)
    }

    @JvmStatic
    fun getNmApiInterface(): NMApiInterface = api
}
