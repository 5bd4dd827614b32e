package com.norlavik.vatan.citynews

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selsano.view.tap

/**
 * City news as the Applications tab opens it: CityNewsActivity shows the item's url in its web
 * view, and the close button brings that page back.
 */
@RunWith(RobolectricTestRunner::class)
class CityNewsJobTest {
    @Test
    fun showsTheGivenPageAndCloseReturnsToIt() {
        val url = "http://127.0.0.1/sehrinden-haberler"
        val start = Intent(RuntimeEnvironment.getApplication(), CityNewsActivity::class.java)
            .putExtra("city_news_url", url)
        val activity = Robolectric.buildActivity(CityNewsActivity::class.java, start).setup().get()
        val web = shadowOf(activity.binding.webView)
        assertEquals(url, web.lastLoadedUrl)

        activity.binding.webView.loadUrl("http://127.0.0.1/haber/1")
        tap(activity.binding.buttonClose)
        assertEquals(url, web.lastLoadedUrl)
    }
}
