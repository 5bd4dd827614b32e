package com.lorlemex.norlavik.namazmodule.view.location

import selsano.view.tap
import selsano.view.waitFor
import com.lorlemex.norlavik.namazmodule.NamazApiTest
import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import com.lorlemex.norlavik.namazmodule.view.component.VideoFragment
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import com.lorlemex.norlavik.namazmodule.view.base.NotificationReceiver
import com.lorlemex.norlavik.namazmodule.view.base.PraySoundService
import com.lorlemex.norlavik.namazmodule.view.base.getHashCodeOfPrayerTime
import com.lorlemex.norlavik.namazmodule.view.calendar.CalendarNotificationBottomSheet
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayerTimeBottomSheet
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirListBottomSheet
import com.lorlemex.norlavik.namazmodule.view.hadis.HadisFragment
import com.lorlemex.norlavik.namazmodule.view.hadis.HadisShareBottomSheet
import com.lorlemex.norlavik.namazmodule.view.names.NamesShareBottomSheet
import com.lorlemex.norlavik.namazmodule.view.pray.PrayShareBottomSheet
import com.lorlemex.norlavik.namazmodule.view.quran.QuranSettingsBottomSheet
import com.lorlemex.norlavik.namazmodule.view.quran.QuranViewTypeBottomSheet
import androidx.fragment.app.FragmentManager
import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import a.AppUtils
import com.lorlemex.norlavik.namazmodule.NamazTestSupport
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.view.component.TesbihView
import com.lorlemex.norlavik.namazmodule.view.quran.VerseAdapter
import com.lorlemex.norlavik.namazmodule.view.quran.VerseFragment
import com.lorlemex.norlavik.namazmodule.view.zikir.EditZikirFragment
import com.lorlemex.norlavik.namazmodule.view.zikir.MyZikirFragment
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirFragment
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirSettingBottomSheet
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirShareBottomSheet
import com.lorlemex.norlavik.namazmodule.view.zikir.ZikirShareSettingsBottomSheet
import com.lorlemex.norlavik.namazmodule.view.quran.SurahListFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.os.Looper
import android.util.TypedValue
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.prayerTime.MounthlyCalendarFragment
import com.lorlemex.norlavik.namazmodule.view.prayerTime.PrayTimeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The prayer-times app as the Applications tab opens it: WelcomeActivity, the city chosen by hand
 * from the search, then NamazActivity's home shows today's six times from the API; with a city chosen
 * before, the bottom menu and the More menu reach the Quran, the zikir counter, the duas, the
 * religious days and their reminders, and the times page's notification settings.
 */
