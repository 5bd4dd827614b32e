package com.lorlemex.norlavik.namazmodule

import android.content.Context
import android.os.Looper
import a.AppUtils
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.networkModule.ApiRepository
import com.lorlemex.norlavik.namazmodule.networkModule.MobileApiService
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standins.NamazApiStandIn

/** The module's prefs file and a repository reaching the API stand-in the way ApiModule builds it. */
object NamazTestSupport {
    fun usePrefs() {
        AppUtils.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("kible_file", Context.MODE_PRIVATE)
    }

    fun selectCity(id: Int, name: String, lat: Double, lng: Double) {
        AppUtils.setBooleanPref("location_service", false)
        AppUtils.setObjectPref(LocationModel(34, id, name, lat, lng, "İstanbul", "Türkiye", id), "manuel_selected_location")
    }

    fun repository(standIn: NamazApiStandIn): ApiRepository {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        val service = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(NetworkConstant.MOBILE_API_BASE_URL)
            .client(OkHttpClient())
            .build()
            .create(MobileApiService::class.java)
        return ApiRepository(service)
    }

    /** A service for view models whose test never reaches the network. */
    fun unusedService(): MobileApiService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl("http://127.0.0.1:9/")
        .build()
        .create(MobileApiService::class.java)

    /** Runs the main looper until the live data holds a value the check accepts (or 10 s pass). */
    fun <T> await(data: LiveData<T>, check: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(data.value)) return data.value
            Thread.sleep(10)
        }
        return data.value
    }
}
