package masterpage.view

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.feed3.FilteredCategoryPageInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selsano.view.R

/**
 * The paged screens (master page, filtered category page) build their bindings from the shipped
 * layouts through the app's own inflaters; a view those inflaters require missing from a layout
 * would stop the screen from opening.
 */
@RunWith(RobolectricTestRunner::class)
class MasterPageBindingInflaterTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
    )

    @Test
    fun masterPageAndCategoryPageLayoutsHoldTheViewsTheirInflatersRequire() {
        val master = MasterPageBindingInflater(inflater, null, false)
        assertEquals(R.id.ivBack, master.assetExploreBackButton.id)
        assertEquals(R.id.rvContent, master.rvContent.id)
        assertEquals(R.id.tvHeader, master.tvFragmentTitle.id)
        assertEquals(View.VISIBLE, master.llProgress.visibility)

        val category = FilteredCategoryPageInflater(inflater, null, false)
        assertNotNull(category)
        assertEquals(R.id.rvContent, category!!.rvContent.id)
    }
}