@RunWith(RobolectricTestRunner::class)
class PrayerAppJobTest : NamazApiTest() {
    @Test
    fun choosingACityOpensTodaysPrayerTimes() {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, start).setup().get()
        tap(welcome.findViewById(R.id.manuel_button))
        assertTrue(waitFor { welcome.supportFragmentManager.findFragmentByTag("LocationBottomSheet")?.view != null })
        val sheet = welcome.supportFragmentManager.findFragmentByTag("LocationBottomSheet")!!.requireView()
        sheet.findViewById<EditText>(R.id.location_search_edit_text).setText("kadı")
        val found = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { (found.adapter?.itemCount ?: 0) == 1 && found.childCount == 1 })
        tap(found.getChildAt(0))
        val saved = sheet.findViewById<RecyclerView>(R.id.recyclerView_selected)
        assertTrue(waitFor { saved.childCount == 1 })
        tap(saved.getChildAt(0))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okey_button))

        assertTrue(waitFor { shadowOf(welcome).peekNextStartedActivity() != null })
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(NamazActivity::class.java.name, next.component!!.className)
        val namaz = Robolectric.buildActivity(NamazActivity::class.java, next).setup().get()
        assertTrue("today's times on the home screen", waitFor {
            (namaz.findViewById<RecyclerView>(R.id.prayer_times_recycler_view)?.adapter?.itemCount ?: 0) == 6
        })
    }

    private val app = RuntimeEnvironment.getApplication()
    private val originalZone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(originalZone)

    /** Opened again with a city chosen before: WelcomeActivity goes straight on to NamazActivity. */
    private fun openWithSavedCity(): NamazActivity {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        NamazTestSupport.usePrefs()
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val start = Intent(app, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, start).setup().get()
        assertTrue(waitFor { shadowOf(welcome).peekNextStartedActivity() != null })
        return Robolectric.buildActivity(NamazActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
    }

    /** The shown view with this text. */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Taps the shown text (or, with [button], that button of the row showing it), scrolled onto the screen first as a
     * user scrolls to it.
     */
    private fun tapText(root: View, text: String, button: Int? = null) {
        assertTrue("'$text' shown", waitFor { find(root, text) != null })
        var row = find(root, text)
        if (button != null) while (row != null && row.findViewById<View>(button) == null) row = row.parent as? View
        tapOnScreen(if (button == null) row!! else row!!.findViewById(button))
    }

    /** Taps [view] once its scrolling parents have brought it onto the screen. */
    private fun tapOnScreen(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        tap(view)
    }

    private fun openFromMore(namaz: NamazActivity, title: String) {
        tap(namaz.findViewById(R.id.nav_more))
        assertTrue(waitFor { namaz.findViewById<View>(R.id.rv_categories) != null })
        tapText(namaz.findViewById(R.id.rv_categories), title)
    }

    /** The chosen city in the home's toolbar opens the location choice again (WelcomeActivity, not as a first start). */
    @Test
    fun toolbarLocationOpensTheLocationChoice() {
        val namaz = openWithSavedCity()
        assertTrue(waitFor { namaz.findViewById<TextView>(R.id.location_text).text.toString() == "Fatih" })
        tap(namaz.findViewById(R.id.location_layout))
        val next = shadowOf(namaz).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next?.component?.className)
        assertEquals(false, next.getBooleanExtra("First", true))
    }

    /** The Quran tab opened by a tap, its surahs loaded (the first one listed), the query typed into its search field. */
    private fun searchQuran(query: String): NamazActivity {
        val namaz = openWithSavedCity()
        tap(namaz.findViewById(R.id.nav_quran))
        assertTrue(waitFor { namaz.findViewById<EditText>(R.id.search_edit_text) != null && find(namaz.window.decorView, "1- Fâtiha Suresi") != null })
        namaz.findViewById<EditText>(R.id.search_edit_text).setText(query)
        return namaz
    }

    @Test
    fun quranTabListsTheSurahsAndASurahOpensItsVerses() {
        val namaz = searchQuran("ihlas")
        tapText(namaz.window.decorView, "112- İhlâs Suresi")
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is VerseFragment })
        val verses = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue("its four verses", waitFor { (verses.adapter as? VerseAdapter)?.verseList?.count { it.surahId == 112 } == 4 })
        // Scrolling to the end loads the next surah (113) after them; the list still starts with the chosen surah's first verse.
        verses.scrollToPosition(3)
        assertTrue(waitFor { (verses.adapter as VerseAdapter).verseList.any { it.surahId == 113 } })
        assertEquals("112:1", (verses.adapter as VerseAdapter).verseList.first().getVerseNumberSurah())
    }

    /** The surah's name typed as it is written, with its circumflex: the list narrows to that surah. */
    @Test
    fun quranSearchFindsTheSurahTypedWithItsCircumflex() {
        val namaz = searchQuran("İhlâs")
        assertTrue(waitFor { find(namaz.window.decorView, "112- İhlâs Suresi") != null && find(namaz.window.decorView, "1- Fâtiha Suresi") == null })
    }

    /**
     * Fâtiha played to its last verse on the verses screen (its view type chosen first): back on the list, its row's bar
     * is full, also on a row the search hands on from another surah.
     */
    @Test
    fun surahReadToItsEndShowsAFullBar() {
        val namaz = searchQuran("fatiha")
        tapText(namaz.window.decorView, "1- Fâtiha Suresi")
        tap(sheet<QuranViewTypeBottomSheet>(namaz, verses(namaz).childFragmentManager).findViewById(R.id.btn_continue))
        val list = verses(namaz).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) >= 7 })
        // The player's skip goes on to the next verse (Robolectric's player has no audio for it to play).
        repeat(6) { tap(verses(namaz).requireView().findViewById(R.id.player_skip_next)) }
        namaz.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { namaz.findViewById<EditText>(R.id.search_edit_text) != null })
        namaz.findViewById<EditText>(R.id.search_edit_text).setText("kevser")
        assertTrue(waitFor { find(namaz.window.decorView, "1- Fâtiha Suresi") == null })
        namaz.findViewById<EditText>(R.id.search_edit_text).setText("fatiha")
        assertTrue(waitFor { find(namaz.window.decorView, "1- Fâtiha Suresi") != null })
        val bar = (find(namaz.window.decorView, "1- Fâtiha Suresi")!!.parent as View).findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(7 to 7, bar.progress to bar.max)
    }

    @Test
    fun ownZikirIsAddedAndCounted() {
        // The counter's click sound: any media the player is handed plays (Robolectric's player).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(R.string.zikir))
        // With no zikir of one's own yet, the zikir button offers to add one.
        assertTrue(waitFor { namaz.findViewById<TextView>(R.id.zikir_button)?.text?.toString() == app.getString(R.string.add_zikir) })
        tapOnScreen(namaz.findViewById(R.id.zikir_button))
        assertTrue(waitFor { namaz.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.save_button) != null } })
        val sheet = namaz.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.save_button) != null }.requireView()
        sheet.findViewById<EditText>(R.id.name_edit_text).setText("Sabah tesbihi")
        sheet.findViewById<EditText>(R.id.target_edit_text).setText("33")
        sheet.findViewById<EditText>(R.id.intent_edit_text).setText("Huzur")
        tap(sheet.findViewById(R.id.save_button))

        val counter = countOnTesbih(namaz, 2)
        assertEquals("2", counter.findViewById<TextView>(R.id.dhikrmatic_count).text.toString())
        val saved = app.getSharedPreferences("kible_file", Context.MODE_PRIVATE).getString("zikir_list", "")!!
        assertTrue(saved, saved.contains("Sabah tesbihi"))
    }

    /** The zikir counter screen once it shows, after [times] taps on its counter button. */
    private fun countOnTesbih(namaz: NamazActivity, times: Int): View {
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { (host.childFragmentManager.primaryNavigationFragment as? ZikirFragment)?.view != null })
        val counter = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        repeat(times) {
            tap(counter.findViewById(R.id.zikir_button))
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        }
        return counter
    }

    /** Opens My Zikirs with one own zikir saved and taps that zikir's edit button. */
    private fun editOwnZikirFromMyZikirs(): NamazActivity {
        val namaz = openWithSavedCity()
        AppUtils.setObjectPref(arrayListOf(ZikirModel(7, "Akşam tesbihi", "Huzur", "", "", 33, "", "Ascending", "")), "zikir_list")
        openFromMore(namaz, app.getString(R.string.zikir))
        assertTrue(waitFor { namaz.findViewById<View>(R.id.zikir_button) != null })
        tapOnScreen(namaz.findViewById(R.id.zikir_button))
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { (host.childFragmentManager.primaryNavigationFragment as? MyZikirFragment)?.view != null })
        tapText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Akşam tesbihi", R.id.edit_button)
        return namaz
    }

    @Test
    fun ownZikirIsDeletedFromMyZikirs() {
        val namaz = editOwnZikirFromMyZikirs()
        assertTrue(waitFor { namaz.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.delete_button) != null } })
        tap(namaz.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.delete_button) != null }
            .requireView().findViewById(R.id.delete_button))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okey_button))

        val saved = app.getSharedPreferences("kible_file", Context.MODE_PRIVATE).getString("zikir_list", "")!!
        assertTrue(saved, !saved.contains("Akşam tesbihi"))
    }

    @Test
    fun ownZikirIsEditedFromMyZikirs() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val namaz = editOwnZikirFromMyZikirs()
        assertTrue(waitFor { namaz.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.save_button) != null } })
        val sheet = namaz.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.save_button) != null }.requireView()
        sheet.findViewById<EditText>(R.id.name_edit_text).setText("Yatsı tesbihi")
        tap(sheet.findViewById(R.id.save_button))

        val saved = app.getSharedPreferences("kible_file", Context.MODE_PRIVATE).getString("zikir_list", "")!!
        assertTrue(saved, saved.contains("Yatsı tesbihi") && !saved.contains("Akşam tesbihi"))
    }

    @Test
    fun hadithsAreListed() {
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(R.string.hadisler))
        assertTrue(waitFor { find(namaz.window.decorView, "Ameller niyetlere göredir.") != null })
    }

    @Test
    fun duaCategoryOpensItsDuas() {
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(R.string.prayers))
        tapText(namaz.window.decorView, "Yemek Duaları")
        tapText(namaz.window.decorView, "Yemekten Önce")
        assertTrue(waitFor { find(namaz.window.decorView, "Bismillâh") != null })
    }

    /** Opens the More entry titled by [title] and waits until [text] shows. */
    private fun assertMoreEntryShows(title: Int, text: String) {
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(title))
        assertTrue(waitFor { find(namaz.window.decorView, text) != null })
    }

    @Test
    fun religiousDaysCalendarListsTheDays() {
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(R.string.calendar))
        assertTrue(waitFor { (namaz.findViewById<RecyclerView>(R.id.list_recyclerview)?.adapter?.itemCount ?: 0) > 0 })
        // The list is scrolled down, as a user does, until the day shows.
        val days = namaz.findViewById<RecyclerView>(R.id.list_recyclerview)
        while (find(days, "Mevlid Kandili") == null && days.canScrollVertically(1)) {
            days.scrollBy(0, days.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(find(days, "Mevlid Kandili") != null)
    }

    @Test
    fun theNinetyNineNamesAreListed() = assertMoreEntryShows(R.string.names, "2 - Er-Rahmân")

    @Test
    fun fridayMessagesAreListed() = assertMoreEntryShows(R.string.friday_messages, "Cumanız mübarek olsun; dualarınız kabul olsun.")

    @Test
    fun elifBaLetterOpensItsPage() {
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(R.string.elif_ba))
        tapText(namaz.window.decorView, "Be")
        assertTrue(waitFor { namaz.findViewById<TextView>(R.id.tvDetayHarf)?.text?.toString() == "ب" })
    }

    @Test
    fun monthlyTableStartsToday() {
        val namaz = openWithSavedCity()
        tap(namaz.findViewById(R.id.nav_pray_time))
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is PrayTimeFragment })
        tap(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.share_button))
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is MounthlyCalendarFragment })
        val table = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue("${table.adapter?.itemCount}", waitFor { table.adapter?.itemCount == 30 })
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("d MMMM yyyy EEEE", Locale("tr")))
        assertTrue(today, waitFor { find(table, today) != null })
    }

    @Test
    fun homeShowsTheDaysHadithVerseAndDuaAndTheVerseCardOpensTheVerses() {
        val namaz = openWithSavedCity()
        val day = LocalDate.now().dayOfYear
        val hadith = listOf("Ameller niyetlere göredir.", "Kolaylaştırınız, zorlaştırmayınız; müjdeleyiniz, nefret ettirmeyiniz.",
            "Müslüman, elinden ve dilinden insanların emin olduğu kimsedir.", "Sizin en hayırlınız Kur'an'ı öğrenen ve öğreteninizdir.")[day % 4]
        val verse = listOf("Şüphesiz güçlükle beraber bir kolaylık vardır.", "Kalpler ancak Allah'ı anmakla huzur bulur.",
            "Allah hiç kimseye gücünün yeteceğinden fazlasını yüklemez.")[day % 3]
        val dua = listOf("Rabbimiz! Bize dünyada da iyilik ver, ahirette de iyilik ver; bizi ateş azabından koru.", "Rabbim! İlmimi artır.",
            "Rabbimiz! Bizi doğru yola ilettikten sonra kalplerimizi eğriltme.")[day % 3]
        for (text in listOf(verse, dua)) assertTrue(text, waitFor { find(namaz.window.decorView, text) != null })
        // The hadith card shows the day's number; tapping it opens the day's hadith in its share sheet.
        tapText(namaz.window.decorView, "$day")
        assertTrue(hadith, waitFor { namaz.supportFragmentManager.fragments.any { it is HadisShareBottomSheet && it.view?.let { v -> find(v, hadith) } != null } })
        tapText(namaz.window.decorView, verse, R.id.all_button)
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is HadisFragment })
        assertTrue("the verses screen", waitFor { find(host.childFragmentManager.primaryNavigationFragment!!.requireView(), verse) != null })
    }

    @Test
    fun kaabaLiveImageOpensTheVideoSheetOnTheStream() {
        val namaz = openWithSavedCity()
        assertTrue(waitFor { namaz.findViewById<View>(R.id.kabe_imageView)?.hasOnClickListeners() == true })
        tapOnScreen(namaz.findViewById(R.id.kabe_imageView))
        assertTrue(waitFor { namaz.supportFragmentManager.fragments.any { it is VideoFragment && it.view != null } })
        val web = namaz.supportFragmentManager.fragments.first { it is VideoFragment }.requireView().findViewById<WebView>(R.id.webview)
        assertEquals("https://www.youtube.com/embed/kabe1live?autoplay=1&loop=1&controls=0", shadowOf(web).lastLoadedUrl)
    }

    /** The fragments [manager] holds, with those nested in them. */
    private fun allFragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** The phone turned with a sheet of this type open: the activity that comes back, once the sheet showed and is gone. */
    private inline fun <reified T> turnedWithSheet(namaz: NamazActivity): NamazActivity {
        assertTrue(waitFor { allFragments(namaz.supportFragmentManager).any { it is T && it.view != null } })
        val turned = turn(namaz)
        assertTrue(T::class.java.simpleName, allFragments(turned.supportFragmentManager).none { it is T })
        return turned
    }

    /**
     * The Kaaba video, a religious day's reminder and a prayer time's notification settings, each open when the phone
     * turns: its screen comes back without it.
     */
    @Test
    fun openSheetsCloseWhenThePhoneTurns() {
        var namaz = openWithSavedCity()
        assertTrue(waitFor { namaz.findViewById<View>(R.id.kabe_imageView)?.hasOnClickListeners() == true })
        tapOnScreen(namaz.findViewById(R.id.kabe_imageView))
        namaz = turnedWithSheet<VideoFragment>(namaz)
        assertTrue(waitFor { namaz.findViewById<View>(R.id.kabe_imageView)?.isShown == true })

        tap(namaz.findViewById(R.id.nav_pray_time))
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is PrayTimeFragment })
        tapText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), app.getString(R.string.ikindi_time))
        namaz = turnedWithSheet<PrayerTimeBottomSheet>(namaz)
        assertTrue(waitFor { find(namaz.window.decorView, app.getString(R.string.ikindi_time)) != null })

        openFromMore(namaz, app.getString(R.string.calendar))
        assertTrue(waitFor { namaz.findViewById<RecyclerView>(R.id.list_recyclerview)?.findViewHolderForAdapterPosition(0) != null })
        tapOnScreen(namaz.findViewById<RecyclerView>(R.id.list_recyclerview).findViewHolderForAdapterPosition(0)!!.itemView)
        namaz = turnedWithSheet<CalendarNotificationBottomSheet>(namaz)
        assertTrue(waitFor { namaz.findViewById<View>(R.id.list_recyclerview)?.isShown == true })
    }

    /** The shown sheet of this type (in [manager], by default the activity's), once its view is made. */
    private inline fun <reified T> sheet(namaz: NamazActivity, manager: FragmentManager = namaz.supportFragmentManager): View {
        assertTrue(waitFor { manager.fragments.any { it is T && it.view != null } })
        return manager.fragments.first { it is T }.requireView()
    }

    /** The times page: "pray sound" chosen in İkindi's sheet sets tomorrow's İkindi alarm, which plays its adhan. */
    @Test
    fun praySoundChosenForIkindiSetsItsAlarmAndPlaysTheAdhan() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val namaz = openWithSavedCity()
        tap(namaz.findViewById(R.id.nav_pray_time))
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is PrayTimeFragment })
        tapText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), app.getString(R.string.ikindi_time))
        val settings = sheet<PrayerTimeBottomSheet>(namaz)
        tap(find(settings, app.getString(R.string.nz_notification_pray_sound))!!)
        tap(settings.findViewById(R.id.okey_button))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        val onTime = getHashCodeOfPrayerTime(LocalDate.now().plusDays(1), TimeTypeEnum.ASR, 0)
        val alarm = alarms.firstOrNull { shadowOf(it.operation).requestCode == onTime }
        assertTrue("tomorrow's İkindi alarm", alarm != null)
        alarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val sound = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == PraySoundService::class.java.name }
        assertEquals(R.raw.ikindi, sound?.getIntExtra("soundResource", 0))
    }

    /** Back from the monthly table while the times' new fetch fails (the API is gone): İkindi's setting is still saved. */
    @Test
    fun praySettingChosenWhileTheTimesFailIsSaved() {
        val namaz = openWithSavedCity()
        tap(namaz.findViewById(R.id.nav_pray_time))
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.let { find(it, app.getString(R.string.ikindi_time)) } != null })
        tap(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.share_button))
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is MounthlyCalendarFragment })
        standIn.stop()
        namaz.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is PrayTimeFragment })
        tapText(host.childFragmentManager.primaryNavigationFragment!!.requireView(), app.getString(R.string.ikindi_time))
        val settings = sheet<PrayerTimeBottomSheet>(namaz)
        tap(find(settings, app.getString(R.string.nz_notification_pray_sound))!!)
        tap(settings.findViewById(R.id.okey_button))
        assertTrue(AppUtils.prefs.getString("pray_time_notification_list", "")!!.contains("PRAY_SOUND"))
    }

    /**
     * A religious day's row: "one day before" in its sheet sets the reminder for noon the day before. The
     * device's clock reads 24 days back (its zone, as Calendar reads it), so the year's last day is ahead.
     */
    @Test
    fun religiousDayReminderIsSetForNoonTheDayBefore() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        TimeZone.setDefault(SimpleTimeZone(-24 * 86_400_000, "GMT"))
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(R.string.calendar))
        assertTrue(waitFor { (namaz.findViewById<RecyclerView>(R.id.list_recyclerview)?.adapter?.itemCount ?: 0) > 0 })
        val days = namaz.findViewById<RecyclerView>(R.id.list_recyclerview)
        val last = days.adapter!!.itemCount - 1
        days.scrollToPosition(last)
        assertTrue(waitFor { days.findViewHolderForAdapterPosition(last) != null })
        tapOnScreen(days.findViewHolderForAdapterPosition(last)!!.itemView)
        val reminder = sheet<CalendarNotificationBottomSheet>(namaz)
        tap(find(reminder, app.getString(R.string.nz_one_day_before))!!)
        tap(reminder.findViewById(R.id.okey_button))

        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .singleOrNull { shadowOf(it.operation).savedIntent.component?.className == NotificationReceiver::class.java.name }
        assertTrue("the reminder's alarm", alarm != null)
        val at = Calendar.getInstance().apply { timeInMillis = alarm!!.triggerAtTime }
        assertEquals(12, at.get(Calendar.HOUR_OF_DAY))
        at.add(Calendar.DATE, 1)
        val day = "%tF".format(at)
        assertEquals(day.hashCode(), shadowOf(alarm!!.operation).requestCode)
    }

    /** A zikir of the Tesbihat list (target 33) counted 34 times: one round completed. */
    @Test
    fun builtInZikirShowsItsCompletedRounds() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(R.string.zikir))
        tapText(namaz.window.decorView, "Tesbihat")
        tapText(sheet<ZikirListBottomSheet>(namaz), "Sübhânallâh")
        val counter = countOnTesbih(namaz, 34)
        assertEquals("1", counter.findViewById<TextView>(R.id.dhikrmatic_count).text.toString())
        assertEquals("Tamamlanan tur: 1", counter.findViewById<TextView>(R.id.dhikrmatic_loop_text).text.toString())
    }

    /** The phone turned: NamazActivity built again from its saved state. */
    private fun turn(namaz: NamazActivity): NamazActivity {
        namaz.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<NamazActivity>().single()
    }

    /** The home's share sheets (the hadith's, the verse's, the dua's) up when the phone turns: the home comes back without them. */
    @Test
    fun homeShareSheetsCloseWhenThePhoneTurns() {
        var namaz = openWithSavedCity()
        tapText(namaz.window.decorView, "${LocalDate.now().dayOfYear}")
        sheet<HadisShareBottomSheet>(namaz)
        namaz = turn(namaz)
        assertTrue(namaz.supportFragmentManager.fragments.none { it is HadisShareBottomSheet })
        for (card in listOf(R.id.verse_component, R.id.pray_component)) {
            assertTrue(waitFor { namaz.findViewById<View>(card)?.isShown == true })
            tapOnScreen(namaz.findViewById<View>(card).findViewById(R.id.image))
            assertTrue(waitFor { namaz.supportFragmentManager.fragments.any { (it is VerseShareBottomSheet || it is PrayShareBottomSheet) && it.view != null } })
            namaz = turn(namaz)
            assertTrue(namaz.supportFragmentManager.fragments.none { it is VerseShareBottomSheet || it is PrayShareBottomSheet })
        }
    }

    /**
     * Opens the More entry titled by [title], taps [row] and turns the phone with its sheet up: the screen comes back
     * without it, in the activity returned.
     */
    private inline fun <reified T> assertRowSheetClosesWhenThePhoneTurns(title: Int, row: String): NamazActivity {
        val namaz = openWithSavedCity()
        openFromMore(namaz, app.getString(title))
        tapText(namaz.window.decorView, row)
        sheet<T>(namaz)
        return turn(namaz).also { turned -> assertTrue(turned.supportFragmentManager.fragments.none { it is T }) }
    }

    @Test
    fun nameShareSheetClosesWhenThePhoneTurns() {
        assertRowSheetClosesWhenThePhoneTurns<NamesShareBottomSheet>(R.string.names, "2 - Er-Rahmân")
    }

    /**
     * The Tesbihat sheet and the new-zikir sheet, then on a zikir of Tesbihat the counter's settings, its share settings
     * and the share sheet their save opens, each up when the phone turns.
     */
    @Test
    fun zikirSheetsCloseWhenThePhoneTurns() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        var namaz = assertRowSheetClosesWhenThePhoneTurns<ZikirListBottomSheet>(R.string.zikir, "Tesbihat")
        tap(namaz.findViewById(R.id.zikir_button))
        namaz = turnedWithSheet<EditZikirFragment>(namaz)
        tapText(namaz.window.decorView, "Tesbihat")
        tapText(sheet<ZikirListBottomSheet>(namaz), "Sübhânallâh")
        assertTrue(waitFor { namaz.findViewById<View>(R.id.setting_button)?.isShown == true })
        tapOnScreen(namaz.findViewById(R.id.setting_button))
        namaz = turnedWithSheet<ZikirSettingBottomSheet>(namaz)
        assertTrue(waitFor { namaz.findViewById<View>(R.id.toolbar_share_icon)?.isShown == true })
        tap(namaz.findViewById(R.id.toolbar_share_icon))
        namaz = turnedWithSheet<ZikirShareSettingsBottomSheet>(namaz)
        assertTrue(waitFor { namaz.findViewById<View>(R.id.setting_button)?.isShown == true })
        tap(namaz.findViewById(R.id.toolbar_share_icon))
        tap(sheet<ZikirShareSettingsBottomSheet>(namaz).findViewById(R.id.save_button))
        namaz = turnedWithSheet<ZikirShareBottomSheet>(namaz)
        assertTrue(waitFor { namaz.findViewById<View>(R.id.setting_button)?.isShown == true })
    }

    /** The verses screen once its view is made. */
    private fun verses(namaz: NamazActivity): VerseFragment {
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { (host.childFragmentManager.primaryNavigationFragment as? VerseFragment)?.view != null })
        return host.childFragmentManager.primaryNavigationFragment as VerseFragment
    }

    /**
     * A surah opened with no view type chosen before, the phone turned with the view-type sheet up: the verses come back
     * with just their own one; after Continue, turned with the settings sheet up, they come back without it. The large
     * size saved there enlarges the verses' Arabic text.
     */
    @Test
    fun quranVerseSheetsCloseWhenThePhoneTurnsAndSettingsSetTheTextSize() {
        var namaz = searchQuran("ihlas")
        tapText(namaz.window.decorView, "112- İhlâs Suresi")
        sheet<QuranViewTypeBottomSheet>(namaz, verses(namaz).childFragmentManager)
        namaz = turn(namaz)
        val viewType = sheet<QuranViewTypeBottomSheet>(namaz, verses(namaz).childFragmentManager)
        assertEquals(1, verses(namaz).childFragmentManager.fragments.count { it is QuranViewTypeBottomSheet })
        tap(viewType.findViewById(R.id.btn_continue))
        tap(verses(namaz).requireView().findViewById(R.id.setting_img))
        sheet<QuranSettingsBottomSheet>(namaz, verses(namaz).childFragmentManager)
        namaz = turn(namaz)
        assertTrue(verses(namaz).childFragmentManager.fragments.none { it is QuranSettingsBottomSheet })

        val list = verses(namaz).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { list.getChildAt(0) != null })
        tap(verses(namaz).requireView().findViewById(R.id.setting_img))
        val settings = sheet<QuranSettingsBottomSheet>(namaz, verses(namaz).childFragmentManager)
        tap(settings.findViewById(R.id.btn_size_large))
        tap(settings.findViewById(R.id.btn_save))
        val large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, app.resources.displayMetrics)
        assertTrue(waitFor { list.getChildAt(0)?.findViewById<TextView>(R.id.arabic_textview)?.textSize == large })
    }

    /** The Quran's saved tab, tapped and shown: its view. */
    private fun openSavedTab(namaz: NamazActivity): View {
        tapText(namaz.window.decorView, app.getString(R.string.saved))
        val host = namaz.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(waitFor { allFragments(host.childFragmentManager).any { it is SurahListFragment && it.isSavedList && it.isResumed } })
        return allFragments(host.childFragmentManager).first { it is SurahListFragment && it.isSavedList }.requireView()
    }

    /** Fâtiha saved on the surah list, then one of its verses saved: the saved tab lists Fâtiha once. */
    @Test
    fun surahSavedWithAVerseIsListedOnceInTheSavedTab() {
        val namaz = searchQuran("fatiha")
        tapText(namaz.window.decorView, "1- Fâtiha Suresi", R.id.save_imageview)
        tapText(namaz.window.decorView, "1- Fâtiha Suresi")
        tap(sheet<QuranViewTypeBottomSheet>(namaz, verses(namaz).childFragmentManager).findViewById(R.id.btn_continue))
        tapText(verses(namaz).requireView().findViewById(R.id.recycler_view), "1:1", R.id.save_button)
        namaz.onBackPressedDispatcher.onBackPressed()
        val saved = openSavedTab(namaz)
        assertTrue(waitFor { find(saved, "1- Fâtiha Suresi") != null })
        // The list's last update is diffed off the main thread: given its moment, then laid out.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, texts(saved).count { it == "1- Fâtiha Suresi" })
    }

    /** Fâtiha saved, then unsaved on the saved tab: a search there does not bring it back. */
    @Test
    fun surahUnsavedInTheSavedTabStaysGoneFromItsSearch() {
        val namaz = searchQuran("fatiha")
        tapText(namaz.window.decorView, "1- Fâtiha Suresi", R.id.save_imageview)
        val saved = openSavedTab(namaz)
        tapText(saved, "1- Fâtiha Suresi", R.id.save_imageview)
        saved.findViewById<EditText>(R.id.search_edit_text).setText("fat")
        // The list's last update is diffed off the main thread: given its moment, then laid out.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, find(saved, "1- Fâtiha Suresi"))
    }
}
