package com.lorlemex.norlavik.namazmodule

import com.lorlemex.norlavik.namazmodule.model.CalendarModel
import com.lorlemex.norlavik.namazmodule.model.HomeModel
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.model.QuranItemType
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.viewModel.CalendarViewModel
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel
import com.lorlemex.norlavik.namazmodule.viewModel.MosquesViewModel
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel
import com.lorlemex.norlavik.namazmodule.viewModel.ZikirViewModel
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProviderImpl
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.NamazApiStandIn

/** The data each screen of the module asks its view model for, answered by the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class NamazContentJobsTest {
    private lateinit var standIn: NamazApiStandIn

    @Before
    fun setUp() {
        standIn = NamazApiStandIn()
        NamazTestSupport.usePrefs()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    @Test
    fun citySearchAndGpsPositionFindTheDistrict() {
        val viewModel = LocationViewModel(NamazTestSupport.repository(standIn))

        viewModel.filterCities("kadı")
        val found = NamazTestSupport.await(viewModel.cityListModel) { it?.status == Status.SUCCESS }!!.data as List<*>
        assertEquals(listOf("Kadıköy,İstanbul"), found.map { it.toString() })

        viewModel.getLocationLatLng(39.92, 32.85)
        val near = NamazTestSupport.await(viewModel.locationModel) { it?.status == Status.SUCCESS }!!.data as LocationModel
        assertEquals("Çankaya", near.name)
    }

    @Test
    fun homeDashboardGetsUpcomingReligiousDaysAndRamadan() {
        val viewModel = KibleHomeViewModel(NamazTestSupport.repository(standIn))

        viewModel.getHomeData(41.0186, 28.9497)
        val home = NamazTestSupport.await(viewModel.homeModel) { it?.status == Status.SUCCESS }!!.data as HomeModel

        val today = LocalDate.now()
        assertTrue(home.religiousDays!!.all { !LocalDate.parse(it.gregorianDate.substring(0, 10)).isBefore(today) })
        assertTrue(LocalDate.parse(home.ramadanEndDate.substring(0, 10)).isAfter(today.minusDays(1)))
        assertEquals(3, home.sampleIftarTime!!.size)
    }

    @Test
    fun religiousDaysCalendarIsThisYearsInDateOrder() {
        val viewModel = CalendarViewModel(NamazTestSupport.repository(standIn))

        viewModel.getCalendar()
        val days: List<CalendarModel> = NamazTestSupport.await(viewModel.calendarModel) { it?.status == Status.SUCCESS }!!.data!!

        assertTrue(days.isNotEmpty())
        assertTrue(days.all { it.gregorianYear == LocalDate.now().year })
        assertEquals(days.map { it.gregorianDate }.sorted(), days.map { it.gregorianDate })
    }

    @Test
    fun surahListIsSearchableAndASurahBringsItsVerses() {
        val viewModel = QuranViewModel(NamazTestSupport.repository(standIn), ResourceProviderImpl(RuntimeEnvironment.getApplication()))

        viewModel.getSurahList()
        NamazTestSupport.await(viewModel.surahListLiveData) { it?.status == Status.SUCCESS }
        viewModel.filterSurah("ihlas")
        val filtered = viewModel.filteredSurahList.value!!
        assertEquals(listOf(112), filtered.map { it.id })
        assertEquals(QuranItemType.SURAH, filtered[0].type)

        viewModel.getSurah(112)
        val surah = NamazTestSupport.await(viewModel.surah) { it?.status == Status.SUCCESS }!!.data!!
        assertEquals(4, surah.verses!!.size)
        assertEquals(4, surah.totalVerses)
    }

    @Test
    fun zikirTypesAndNearbyMosquesArrive() {
        val zikir = ZikirViewModel(NamazTestSupport.repository(standIn))
        zikir.getDhikrTypes()
        val types = NamazTestSupport.await(zikir.zikirTypes) { it?.status == Status.SUCCESS }!!.data!!
        assertEquals(33, types[0].dhikr[0].target)

        val mosques = MosquesViewModel(NamazTestSupport.repository(standIn))
        mosques.getMoseques(41.0186, 28.9497)
        NamazTestSupport.await(mosques.mosquesModel) { it?.status == Status.SUCCESS }
        // nearest first, and only the Istanbul ones within reach
        assertEquals("Fatih Camii", mosques.mosquesCluster.first().title)
        assertTrue(mosques.mosquesCluster.all { it.mosque.city == "İstanbul" })
    }
}
