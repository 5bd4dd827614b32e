/*
 * Drives the app through its news and photo gallery screens. Some tests navigate straight to a
 * detail destination with a "url" argument, and others go through the profile list. The helpers
 * retrace what a user does: openFromProfile taps the header and then a profile row, tapRow finds
 * the RecyclerView that holds a text and scrolls that row onto the screen before tapping it, and
 * sharedText reads the text of the chooser intent that a share icon fires. Each test polls with
 * waitFor until the screen or the backend request log changes. It then asserts on the shown texts,
 * the navigation destination, the activity's photoGalleryFlag or the shared link.
 */
package selsano.view.features.news

import selsano.view.find
import selsano.view.tap
import selsano.view.tapShown
import selsano.view.texts
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import selsano.view.AppJobTest
import selsano.view.R
import selsano.view.core.MainActivity

/** News detail and photo gallery detail, opened with the arguments home's shelf items navigate with (HomeFragment2). */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest : AppJobTest() {
    /** From home, the header opens the profile, whose list row [row] is tapped. */
    private fun openFromProfile(row: String): MainActivity {
        val activity = startApp()
        tap(activity.findViewById<View>(R.id.userConstLayout))
        // The profile list loads asynchronously, so the test polls until a view showing the row's
        // text exists before it taps it.
        assertTrue(waitFor { find(activity.window.decorView, row) != null })
        tapShown(find(activity.window.decorView, row)!!)
        return activity
    }

    /** Whether [view]'s centre lies in the part of it that shows on the screen. */
    private fun onScreen(view: View): Boolean {
        // getLocationInWindow fills at with the view's top-left corner, and adding half the width
        // and height gives the centre. For example, a 100x40 row at (0, 300) has its centre at
        // (50, 320).
        val at = IntArray(2).also(view::getLocationInWindow)
        // getGlobalVisibleRect returns false when no part of the view shows. Otherwise the visible
        // rectangle must contain the centre, so a row clipped past half its height counts as off
        // screen.
        return Rect().let { view.getGlobalVisibleRect(it) && it.contains(at[0] + view.width / 2, at[1] + view.height / 2) }
    }

    /** The [list]'s row at [position], scrolled onto the screen as a finger would. */
    private fun rowOnScreen(list: RecyclerView, position: Int): View {
        // scrollToPosition only requests a layout, so the holder for that position may not exist
        // until a later layout pass, which is why the next line polls.
        list.scrollToPosition(position)
        // Comparing with true turns a missing holder into false, so waitFor keeps polling instead
        // of failing on null.
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.let(::onScreen) == true })
        // The assertion just before guarantees that the holder exists at this moment.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the row showing [text] in its list, scrolled onto the screen first. */
    private fun tapRow(activity: MainActivity, text: String) {
        assertTrue(waitFor { find(activity.window.decorView, text) != null })
        // The sequence walks up from the text view through its parents, and zipWithNext pairs each
        // view with its parent. The first pair whose parent is a RecyclerView gives the list's
        // direct child holding the text. If no RecyclerView is an ancestor, first throws.
        val (row, list) = generateSequence(find(activity.window.decorView, text) as View) { it.parent as? View }.zipWithNext().first { it.second is RecyclerView }
        // getChildAdapterPosition turns that child into the adapter position that rowOnScreen
        // scrolls to.
        rowOnScreen(list as RecyclerView, list.getChildAdapterPosition(row))
        // The text is looked up again after scrolling rather than reusing the view found before
        // the scroll.
        tap(find(activity.window.decorView, text)!!)
    }

    /**
     * Skips the home screen's shelves by navigating directly, with a bundle whose "url" key
     * carries the item's path.
     */
    private fun open(destination: Int, url: String): MainActivity {
        val activity = startApp()
        activity.navController.navigate(destination, bundleOf("url" to url))
        return activity
    }

    /**
     * nextStartedActivity consumes the shadow's started intents one by one, and generateSequence
     * stops at the first null. The first ACTION_CHOOSER intent is kept, and its wrapped
     * EXTRA_INTENT supplies the text. The result is null when no chooser was started.
     */
    private fun sharedText(activity: MainActivity): String? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            ?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)

    @Test
    fun newsDetailShowsTheNewsAndSharesItsLink() {
        val activity = open(R.id.newsDetailFragment, "/haberler/harbour-lights-final")
        // The detail is fetched by the App/News query with the path as url, and the shared link is
        // a host prefixed to that same path.
        assertTrue(waitFor { texts(activity.window.decorView).contains("Harbour Lights final tonight") })
        // This needs no waiting, because the title check above already waited for the bound
        // content.
        assertTrue(texts(activity.window.decorView).contains("The last episode airs at 20:00."))
        assertTrue(backend.requests.contains("GET /api/app/filter?query=App/News&url=/haberler/harbour-lights-final"))
        tap(activity.findViewById<View>(R.id.iv_share))
        assertEquals("https://www.channel.example/haberler/harbour-lights-final", sharedText(activity))
    }

    @Test
    fun photoGalleryShowsItsImagesSharesAndBackStoresTheFlag() {
        val activity = open(R.id.photoGalleryDetailFragment, "/foto-galeri/premiere")
        assertTrue(waitFor { texts(activity.window.decorView).contains("Premiere night") })
        // The share icon is tapped only after the gallery's two images have loaded.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 })
        tap(activity.findViewById<View>(R.id.iv_actions))
        assertEquals("https://www.tvchannel.example/foto-galeri/premiere", sharedText(activity))
        // Back from a gallery that was opened straight from the start returns to home and sets the
        // activity's photoGalleryFlag.
        tap(activity.findViewById<View>(R.id.ivBack))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        assertTrue(activity.photoGalleryFlag)
    }

    @Test
    fun unknownNewsLeavesTheDetailEmptyAndShareDoesNothing() {
        val activity = open(R.id.newsDetailFragment, "/haberler/removed")
        // Nothing is shown for a path that has no news, so the test waits on the request log
        // instead of on text.
        assertTrue(waitFor { backend.requests.contains("GET /api/app/filter?query=App/News&url=/haberler/removed") })
        tap(activity.findViewById<View>(R.id.iv_share))
        // The share icon starts no chooser here, so sharedText yields null.
        assertEquals(null, sharedText(activity))
        assertFalse(texts(activity.window.decorView).any { it.startsWith("Harbour Lights") })
    }

    @Test
    fun photoGalleryListShowsTheGalleriesAndOpensOneWhoseBackStoresTheFlag() {
        val activity = openFromProfile("Foto Galeri")
        assertTrue(waitFor { texts(activity.window.decorView).containsAll(listOf("On the Harbour Lights set", "Premiere night")) })
        assertTrue(backend.requests.contains("GET /api/app/filter?query=GeneralGraphRequest&url=/yeni-app-sayfalari/profile-list"))
        // An ad row (view type 1) follows every third gallery.
        val rows = activity.findViewById<RecyclerView>(R.id.rvPhotoGallery).adapter!!
        // The adapter has four rows: three gallery rows of view type 0, then the ad row.
        assertEquals(listOf(0, 0, 0, 1), (0 until rows.itemCount).map { rows.getItemViewType(it) })
        tapRow(activity, "Premiere night")
        // This is a lambda so that each call looks the image list up again in the detail screen
        // that replaced the list.
        val images = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(waitFor { images()?.adapter?.itemCount == 2 })
        // Tapping the second image opens the swipe pager over all of the gallery's images, at that image.
        tap(rowOnScreen(images(), 1))
        // The pager is shown in a dialog, so it is reached through the latest shown dialog rather
        // than through the activity's views.
        val zoom = ShadowDialog.getLatestDialog()
        val pager = zoom.findViewById<ViewPager2>(R.id.viewPagerGallery)
        assertEquals(2, pager.adapter!!.itemCount)
        // currentItem 1 is the second image, the one that was tapped.
        assertEquals(1, pager.currentItem)
        tap(zoom.findViewById<View>(R.id.flCloseButton))
        assertFalse(zoom.isShowing)
        tap(activity.findViewById<View>(R.id.ivBack))
        // A gallery opened from the list goes back to the list rather than to home, and it still
        // sets the flag.
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.photoGalleryFragment })
        assertTrue(activity.photoGalleryFlag)
    }

    @Test
    fun aGalleryOpenedFromTheListShowsItsShareIconOnceLoaded() {
        val activity = openFromProfile("Foto Galeri")
        assertTrue(waitFor { find(activity.window.decorView, "Premiere night") != null })
        tapRow(activity, "Premiere night")
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 })
        // The share icon is checked only after the images have loaded.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_actions).visibility)
        tap(activity.findViewById<View>(R.id.iv_actions))
        assertEquals("https://www.tvchannel.example/foto-galeri/premiere", sharedText(activity))
    }

    @Test
    fun aGalleryThatCannotBeFetchedShowsTheError() {
        val activity = openFromProfile("Foto Galeri")
        assertTrue(waitFor { find(activity.window.decorView, "Premiere night") != null })
        // The server is gone by the time the user opens a gallery of the list.
        backend.stop()
        tapRow(activity, "Premiere night")
        // Navigation still happens after the fetch fails. The failure shows up as an "ErrorDialog"
        // child fragment of the fragment that shown returns.
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.photoGalleryDetailFragment })
        assertTrue(waitFor { shown(activity)?.childFragmentManager?.findFragmentByTag("ErrorDialog") != null })
    }

    @Test
    fun newsListShowsTheNewsOfTheProfileListPageAndOpensOne() {
        val activity = openFromProfile("Haber")
        assertTrue(waitFor { texts(activity.window.decorView).containsAll(listOf("Harbour Lights final tonight", "Mountain Road cast announced")) })
        tap(find(activity.window.decorView, "Mountain Road cast announced")!!)
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.newsDetailFragment })
        assertTrue(waitFor { texts(activity.window.decorView).contains("Three new faces join.") })
        tap(activity.findViewById<View>(R.id.iv_share))
        assertEquals("https://www.channel.example/haberler/mountain-road-cast", sharedText(activity))
        // Back leads from the news to the list, and from the list to the profile.
        tap(activity.findViewById<View>(R.id.iv_back))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.newsFragment })
        tap(activity.findViewById<View>(R.id.ivBack))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.profileFragment })
    }
}
