package com.lorlemex.norlavik.namazmodule

import org.junit.After
import android.content.Context
import android.os.Looper
import a.AppUtils
import androidx.lifecycle.LiveData
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.networkModule.ApiModule_GetApiServiceMobilApiFactory
import com.lorlemex.norlavik.namazmodule.networkModule.ApiModule_GetClientFactory
import com.lorlemex.norlavik.namazmodule.networkModule.ApiModule_InjectRepoFactory
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selsano.view.endActivities
import standins.NamazApiStandIn

/**
 * The namaz API stand-in a test points the module at (NetworkConstant or repository()), stopped after each test once the
 * activities the test started are ended.
 */
abstract class NamazApiTest {
    protected val standIn = NamazApiStandIn()

    @After
    fun stopNamazApi() {
        endActivities()
        standIn.stop()
    }
}

/** The module's prefs file and its API reaching the stand-in. */
object NamazTestSupport {
    fun usePrefs() {
        AppUtils.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("kible_file", Context.MODE_PRIVATE)
    }

    fun selectCity(id: Int, name: String, lat: Double, lng: Double) {
        AppUtils.setBooleanPref("location_service", false)
        AppUtils.setObjectPref(LocationModel(34, id, name, lat, lng, "İstanbul", "Türkiye", id), "manuel_selected_location")
    }

    /** The namaz API as AppDependencyFactory builds it, with its base-URL setting on the stand-in. */
    fun repository(standIn: NamazApiStandIn): ApiInterface {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        return api()
    }

    fun api(): ApiInterface = ApiModule_InjectRepoFactory.injectRepo(
        ApiModule_GetApiServiceMobilApiFactory.getApiServiceMobilApi(ApiModule_GetClientFactory.getClient())
    )

    /** Runs the main looper until the live data holds a value the check accepts (or 10 s pass). */
    fun <T> await(data: LiveData<T>, check: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(data.value)) return data.value
            Thread.sleep(10)
        }
        return data.value
    }

    fun waitFor(check: () -> Boolean): Boolean = selsano.view.waitFor(check = check)
}
