/*
 * Shows the verses of a surah or juz either as a scrolling list or as paged mushaf pages, and
 * plays each verse's audio one after another. The arguments name the starting item. Once the surah
 * list loads, that surah or juz is fetched and its verses fill a VerseAdapter whose verseList is
 * the shared order used by the player, the tabs and the book pages. The field currentIndex is the
 * cursor into that list: list taps, page taps, the skip buttons and audio completion all move it
 * and then call playAudioFromUrl, which replaces the MediaPlayer. Scrolling to the end fetches and
 * appends the next surah or juz, while the tab row, the bottom-sheet picker and switchMode replace
 * the list, turn the pager or restyle the host toolbar.
 */
package com.lorlemex.norlavik.namazmodule.view.quran

import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentVerseBinding
import com.lorlemex.norlavik.namazmodule.model.JuzListModel
import com.lorlemex.norlavik.namazmodule.model.QuranItemModel
import com.lorlemex.norlavik.namazmodule.model.QuranItemType
import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel
import com.lorlemex.norlavik.namazmodule.model.SurahModel
import com.lorlemex.norlavik.namazmodule.model.getJuzDesc
import com.lorlemex.norlavik.namazmodule.model.getJuzName
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.base.OnToolbarTitleClickListener
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.showDialogTutorial
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import a.AppUtils

@AndroidEntryPoint
class VerseFragment : Hilt_VerseFragment(), OnToolbarTitleClickListener {

    /**
     * Inflated in onCreateView and used by every later method, so nothing here may run before the
     * view exists.
     */
    private lateinit var binding: FragmentVerseBinding
    /**
     * Starts as the navigation argument and is replaced by each successful surah or juz response.
     * Its type chooses the surah or juz path in scrolling, paging and page callbacks, and the
     * picker dialog's tab buttons also change that type.
     */
    private lateinit var quranItemModel: QuranItemModel
    private val viewModel: QuranViewModel by viewModels()
    /**
     * Built once, on the first successful surah or juz response. Later responses replace or extend
     * its verseList instead of building a new adapter, which is why several methods check
     * isInitialized first.
     */
    private lateinit var verseAdapter: VerseAdapter
    /**
     * Filled when the surah list request succeeds. The surah and juz observers return early until
     * it is set, and the surah or juz itself is only requested after it arrives.
     */
    private lateinit var surahList: List<SurahModel>
    /**
     * Filled when the juz list request succeeds. Tab positions in juz mode are indexes into this
     * list.
     */
    private lateinit var juzList: List<JuzListModel>
    /**
     * True while a surah or juz fetch started here is pending. It keeps the scroll listener, which
     * fires many times per gesture, from sending another paging request. The observers clear it on
     * both success and error.
     */
    private var isLoading: Boolean = false
    /**
     * Marks the pending fetch as paging from loadMoreItems, so the observer appends the result to
     * verseList instead of replacing it. The surah and juz observers reset it when they append.
     */
    private var isScroll: Boolean = false
    /**
     * Updated by the scroll listener in juz mode to the juz of the top visible verse.
     */
    private lateinit var currentJuz: JuzListModel
    /**
     * The surah of the top visible verse or of the current mushaf page. The picker dialog reads it
     * for default positions and the verse count, so the dialog can open only after a scroll or
     * page selection has set it.
     */
    private lateinit var currentSurah: SurahModel
    /**
     * Set only around tab selections made by the scroll listener, so onTabSelected does not treat
     * them as user choices and fetch again.
     */
    private var isProgrammaticSelection = false
    /**
     * Navigation argument. When true and a verse with the id stored under saved_verse_id is in the
     * first loaded list, opening jumps to that verse.
     */
    private var isSaved = false
    /**
     * One-based verse number from the arguments. When it is above zero and no saved verse applies,
     * the surah opens at index lastVerse - 1.
     */
    private var lastVerse = -1
    /**
     * Null until the first playAudioFromUrl call. Each verse change releases it and builds a new
     * one, and it is set back to null after the last verse finishes.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Index in verseAdapter.verseList of the verse loaded in the player. It is copied into
     * verseAdapter.currentIndex so the list can highlight that row.
     */
    private var currentIndex = 0
    /**
     * Runs on the main looper, so the progress runnable may touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onViewCreated. While the player is playing it re-posts itself every 100 ms.
     */
    private lateinit var updateProgressRunnable: Runnable
    /**
     * Built again by setupMushafAdapter each time book mode is switched on.
     */
    private lateinit var mushafPagerAdapter: MushafPageAdapter
    /**
     * When true the mushaf pager is shown in place of the verse list. The choice is stored under
     * the quran_view_type preference.
     */
    private var isBookMode = false
    @Inject
    lateinit var resourceProvider: ResourceProvider
    /**
     * Cycled by changePlayerSpeed. A new MediaPlayer does not carry the old one's setting, so it
     * is applied again every time playback starts.
     */
    private var currentSpeed = 1.0f
    /**
     * Text size passed to both adapters. The settings sheet sets it to whatever size it returns,
     * and a pinch keeps it between 24 and 50.
     */
    private var scaleFactor = 24f // Varsayılan boyut
    /**
     * Chosen in the settings sheet and applied only in book mode, as the pager orientation.
     */
    private var isMushafVertical = false
    /**
     * Zero-based verse chosen in the picker dialog. The next surah response that replaces the list
     * uses it as currentIndex and then sets it back to 0.
     */
    private var fastSheetIndex = 0
    /**
     * Kept so setupMushafAdapter can unregister the previous callback before it registers a new
     * one. Switching to book mode several times therefore never leaves more than one page listener
     * on the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment system attaches the returned root.
        binding = FragmentVerseBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Undoes everything the fragment changed outside its own view. It stops progress polling,
     * releases the player, resets the host toolbar's colors and icons, hides the mode switch,
     * clears keep-screen-on and removes itself as title-click listener. The isInitialized check
     * covers a destroy that happens before onViewCreated assigned the runnable.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::updateProgressRunnable.isInitialized) {
            handler.removeCallbacks(updateProgressRunnable)
        }
        mediaPlayer?.release()
        // The fragment is still attached at onDestroy, since onDetach comes later, so
        // requireContext can be called here.
        val defaultOrange = requireContext().getColor(R.color.primary_color)
        val activity = activity as? NamazActivity
        activity?.binding?.toolbar?.apply {
            root.setBackgroundColor(defaultOrange)
            toolbarTitle.setTextColor(Color.WHITE)
            closeButton.setColorFilter(Color.WHITE)
            toolbarSaveIcon.visibility = View.GONE
            toolbarQuranTypeSwitch.visibility = View.GONE
            backButton.setImageDrawable(requireContext().getDrawable(R.drawable.ic_back))
        }
        setKeepScreenOn(false)
        (activity as? NamazActivity)?.setOnToolbarTitleClickListener(null)
    }

    /**
     * Releases the player and clears the keep-screen-on flag a second time as the fragment leaves
     * its activity.
     */
    override fun onDetach() {
        super.onDetach()
        mediaPlayer?.release()
        setKeepScreenOn(false)
    }

    /**
     * Pauses playback when the fragment leaves the foreground and shows the play icon. The
     * position is kept, so the play button resumes from the same point. Exceptions from the
     * player's state are ignored.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                setKeepScreenOn(false)
                binding.playerPlayPause.setImageResource(R.drawable.ic_player_play)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A tap on the host toolbar title opens the surah, juz and page picker.
     */
    override fun onTitleClick() {
        showZikirTargetDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the starting item, the one-based last verse and the saved flag from the navigation
        // arguments.
        arguments?.let {
            quranItemModel = VerseFragmentArgs.fromBundle(it).quranItemModel
            lastVerse = VerseFragmentArgs.fromBundle(it).lastVerse
            isSaved = VerseFragmentArgs.fromBundle(it).isSaved
        }
        // Applies list styling right away. The stored or chosen mode is applied again when the
        // surah list arrives, because observeData calls switchMode(isBookMode) at that point.
        switchMode(false)
        setupZoomGesture()
        binding.apply {
            // switchMode(true) casts this layout manager to LinearLayoutManager, so it has to be
            // set before the surah list arrives.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }


        // When a view type was already chosen, the stored value is only recorded here and takes
        // effect when the surah list loads. The first time, a bottom sheet asks the user, and its
        // callback stores both preferences and switches mode immediately.
        if (AppUtils.getPrefBoolean("has_selected_view_type")) {
            isBookMode = AppUtils.getPrefBoolean("quran_view_type")
        } else {
            // İLK TIKLAMA: Önce seçtirelim
            val dialog = QuranViewTypeBottomSheet(isBookMode) { selectedMode ->
                // 1. Seçimi hafızaya kaydet
                AppUtils.setBooleanPref("has_selected_view_type", true)
                AppUtils.setBooleanPref("quran_view_type", selectedMode)

                // 2. Seçilen modu uygula
                switchMode(selectedMode)
            }
            dialog.show(childFragmentManager, "QuranViewType")
        }

        (activity as? NamazActivity)?.setOnToolbarTitleClickListener(this)
        (activity as NamazActivity).binding.toolbar.toolbarQuranTypeSwitch.setOnClickListener {
            val newMode = !isBookMode
            AppUtils.prefs?.edit()?.putBoolean("quran_view_type", newMode)?.commit()
            switchMode(newMode)
        }

        // Runs only once per install, as the first_open flag is set before the tutorial shows.
        // location[1] is the verse list's top edge in window coordinates and serves as the
        // tutorial's anchor.
        if (!AppUtils.getPrefBoolean("first_open")) {
            AppUtils.setBooleanPref("first_open", true)
            val location = IntArray(2)
            binding.recyclerView.getLocationInWindow(location)
            val itemYPosition = location[1]

            requireContext().showDialogTutorial(itemYPosition)
        }
        // Observers are registered before the two list requests. The chosen surah or juz is
        // requested later, from the surah-list success branch.
        observeData()
        viewModel.getSurahList()
        viewModel.getJuzList()


        // Each tap on the speed label moves to the next speed in changePlayerSpeed's cycle.
        binding.verseSpeedTextView.setOnClickListener {
            changePlayerSpeed()
        }
        // Moves the progress bar from the player's position. The runnable re-posts itself only
        // while the player is playing, so pausing or reaching the end stops the loop without an
        // explicit removal. Any exception, such as one thrown by a player that was already
        // released, ends the loop quietly.
        updateProgressRunnable = Runnable {
            mediaPlayer?.let { player ->
                try {
                    if (player.isPlaying) {
                        val currentPosition = player.currentPosition
                        val totalDuration = player.duration
                        // Max is set on every tick because the duration is known only after
                        // preparation and differs from one verse's audio to the next.
                        binding.progressBar.max = totalDuration
                        binding.progressBar.setProgress(currentPosition, true)
                        handler.postDelayed(updateProgressRunnable, 100)
                    }
                } catch (e: Exception) {
                }
            }
        }

        // The settings sheet gets the current mode, size and orientation and returns a size, an
        // orientation flag and a third value that is ignored. The orientation is applied only in
        // book mode, while the size goes to both adapters.
        binding.settingImg.setOnClickListener {
            val settingsSheet = QuranSettingsBottomSheet(isBookMode, scaleFactor, isMushafVertical) { size, mode, _ ->
                if (isBookMode) {
                    isMushafVertical = mode
                    binding.viewPagerMushaf.orientation = if (isMushafVertical) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
                }
                scaleFactor = size
                // Ayet boyutunu güncellemek için adaptere haber ver
                if (this::mushafPagerAdapter.isInitialized) {
                    mushafPagerAdapter.updateTextSize(scaleFactor)
                }
                verseAdapter.updateTextSize(scaleFactor)
            }
            settingsSheet.show(childFragmentManager, "QuranSettings")
        }

        // Does nothing before any player has been created. Starting playback applies the current
        // speed, restarts the progress polling, keeps the screen on and, in book mode, turns the
        // pager to the current verse's page.
        binding.playerPlayPause.setOnClickListener {
            if (mediaPlayer == null) return@setOnClickListener
            try {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    setKeepScreenOn(false)
                    handler.removeCallbacks(updateProgressRunnable)
                    binding.playerPlayPause.setImageResource(R.drawable.ic_player_play)
                } else {
                    mediaPlayer!!.start()
                    setKeepScreenOn(true)
                    // Speed is set after start, through the player's PlaybackParams.
                    val params = mediaPlayer!!.playbackParams
                    params.speed = currentSpeed
                    mediaPlayer!!.playbackParams = params
                    handler.post(updateProgressRunnable)
                    binding.playerPlayPause.setImageResource(R.drawable.ic_player_pause)
                    // Oynat butonuna basılınca hemen kaydır
                    if (isBookMode && currentIndex in verseAdapter.verseList.indices) {
                        scrollMushafPage(verseAdapter.verseList[currentIndex])
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Moves to the next verse: it releases the current player, advances the cursor and plays
        // the new verse right away, since isFirstTime defaults to false. It then updates the
        // highlight and the list position. setPlayer disables this button on the last verse, and
        // the bounds check here guards the same edge.
        binding.playerSkipNext.setOnClickListener {
            if (currentIndex < verseAdapter.verseList.size - 1) {
                mediaPlayer?.release()
                currentIndex += 1
                playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl)
                verseAdapter.currentIndex = currentIndex
                verseAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(currentIndex)
                if (isBookMode) scrollMushafPage(verseAdapter.verseList[currentIndex])
            }
        }

        // Mirror of skip-next: it steps back one verse. At index 0 nothing happens and setPlayer
        // has already disabled the button.
        binding.playerSkipBack.setOnClickListener {
            if (currentIndex > 0) {
                mediaPlayer?.release()
                currentIndex -= 1
                playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl)
                verseAdapter.currentIndex = currentIndex
                verseAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(currentIndex)
                if (isBookMode) scrollMushafPage(verseAdapter.verseList[currentIndex])
            }
        }

        // Does two jobs on every scroll: it keeps the tabs, the toolbar title and currentSurah or
        // currentJuz in step with the top visible verse, and it starts paging when the end of the
        // list is visible.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItem != RecyclerView.NO_POSITION) {
                    try {
                        // In surah mode the tab index is the verse's surah's position in
                        // surahList, because setupTabLayout adds one tab per surah in that same
                        // order.
                        if (quranItemModel.type == QuranItemType.SURAH) {
                            val qVerse = verseAdapter.verseList[firstVisibleItem]
                            val newSurah = surahList.find { it.id == qVerse.surahId }

                            if (newSurah != null) {
                                currentSurah = newSurah
                                val position = surahList.indexOfFirst { it.id == newSurah.id }
                                if (position != -1) {
                                    if (binding.tabLayout.selectedTabPosition != position) {
                                        // The flag is raised around select() so that onTabSelected
                                        // returns early instead of fetching the surah the user is
                                        // already scrolling through.
                                        isProgrammaticSelection = true
                                        binding.tabLayout.getTabAt(position)?.select()
                                        isProgrammaticSelection = false
                                    }
                                }
                                updateActivityToolbar(
                                    getString(R.string.the_surah, newSurah.translation)
                                )
                            }
                        } else {
                            // In juz mode the tabs follow juzList, but the toolbar still shows the
                            // name of the surah the top verse belongs to.
                            val qVerse = verseAdapter.verseList[firstVisibleItem]
                            val newJuz = juzList.find { it.id == qVerse.juzId }

                            if (newJuz != null) {
                                currentJuz = newJuz
                                val position = juzList.indexOfFirst { it.id == newJuz.id }
                                if (position != -1) {
                                    if (binding.tabLayout.selectedTabPosition != position) {
                                        isProgrammaticSelection = true
                                        binding.tabLayout.getTabAt(position)?.select()
                                        isProgrammaticSelection = false
                                    }
                                }

                                val newSurah = surahList.find { it.id == qVerse.surahId }
                                if (newSurah != null) {
                                    updateActivityToolbar(
                                        getString(R.string.the_surah, newSurah.translation),
                                    )
                                    currentSurah = newSurah
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // The end test is childCount + firstVisible >= itemCount, which holds once the
                // last row is on screen. Example: 7 items, first visible 3, 4 rows attached gives
                // 7 >= 7, so the next surah or juz is requested.
                val totalItem = layoutManager.childCount
                val firstVisibleItemPosition = layoutManager.itemCount

                // isLoading blocks repeat requests until the observer answers. The
                // firstVisibleItem >= 0 check skips the call when no row is visible, where the
                // position is -1.
                if (!isLoading && totalItem + firstVisibleItem >= firstVisibleItemPosition) {
                    if (firstVisibleItem >= 0) {
                        loadMoreItems()
                    }
                }
            }
        })
    }

    /**
     * Cycles the speed 1.0 → 1.5 → 2.0 → 0.5 → 1.0, and any other value goes back to 1.0. A paused
     * player gets the new speed at its next start, because the play button and the prepared
     * listener both apply currentSpeed.
     */
    private fun changePlayerSpeed() {
        currentSpeed = when (currentSpeed) {
            1.0f -> 1.5f
            1.5f -> 2.0f
            2.0f -> 0.5f
            else -> 1.0f
        }
        // Shows the speed as a label such as 1.5x.
        binding.verseSpeedTextView.text = "${currentSpeed}x"
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            try {
                val params = mediaPlayer!!.playbackParams
                params.speed = currentSpeed
                mediaPlayer!!.playbackParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Sayfa bulma algoritması
    private fun findPageForVerse(surahId: Int, verseIndex: Int): Int {
        // Gets the page number holding a surah and verse from QuranPageData.pages, where each
        // entry runs from a start surah and verse to an end surah and verse. A page inside one
        // surah matches when the verse is in its range. A page that starts in the surah matches
        // verses from its start on, and a page that ends in the surah matches verses up to its
        // end. A page spanning the surah matches any verse of it. The first matching entry in list
        // order wins; for example, an entry for surah 2 verses 6..16 matches surah 2 verse 10.
        val pageMapping = QuranPageData.pages.find {
            if (surahId == it.startSurahId && surahId == it.endSurahId) {
                verseIndex in it.startVerseIndex..it.endVerseIndex
            } else if (surahId == it.startSurahId) {
                verseIndex >= it.startVerseIndex
            } else if (surahId == it.endSurahId) {
                verseIndex <= it.endVerseIndex
            } else {
                surahId > it.startSurahId && surahId < it.endSurahId
            }
        }
        // Page 1 is the fallback when no entry matches.
        return pageMapping?.pageNumber ?: 1
    }

    fun observeData() {
        // On success it stores the surahs and applies the mode again, since the book pager needs
        // surahList. It then asks for the surah or juz named by quranItemModel, with isLoading
        // set. Surah tabs are built now; juz tabs wait for the juz list.
        viewModel.surahListLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> showProgressBarDialog(requireContext())
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    this.surahList = it.data ?: emptyList()
                    switchMode(isBookMode)
                    if (quranItemModel.type == QuranItemType.SURAH) {
                        isLoading = true
                        viewModel.getSurah(quranItemModel.id)
                        setupTabLayout(quranItemModel.type)
                    } else {
                        isLoading = true
                        viewModel.getJuz(quranItemModel.id)
                    }
                }

                // On error the spinner is hidden and nothing else is requested, so the verse
                // content stays empty.
                Status.ERROR -> dismissProgressBarDialog()
                else -> {}
            }
        }
        // Stores the juz list. In juz mode the tabs are built here, because they are indexes into
        // this list.
        viewModel.juzListLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> showProgressBarDialog(requireContext())
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    this.juzList = it.data ?: emptyList()
                    if (quranItemModel.type == QuranItemType.JUZ) setupTabLayout(quranItemModel.type)
                }

                Status.ERROR -> dismissProgressBarDialog()
                else -> {}
            }
        }
        viewModel.surah.observe(viewLifecycleOwner) {
            // After a rotation the last answer comes back before the surah list it is shown with.
            if (it == null || !this::surahList.isInitialized) return@observe
            when (it.status) {
                Status.LOADING -> showProgressBarDialog(requireContext())
                // Handles every surah response, whether it is the first load, a tab, picker or
                // page jump, or a paging append.
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    // The loaded surah becomes the current item, so the next loadMoreItems call
                    // looks for the surah after this one.
                    if (it.data != null) {
                        this.quranItemModel = QuranItemModel(
                            it.data.getSuraName(resourceProvider).toString(),
                            it.data.getSuraDesc(resourceProvider).toString(),
                            it.data.id,
                            QuranItemType.SURAH,
                            totalVerses = it.data.totalVerses
                        )
                    }

                    // The first response creates the adapter. Its first callback saves the surah
                    // or plays the tapped verse, and its trailing callback records the last read
                    // verse and surah in preferences.
                    if (!this::verseAdapter.isInitialized) {
                        verseAdapter =
                            VerseAdapter(
                                requireActivity(),
                                it.data?.verses ?: emptyList(),
                                QuranItemType.SURAH,
                                surahList, { verseModel, isSave ->
                                    if (isSave) {
                                        saveSurah(verseModel.surahId)
                                    } else {
                                        // Looks up the tapped verse by equality. A verse not in
                                        // the current list leaves the player unchanged.
                                        val index = verseAdapter.verseList.indexOf(verseModel)
                                        if (index != -1) {
                                            currentIndex = index
                                            playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl)
                                        }
                                    }
                                }, resourceProvider
                            ) { verseModel ->
                                val currentIndex = verseModel.surahIndex
                                AppUtils.prefs?.edit()?.putInt("last_verse", currentIndex)?.commit()

                                // Next to last_verse it stores, as Gson JSON under last_surah, a
                                // surah item for the verse's surah with its display title and
                                // total verse count.
                                surahList.find { surah -> surah.id == verseModel.surahId }
                                    ?.let { sura ->
                                        val quranItem = QuranItemModel(
                                            getString(
                                                R.string.the_surah,
                                                sura.translation
                                            ),
                                            sura.getSuraDesc(resourceProvider)
                                                .toString(),
                                            sura.id,
                                            QuranItemType.SURAH,
                                            totalVerses = sura.totalVerses
                                        )
                                        if (AppUtils.prefs != null) {
                                            val json = Gson().toJson(quranItem)
                                            AppUtils.prefs?.edit()
                                                ?.putString("last_surah", json)?.commit()
                                        }
                                    }
                            }
                        binding.recyclerView.adapter = verseAdapter
                        // A missing preference reads as id 0. The starting verse is chosen in this
                        // order: the saved verse when isSaved is set, then lastVerse, then the top
                        // of the list.
                        val savedVerseId = AppUtils.prefs?.getInt("saved_verse_id", 0) ?: 0
                        val savedItem = verseAdapter.verseList.find { it.id == savedVerseId }

                        if (savedItem != null && isSaved) {
                            currentIndex = verseAdapter.verseList.indexOf(savedItem)

                            // Targets within the first 40 rows scroll with animation and farther
                            // ones jump at once, as the juz branch below explains.
                            if (currentIndex < 40) {
                                binding.recyclerView.smoothScrollToPosition(currentIndex)
                            } else {
                                binding.recyclerView.scrollToPosition(currentIndex)
                            }
                            verseAdapter.currentIndex = currentIndex
                        } else if (lastVerse > 0) {
                            // lastVerse is one-based, so lastVerse 5 gives index 4. The list
                            // returned for a surah is taken to start at its first verse.
                            currentIndex = lastVerse - 1
                            binding.recyclerView.scrollToPosition(currentIndex)
                            verseAdapter.currentIndex = currentIndex
                            // If the book pager already exists, it is turned to this verse's page
                            // and the verse is highlighted there as well.
                            if (this::mushafPagerAdapter.isInitialized && currentIndex >= 0 && currentIndex < verseAdapter.verseList.size) {
                                mushafPagerAdapter.updatePlayingVerse(verseAdapter.verseList[currentIndex].id)
                                scrollMushafPage(verseAdapter.verseList[currentIndex])
                            }
                        } else {
                            binding.recyclerView.scrollToPosition(0)
                        }

                        // The chosen verse is prepared but not started (isFirstTime true). The
                        // player card shows it and the play button can start it. When no branch
                        // picked a verse, currentIndex keeps its earlier value, which is 0 at
                        // first.
                        if (currentIndex >= 0 && currentIndex < verseAdapter.verseList.size)
                            playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl, true)
                    } else {
                        // A paging response appends the next surah. setPlayer runs again because
                        // skip-next may now have a verse to go to.
                        if (isScroll) {
                            isScroll = false
                            val verseList = verseAdapter.verseList
                            verseAdapter.verseList = verseList + (it.data?.verses ?: emptyList())
                            setPlayer()
                        } else {
                            // Any other response replaces the list. fastSheetIndex, the picker's
                            // zero-based verse or 0, becomes the cursor and that verse is loaded
                            // paused.
                            verseAdapter.verseList = it.data?.verses ?: emptyList()
                            currentIndex = fastSheetIndex
                            binding.recyclerView.scrollToPosition(currentIndex)
                            setPlayer()
                            if (currentIndex >= 0 && currentIndex < verseAdapter.verseList.size)
                                playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl, true)
                            fastSheetIndex = 0
                        }
                        // A full refresh is needed because the whole list object was replaced.
                        verseAdapter.notifyDataSetChanged()
                    }
                    // Reset on success or error. loadMoreItems stays blocked while a fetch is pending.
                    isLoading = false
                }

                // Clearing isLoading on error lets the next scroll try paging again.
                Status.ERROR -> {
                    dismissProgressBarDialog()
                    isLoading = false
                }
                else -> {}
            }
        }
        // Mirrors the surah observer, but for juz responses. It has no lastVerse handling, and
        // when it replaces the list it scrolls to the top without touching currentIndex or the
        // player.
        viewModel.juz.observe(viewLifecycleOwner) {
            // After a rotation the last answer comes back before the surah list it is shown with.
            if (it == null || !this::surahList.isInitialized) return@observe
            when (it.status) {
                Status.LOADING -> showProgressBarDialog(requireContext())
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    if (it.data != null) {
                        this.quranItemModel = QuranItemModel(
                            it.data.getJuzName(resourceProvider).toString(),
                            it.data.getJuzDesc(resourceProvider).toString(),
                            it.data.id,
                            QuranItemType.JUZ,
                            totalVerses = it.data.totalVerses
                        )
                    }
                    if (!this::verseAdapter.isInitialized) {
                        verseAdapter =
                            VerseAdapter(
                                requireActivity(),
                                it.data?.verses ?: emptyList(),
                                QuranItemType.JUZ,
                                surahList, { verseModel, isSave ->
                                    if (isSave) {
                                        saveSurah(verseModel.surahId)
                                    } else {
                                        val index = verseAdapter.verseList.indexOf(verseModel)
                                        if (index != -1) {
                                            currentIndex = index
                                            playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl)
                                        }
                                    }
                                }, resourceProvider
                            ) { verseModel ->
                                val currentIndex = verseModel.surahIndex
                                AppUtils.prefs?.edit()?.putInt("last_verse", currentIndex)?.commit()

                                surahList.find { surah -> surah.id == verseModel.surahId }
                                    ?.let { sura ->
                                        val quranItem = QuranItemModel(
                                            getString(
                                                R.string.the_surah,
                                                sura.translation
                                            ),
                                            sura.getSuraDesc(resourceProvider)
                                                .toString(),
                                            sura.id,
                                            QuranItemType.SURAH,
                                            totalVerses = sura.totalVerses
                                        )
                                        if (AppUtils.prefs != null) {
                                            val json = Gson().toJson(quranItem)
                                            AppUtils.prefs?.edit()
                                                ?.putString("last_surah", json)?.commit()
                                        }
                                    }
                            }
                        binding.recyclerView.adapter = verseAdapter

                        val savedVerseId = AppUtils.prefs?.getInt("saved_verse_id", 0) ?: 0
                        val savedItem = verseAdapter.verseList.find { it.id == savedVerseId }

                        if (savedItem != null && isSaved) {
                            currentIndex = verseAdapter.verseList.indexOf(savedItem)

                            // --- AKILLI KAYDIRMA ---
                            // Kaydedilen ayet ilk 40 öğenin içindeyse animasyonla kaydır,
                            // değilse anında atla.
                            if (currentIndex < 40) {
                                binding.recyclerView.smoothScrollToPosition(currentIndex)
                            } else {
                                binding.recyclerView.scrollToPosition(currentIndex)
                            }
                            // --------------------------------------

                            verseAdapter.currentIndex = currentIndex
                        } else {
                            binding.recyclerView.scrollToPosition(0)
                        }
                        if (currentIndex >= 0 && currentIndex < verseAdapter.verseList.size)
                            playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl, true)
                    } else {
                        if (isScroll) {
                            isScroll = false
                            val verseList = verseAdapter.verseList
                            verseAdapter.verseList = verseList + (it.data?.verses ?: emptyList())
                        } else {
                            // Unlike the surah path, currentIndex, the player card and
                            // fastSheetIndex are left as they were.
                            verseAdapter.verseList = it.data?.verses ?: emptyList()
                            binding.recyclerView.scrollToPosition(0)
                        }
                        verseAdapter.notifyDataSetChanged()
                    }
                    isLoading = false
                }

                Status.ERROR -> {
                    dismissProgressBarDialog()
                    isLoading = false
                }
                else -> {}
            }
        }
    }

    /**
     * Requests the item after the current one in surahList or juzList. A missing current id gives
     * position -1 and so index 0, the first entry. At the last entry nothing is requested and
     * isLoading stays false.
     */
    private fun loadMoreItems() {
        if (quranItemModel.type == QuranItemType.SURAH) {
            val position = surahList.indexOfFirst { it.id == quranItemModel.id }
            val nextItemIndex = position + 1
            if (surahList.size > nextItemIndex) {
                isScroll = true
                isLoading = true
                // isScroll makes the observer append this response instead of replacing the list.
                viewModel.getSurah(
                    surahList[nextItemIndex].id
                )
            }
        } else {
            if (juzList.isNotEmpty()) {
                val position = juzList.indexOfFirst { it.id == quranItemModel.id }
                val nextItemIndex = position + 1
                if (juzList.size > nextItemIndex) {
                    isScroll = true
                    isLoading = true
                    viewModel.getJuz(
                        juzList[nextItemIndex].id
                    )
                }
            }
        }
    }

    /**
     * Replaces the player with a new one for the given URL, refreshes the player card and prepares
     * it asynchronously. When prepared, polling is started. With isFirstTime the audio is only
     * loaded and left paused; otherwise it starts at currentSpeed, keeps the screen on and shows
     * the pause icon. A failing setDataSource is printed and leaves that player unprepared.
     */
    private fun playAudioFromUrl(url: String, isFirstTime: Boolean = false) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        setPlayer()
        try {
            mediaPlayer?.apply {
                setDataSource(url)
                prepareAsync()
                setOnPreparedListener {
                    // With isFirstTime the player is not playing, so the runnable runs once and
                    // does not re-post itself.
                    handler.post(updateProgressRunnable)

                    if (!isFirstTime) {
                        mediaPlayer!!.start()
                        setKeepScreenOn(true)
                        val params = mediaPlayer!!.playbackParams
                        params.speed = currentSpeed
                        mediaPlayer!!.playbackParams = params
                        binding.playerPlayPause.setImageResource(R.drawable.ic_player_pause)
                    }
                }
                // The end of each verse's audio moves playback on to the next verse.
                setOnCompletionListener { onVerseAudioCompleted() }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Advances to the next verse, highlights and scrolls to it, plays it, and turns the book page
     * when in book mode. After the last loaded verse it releases the player, shows the play icon
     * and loads that same verse paused, so a tap on play replays it. It does not fetch the next
     * surah; only scrolling does.
     */
    fun onVerseAudioCompleted() {
        if (currentIndex < verseAdapter.verseList.size - 1) {
            currentIndex += 1
            verseAdapter.currentIndex = currentIndex
            verseAdapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(currentIndex)
            playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl)
            if (isBookMode) scrollMushafPage(verseAdapter.verseList[currentIndex])
        } else {
            setKeepScreenOn(false)
            mediaPlayer?.release()
            mediaPlayer = null
            binding.playerPlayPause.setImageResource(R.drawable.ic_player_play)
            if (currentIndex in verseAdapter.verseList.indices)
                playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl, true)
        }
    }

    /**
     * Adds or clears the window's keep-screen-on flag. Without an activity the call does nothing.
     */
    private fun setKeepScreenOn(keepOn: Boolean) {
        if (keepOn) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Fills the player card from the verse at currentIndex: the surah title, and a description
     * built from the surah's total verses (0 if the surah is unknown), the verse number and the
     * juz id. The skip buttons are enabled by position: with 7 verses, index 0 disables back and
     * index 6 disables next. Nothing changes when the index is out of range, as with an empty
     * list.
     */
    private fun setPlayer() {
        if (currentIndex >= 0 && currentIndex < verseAdapter.verseList.size)
            verseAdapter.verseList[currentIndex].apply {
                val sura = surahList.find { it.id == this.surahId }
                binding.playerSurahName.text = getString(
                    R.string.the_surah,
                    sura?.translation
                )
                binding.playerVerseNumber.text =
                    getString(
                        R.string.surah_desc,
                        (sura?.totalVerses ?: 0).toString(),
                        this.surahIndex,
                        this.juzId
                    )
                binding.playerSkipBack.isEnabled = currentIndex != 0
                binding.playerSkipNext.isEnabled =
                    currentIndex < verseAdapter.verseList.size - 1
            }
    }

    /**
     * Stores the given surah, with the extra true flag, as Gson JSON under the QURAN_ITEM
     * preference. An id not in surahList stores nothing.
     */
    private fun saveSurah(surahId: Int) {
        surahList.find { surah -> surah.id == surahId }?.let { surah ->
            val quranItem = QuranItemModel(
                surah.getSuraName(resourceProvider),
                surah.getSuraDesc(resourceProvider),
                surah.id,
                QuranItemType.SURAH,
                true,
                totalVerses = surah.totalVerses
            )
            if (AppUtils.prefs != null) {
                val json = Gson().toJson(quranItem)
                AppUtils.prefs?.edit()?.putString("QURAN_ITEM", json)?.commit()
            }
        }
    }

    private fun setupZoomGesture() {
        ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scaleFactor *= detector.scaleFactor
                scaleFactor = scaleFactor.coerceIn(24f, 50f)
                if (this@VerseFragment::mushafPagerAdapter.isInitialized) {
                    mushafPagerAdapter.updateTextSize(scaleFactor)
                }
                return true
            }
        })
    }

    /**
     * Opens a bottom-sheet picker with two wheels: a left list of surahs, juzs or pages, and a
     * right list of verse numbers used only for surahs. Each wheel has a LinearSnapHelper, and the
     * OK button reads whichever rows have snapped into place. currentSurah must be set before this
     * runs.
     */
    private fun showZikirTargetDialog() {

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.dialog_surah_list)

        // Bottom sheet arka planını şeffaf yapalım
        val window = dialog.window
        if (window != null) {
            // Makes the material bottom-sheet container transparent so the layout's own background
            // shows.
            val bottomSheet = window.findViewById<View>(com.lorlemex.norlavik.namazmodule.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }

        // Opens fully expanded so both wheels are visible at once.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // UI Bindings
        val recyclerViewName = dialog.findViewById<RecyclerView>(R.id.recycler_view_name)!!
        val recyclerViewVerse = dialog.findViewById<RecyclerView>(R.id.recycler_view_verse)!!

        val okButton = dialog.findViewById<TextView>(R.id.okey_button)!!

        val tabSurahButton = dialog.findViewById<Button>(R.id.surah_button)!!
        val tabJuzButton = dialog.findViewById<Button>(R.id.juz_button)!!
        val tabPageButton = dialog.findViewById<Button>(R.id.page_button)!!

        val closeButton = dialog.findViewById<ImageView>(R.id.close_image)!!
        closeButton.setOnClickListener { dialog.dismiss() }

        // RecyclerView Helpers
        val snapHelperName = LinearSnapHelper()
        snapHelperName.attachToRecyclerView(recyclerViewName)
        val snapHelperVerse = LinearSnapHelper()
        snapHelperVerse.attachToRecyclerView(recyclerViewVerse)
        recyclerViewVerse.isNestedScrollingEnabled = false

        // Both wheels reuse SurahDialogAdapter with empty click handlers; the selection comes only
        // from the snapped row.
        val surahAdapter = SurahDialogAdapter(currentSurah, requireContext()) { }
        val juzAdapter = SurahDialogAdapter(currentSurah, requireContext()) { }

        recyclerViewName.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerViewName.adapter = surahAdapter
        recyclerViewName.clipToPadding = false

        recyclerViewName.setPadding(0, 0, 0, 0)

        recyclerViewVerse.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerViewVerse.adapter = juzAdapter
        recyclerViewVerse.clipToPadding = false
        recyclerViewVerse.setPadding(0, 0, 0, 0)

        // Verse count the right wheel currently holds. When the centered surah has the same count,
        // the wheel is not rebuilt.
        var totalVerseCount = -1

        fun scrollTo(recyclerView: RecyclerView, index: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(index, 0)
        }

        // Builds placeholder rows 1..n, each labelled with its number, for the right wheel. A
        // count of zero or less, or the same count as before, leaves the wheel unchanged.
        fun updateVerseNumberList(totalVerses: Int) {
            if (totalVerses > 0 && totalVerses != totalVerseCount) {
                totalVerseCount = totalVerses
                val verseList = (1..totalVerses).map {
                    SurahModel(
                        it,
                        null,
                        getString(R.string.verse_number_label, it.toString()),
                        getString(R.string.verse_number_label, it.toString()),
                        1,
                        1,
                        "VERSE",
                        1,
                        "",
                        null
                    )
                }

                juzAdapter.submitList(verseList) {
                    if (verseList.isNotEmpty()) {
                        // Positions are later read modulo the list size, so the wheel can be
                        // placed past the first copy. The row two below the top is 2·size, and
                        // 2·size % size = 0, which is verse 1. With 7 verses, position 12 goes to
                        // the top.
                        val centerPos = (verseList.size * 2) - 2
                        recyclerViewVerse.post {
                            scrollTo(recyclerViewVerse, centerPos)

                            // Başlangıç yüklemesi sonrası görsel stili uygula
                            recyclerViewVerse.postDelayed({ updateListDialogStyling(recyclerViewVerse, juzAdapter) }, 100)
                        }
                    }
                }
            }
        }

        // Fills the verse wheel for the current surah before the name wheel exists.
        updateVerseNumberList(currentSurah.totalVerses)

        // Switches the left wheel to juz, surah or page rows. It highlights the matching button
        // and shows the verse wheel only for surahs. Juz rows are built from juzList and page rows
        // are 604 numbered placeholders.
        fun updateListUI(dialogType: QuranItemType) {
            val items: List<SurahModel> = when (dialogType) {
                QuranItemType.JUZ -> juzList.map { SurahModel(it.id, null, "${it.id}. Cüz", "${it.id}. Cüz", 1, 1, QuranItemType.JUZ.toString(), 1, "", null) }
                QuranItemType.SURAH -> surahList
                else -> (1..604).map { SurahModel(it, null, "$it. Sayfa", "$it. Sayfa", 1, 1, QuranItemType.PAGE.toString(), 1, "", null) }
            }

            // Buton renklerini güncelle
            when (dialogType) {
                QuranItemType.JUZ -> {
                    tabJuzButton.setBackgroundColor(resources.getColor(R.color.color_primary))
                    tabJuzButton.setTextColor(resources.getColor(R.color.white))

                    tabSurahButton.setBackgroundColor(resources.getColor(R.color.trans))
                    tabSurahButton.setTextColor(resources.getColor(R.color.black_base))

                    tabPageButton.setBackgroundColor(resources.getColor(R.color.trans))
                    tabPageButton.setTextColor(resources.getColor(R.color.black_base))
                    recyclerViewVerse.visibility = View.GONE
                }
                QuranItemType.SURAH -> {
                    tabSurahButton.setBackgroundColor(resources.getColor(R.color.color_primary))
                    tabSurahButton.setTextColor(resources.getColor(R.color.white))

                    tabJuzButton.setBackgroundColor(resources.getColor(R.color.trans))
                    tabJuzButton.setTextColor(resources.getColor(R.color.black_base))

                    tabPageButton.setBackgroundColor(resources.getColor(R.color.trans))
                    tabPageButton.setTextColor(resources.getColor(R.color.black_base))

                    recyclerViewVerse.visibility = View.VISIBLE
                }
                else -> {
                    tabSurahButton.setBackgroundColor(resources.getColor(R.color.trans))
                    tabSurahButton.setTextColor(resources.getColor(R.color.black_base))

                    tabJuzButton.setBackgroundColor(resources.getColor(R.color.trans))
                    tabJuzButton.setTextColor(resources.getColor(R.color.black_base))

                    tabPageButton.setBackgroundColor(resources.getColor(R.color.color_primary))
                    tabPageButton.setTextColor(resources.getColor(R.color.white))
                    recyclerViewVerse.visibility = View.GONE
                }
            }

            // Listeyi güncelle ve bitince doğru yere scroll yap
            surahAdapter.submitList(items) {
                if (items.isNotEmpty()) {
                    val defaultPos = when (dialogType) {
                        // The default row is the current surah's starting juz, the current surah
                        // itself, or the page holding its first verse, converted to a zero-based
                        // index.
                        QuranItemType.JUZ -> items.indexOfFirst { it.id == currentSurah.startJuz }.takeIf { it >= 0 } ?: 0
                        QuranItemType.SURAH -> items.indexOfFirst { it.id == currentSurah.id }.takeIf { it >= 0 } ?: 0
                        else -> findPageForVerse(currentSurah.id, 1) - 1
                    }
                    // Same layout as the verse wheel: the row two below the top maps to
                    // defaultPos. Example: 30 items and defaultPos 4 put position 62 at the top,
                    // and 64 % 30 = 4.
                    val centerPos = (items.size * 2) + defaultPos - 2
                    recyclerViewName.post { scrollTo(recyclerViewName, centerPos) }
                }
            }
        }

        // İlk açılış
        updateListUI(quranItemModel.type)

        // The tab buttons also change quranItemModel.type. That is the model the fragment itself
        // uses, so choosing a tab changes the fragment's mode even if the dialog is then closed
        // without OK.
        tabJuzButton.setOnClickListener {
            updateListUI(QuranItemType.JUZ)
            quranItemModel.type = QuranItemType.JUZ
        }
        tabSurahButton.setOnClickListener {
            updateListUI(QuranItemType.SURAH)
            quranItemModel.type = QuranItemType.SURAH
        }
        tabPageButton.setOnClickListener {
            updateListUI(QuranItemType.PAGE)
            quranItemModel.type = QuranItemType.PAGE
        }

        // Maps the snapped row back to an item with modulo, then acts on the current type. In book
        // mode it turns the pager; in list mode it fetches new verses and rebuilds the tabs.
        okButton.setOnClickListener {
            val outSnapView1 = snapHelperName.findSnapView(recyclerViewName.layoutManager)
            if (outSnapView1 != null) {
                val centerPosition = recyclerViewName.getChildAdapterPosition(outSnapView1)
                if (centerPosition != RecyclerView.NO_POSITION) {
                    val realIndex = centerPosition % surahAdapter.currentList.size
                    val juzItem = surahAdapter.currentList[realIndex]
                    if (quranItemModel.type == QuranItemType.JUZ) {

                        if (isBookMode) {
                            // Juz pages are estimated: juz 1 → page 1, otherwise (id - 1) × 20 +
                            // 2. Juz 3 gives page 42, which is pager index 41.
                            val targetPage = if (juzItem.id == 1) 1 else ((juzItem.id - 1) * 20) + 2
                            binding.viewPagerMushaf.setCurrentItem(targetPage - 1, false)
                        } else {
                            quranItemModel.type = QuranItemType.JUZ
                            isLoading = true
                            viewModel.getJuz(juzItem.id)
                        }

                    } else if (quranItemModel.type == QuranItemType.SURAH) {
                        // For a surah, the snapped verse row gives a zero-based verse, and adding
                        // 1 gives the verse number used for the page lookup.
                        val outSnapView = snapHelperVerse.findSnapView(recyclerViewVerse.layoutManager)
                        if (outSnapView != null) {
                            val versePosition = recyclerViewVerse.getChildAdapterPosition(outSnapView)
                            if (versePosition != RecyclerView.NO_POSITION) {
                                val realVerseIndex = versePosition % juzAdapter.currentList.size

                                if (isBookMode) {
                                    val targetPage = findPageForVerse(
                                        surahId = juzItem.id,
                                        verseIndex = realVerseIndex + 1
                                    )
                                    binding.viewPagerMushaf.setCurrentItem(
                                        targetPage - 1,
                                        false
                                    )
                                } else {
                                    quranItemModel.type = QuranItemType.SURAH
                                    isLoading = true
                                    viewModel.getSurah(juzItem.id)
                                    // The observer uses this index when the surah arrives, so the
                                    // list opens at the chosen verse.
                                    fastSheetIndex = realVerseIndex
                                }
                            }
                        }
                    } else if (isBookMode) {
                        binding.viewPagerMushaf.setCurrentItem(juzItem.id - 1, true)
                        val page = QuranPageData.pages.find { it.pageNumber == juzItem.id }
                        val pageIndex = verseAdapter.verseList.indexOfFirst {
                            page != null && it.surahId == page.startSurahId && it.surahIndex == page.startVerseIndex
                        }
                        if (pageIndex != -1) {
                            currentIndex = pageIndex
                            mushafPagerAdapter.updatePlayingVerse(verseAdapter.verseList[currentIndex].id)
                            verseAdapter.currentIndex = currentIndex
                        }
                        quranItemModel.type = QuranItemType.PAGE
                    } else {
                        quranItemModel.type = QuranItemType.PAGE
                        isLoading = true
                        // Index id - 1 depends on QuranPageData.pages being ordered by page number
                        // from 1. The surah where the page starts is fetched.
                        val startSurahId = QuranPageData.pages[juzItem.id - 1].startSurahId
                        viewModel.getSurah(startSurahId)
                    }
                    // List mode rebuilds the tabs for the new type; page mode gets surah tabs.
                    if (!isBookMode) setupTabLayout(quranItemModel.type)
                    // The cursor returns to 0 except after a book-mode page jump, which set it
                    // above. A surah fetch from this dialog later sets it from fastSheetIndex
                    // anyway.
                    if (!isBookMode || quranItemModel.type != QuranItemType.PAGE) currentIndex = 0
                }
            }

            dialog.dismiss()
        }

        // Last center row handled, so the verse wheel is refreshed only when the center row
        // changes and not on every scrolled pixel.
        var lastCenterPosition = -1

        // --- ORTA LİSTE (CÜZ / SURE) SCROLL MANTIĞI ---
        recyclerViewName.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateListDialogStyling(recyclerView, surahAdapter) // Büyüme/Küçülme efekti
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (firstVisible == RecyclerView.NO_POSITION || surahAdapter.currentList.isEmpty()) return
                // The center is the midpoint of the visible rows. Its item's totalVerses refills
                // the verse wheel, so scrolling to another surah changes the verse choices.
                val centerPosition = (firstVisible + lastVisible) / 2
                if (centerPosition != lastCenterPosition) {
                    lastCenterPosition = centerPosition
                    // Ortadaki surenin ayet sayısına göre sağ listeyi güncelle
                    val centerItem = surahAdapter.currentList[centerPosition % surahAdapter.currentList.size]
                    updateVerseNumberList(centerItem.totalVerses)
                }
            }
        })

        // --- SAĞ LİSTE (AYET) SCROLL MANTIĞI ---
        recyclerViewVerse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateListDialogStyling(recyclerView, juzAdapter) // Büyüme/Küçülme efekti
            }
        })

        // Shown only after all listeners are set, so the first scroll events are already handled.
        dialog.show()
    }

    /**
     * Sends each visible row of a wheel to the adapter's updateItemStyle, along with its distance
     * from the wheel's vertical center scaled to 0..1. Example: height 400 puts the center at 200;
     * a row centered at 300 gets 100 / 200 = 0.5, and rows at the edge or beyond get 1. Both
     * wheels use it, whatever the parameter name says.
     */
    private fun updateListDialogStyling(recyclerView: RecyclerView, juzAdapter: SurahDialogAdapter) {
        val centerY = recyclerView.height / 2f

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(child)

            if (viewHolder is SurahDialogAdapter.SurahDialogListViewHolder) {
                val childCenterY = (child.top + child.bottom) / 2f
                val distance = abs(centerY - childCenterY)
                val maxDistance = centerY
                val scaleFactor = (distance / maxDistance).coerceAtMost(1f)

                juzAdapter.updateItemStyle(viewHolder, scaleFactor)
            }
        }

    }

    /**
     * The host activity receives the title, the current mode and true; null is passed when only
     * the mode changed.
     */
    private fun updateActivityToolbar(title: String? = null) {
        (activity as? NamazActivity)?.setToolbarTitle(title, isBookMode, true)
    }

    /**
     * Rebuilds the tab row for surahs (also used in page mode) or juzs. Old listeners are cleared
     * first, so only one is ever attached. A user tab choice fetches that item with isScroll
     * false, so the observer replaces the list.
     */
    private fun setupTabLayout(type: QuranItemType?) {
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.clearOnTabSelectedListeners()

        if (type == QuranItemType.SURAH || type == QuranItemType.PAGE) {
            surahList.forEach { surah ->
                val tab = binding.tabLayout.newTab().apply {
                    text = surah.translation // Sure ismi (Örn: Fatiha)
                }
                binding.tabLayout.addTab(tab)
            }
        } else {
            juzList.forEach { juz ->
                val tab = binding.tabLayout.newTab().apply {
                    text = "${juz.id}. Cüz" // Örn: 1. Cüz
                }
                binding.tabLayout.addTab(tab)
            }
        }

        // Posted so the strip returns to the first tab after the new tabs are laid out.
        binding.tabLayout.post {
            binding.tabLayout.setScrollPosition(0, 0f, true, true)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selections made by the scroll listener return here, before any fetch.
                if (isProgrammaticSelection) return
                val position = tab?.position ?: 0

                // Seçilen elemanın ID'sini buluyoruz
                val selectedItemId = if (type == QuranItemType.SURAH || type == QuranItemType.PAGE) {
                    surahList[position].id
                } else {
                    juzList[position].id
                }
                isLoading = true
                // Veriyi çek
                if (type == QuranItemType.SURAH || type == QuranItemType.PAGE) {
                    viewModel.getSurah(selectedItemId)
                } else {
                    viewModel.getJuz(selectedItemId)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Builds the book pager's adapter. Its tap callback plays the tapped verse when it is in
     * verseList; otherwise it fetches the surah or juz holding it, which replaces the list. The
     * pager is laid out right to left, so later pages lie to the left.
     */
    private fun setupMushafAdapter() {
        mushafPagerAdapter = MushafPageAdapter(
            surahList,
            viewModel,
            viewLifecycleOwner,
            scaleFactor
        ) { verseId, surahId, juzId ->
            val index = verseAdapter.verseList.indexOfFirst { it.id == verseId }
            if (index != -1) {
                currentIndex = index
                playAudioFromUrl(verseAdapter.verseList[currentIndex].soundUrl)
                scrollMushafPage(verseAdapter.verseList[currentIndex])
            } else if (quranItemModel.type == QuranItemType.SURAH) {
                viewModel.getSurah(surahId)
            } else {
                viewModel.getJuz(juzId)
            }
        }
        binding.viewPagerMushaf.offscreenPageLimit = 1
        binding.viewPagerMushaf.adapter = mushafPagerAdapter

        binding.viewPagerMushaf.layoutDirection = View.LAYOUT_DIRECTION_RTL

        // The pager opens on the page of the surah's first verse, or on the estimated first page
        // of the juz.
        if (quranItemModel.type == QuranItemType.SURAH) {
            val pageToStart = findPageForVerse(quranItemModel.id, 1)
            binding.viewPagerMushaf.setCurrentItem(pageToStart - 1, false)
        } else {
            // Cüz açılınca sayfasını tahmin et (Fatiha sayfa 1, diğerleri (Cüz-1)*20 mantığı)
            val targetPage = if (quranItemModel.id == 1) 1 else ((quranItemModel.id - 1) * 20) + 2
            binding.viewPagerMushaf.setCurrentItem(targetPage - 1, false)
        }

        // Removes the listener left by an earlier call before adding the new one.
        pageChangeCallback?.let { binding.viewPagerMushaf.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {
            // Shows the page number in Arabic-Indic digits. The toolbar and currentSurah follow
            // the surah the page starts in. If that first verse is not in verseList, its surah is
            // fetched, or in juz mode the juz whose startPage is this page, with juz 1 when none
            // starts exactly here. The isInitialized checks cover pages selected before data has
            // loaded.
            override fun onPageSelected(position: Int) {
                binding.pageNumber.text = convertToArabicNumber(position + 1)

                // Bu sayfanın başladığı Sure ve Ayeti bul
                val pageMapping = QuranPageData.pages.find { it.pageNumber == (position + 1) }
                if (pageMapping != null) {
                    if (this@VerseFragment::surahList.isInitialized) {
                        val surahName = surahList.find { it.id == pageMapping.startSurahId }
                        surahName?.let { sName ->
                            updateActivityToolbar(getString(R.string.the_surah, sName.translation))
                            currentSurah = sName
                        }
                    }

                    // Sayfanın ilk ayeti listede yoksa ilgili veriyi yükle
                    if (this@VerseFragment::verseAdapter.isInitialized) {
                        val indexInList = verseAdapter.verseList.indexOfFirst {
                            it.surahId == pageMapping.startSurahId &&
                                    it.surahIndex == pageMapping.startVerseIndex
                        }
                        if (indexInList == -1) {
                            if (quranItemModel.type == QuranItemType.SURAH) {
                                viewModel.getSurah(pageMapping.startSurahId)
                            } else {
                                val juzPosition = juzList.find { it.startPage == position + 1 }
                                viewModel.getJuz(juzPosition?.id ?: 1)
                            }
                        }
                    }
                }
            }
        }
        binding.viewPagerMushaf.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    /**
     * Maps each decimal digit of the number to the Arabic-Indic digit at that index, so 25 becomes
     * ٢٥. Every character must be a digit, and this is only called with page numbers of 1 and up.
     */
    fun convertToArabicNumber(number: Int): String {
        val arabicNumbers = charArrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')
        return number.toString().map { arabicNumbers[Integer.parseInt(it.toString())] }
            .joinToString("")
    }

    // Ses çalındığında sayfayı ve o sayfadaki ayeti güncelleyen fonksiyon
    fun scrollMushafPage(verse: QuranVerseModel) {
        // Turns the pager to the verse's page without animation and highlights the verse there. It
        // also copies currentIndex into the list adapter. mushafPagerAdapter must already exist;
        // callers check isBookMode or isInitialized.
        val pageNum = findPageForVerse(verse.surahId, verse.surahIndex)
        binding.viewPagerMushaf.setCurrentItem(pageNum - 1, false)
        mushafPagerAdapter.updatePlayingVerse(verse.id)
        verseAdapter.currentIndex = currentIndex
    }

    /**
     * Stores the mode, swaps the list and mushaf views, recolors the controls and restyles the
     * host toolbar. Book mode builds a new pager adapter and turns to the current verse's page.
     * List mode finds the first verse of the pager's current page and either fetches it or scrolls
     * the list. Any exception, such as one from running before a context or data exists, is
     * ignored and leaves the UI partly switched.
     */
    fun switchMode(isBookMode: Boolean) {
        try {
            this.isBookMode = isBookMode
            val bookBgColor = Color.parseColor("#F4F2E5")
            val bookToolbarColor = Color.parseColor("#A97C50")
            val defaultOrange = requireContext().getColor(R.color.primary_color)
            val textColorOnBookToolbar = Color.parseColor("#2D2D2D")

            if (isBookMode) {
                // 1. İçerik Alanı UI Ayarları
                binding.recyclerView.visibility = View.INVISIBLE
                binding.mushafLayout.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.GONE
                binding.settingImg.setImageDrawable(requireContext().getDrawable(R.drawable.btn_setting_book))
                binding.verseSpeedTextView.backgroundTintList = ColorStateList.valueOf(bookBgColor)
                binding.playerPlayPause.imageTintList = ColorStateList.valueOf(bookToolbarColor)
                binding.root.setBackgroundColor(bookBgColor)
                updateActivityToolbar(null)
                // 3. Activity Toolbar Ayarları
                (activity as? NamazActivity)?.let { act ->
                    act.binding.toolbar.apply {
                        root.setBackgroundColor(bookBgColor)
                        toolbarTitle.setTextColor(textColorOnBookToolbar)
                        backButton.setImageDrawable(requireContext().getDrawable(R.drawable.ic_book_back))
                        closeButton.setColorFilter(textColorOnBookToolbar)
                        toolbarSaveIcon.visibility = View.GONE
                        toolbarQuranTypeSwitch.visibility = View.VISIBLE
                        toolbarSaveIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_save_mushaf))
                        toolbarQuranTypeSwitch.setImageDrawable(requireContext().getDrawable(R.drawable.ic_list_switch))
                    }
                }

                // 2. Mushaf Geçişi
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // Only checked against NO_POSITION, meaning the list has rows on screen; the page
                // is chosen from currentIndex.
                val firstVisibleVerse = layoutManager.findFirstVisibleItemPosition()

                setupMushafAdapter()

                // 3. Senkronizasyon (Listeden -> Kitap)
                if (firstVisibleVerse != RecyclerView.NO_POSITION && this::verseAdapter.isInitialized && currentIndex >= 0 && currentIndex in verseAdapter.verseList.indices) {
                    val verse = verseAdapter.verseList[currentIndex]
                    val pageNum = findPageForVerse(verse.surahId, verse.surahIndex)

                    binding.viewPagerMushaf.setCurrentItem(pageNum - 1, false)
                    mushafPagerAdapter.updatePlayingVerse(verseAdapter.verseList[currentIndex].id)
                    verseAdapter.currentIndex = currentIndex

                }

            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.mushafLayout.visibility = View.GONE
                binding.tabLayout.visibility = View.VISIBLE
                binding.root.setBackgroundColor(Color.WHITE)
                binding.playerCardView.setBackgroundColor(Color.WHITE)
                binding.settingImg.setImageDrawable(requireContext().getDrawable(R.drawable.btn_setting))
                binding.verseSpeedTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A386EE2"))
                binding.playerPlayPause.imageTintList = ColorStateList.valueOf(defaultOrange)
                updateActivityToolbar(null)

                // ViewPager'ın hangi sayfaya baktığını bul
                val currentPagePosition = binding.viewPagerMushaf.currentItem + 1 // Sayfa No (0-tabanlı ise +1)
                // Looks up the entry for the page on screen, to learn which surah and verse it
                // starts with.
                val pageMapping = QuranPageData.pages.find { it.pageNumber == currentPagePosition }

                if (pageMapping != null && this::verseAdapter.isInitialized) {

                    // 4. Listede bu sayfaya ait ayetin indeksini bul
                    val verseIndex = verseAdapter.verseList.indexOfFirst {
                        it.surahId == pageMapping.startSurahId &&
                                it.surahIndex == pageMapping.startVerseIndex
                    }
                    // The page's first verse is not loaded, so its surah, or the juz starting on
                    // that page (juz 1 if none), is fetched and replaces the list.
                    if (verseIndex == -1) {
                        if (quranItemModel.type == QuranItemType.SURAH) {
                            viewModel.getSurah(pageMapping.startSurahId)
                        } else {
                            val item = juzList.find { it.startPage == currentPagePosition }
                            viewModel.getJuz(item?.id ?: 1)
                        }
                    } else {
                        // A cursor above 0 wins over the page's first verse when choosing where
                        // the list scrolls.
                        if (currentIndex > 0) binding.recyclerView.scrollToPosition(currentIndex)
                        else binding.recyclerView.scrollToPosition(verseIndex)
                        verseAdapter.notifyDataSetChanged()
                    }
                }

                (activity as? NamazActivity)?.let { act ->
                    act.binding.toolbar.apply {
                        root.setBackgroundColor(defaultOrange)
                        toolbarTitle.setTextColor(Color.WHITE)
                        closeButton.setColorFilter(Color.WHITE)
                        toolbarSaveIcon.visibility = View.GONE
                        toolbarQuranTypeSwitch.visibility = View.VISIBLE
                        backButton.setImageDrawable(requireContext().getDrawable(R.drawable.ic_back))
                        toolbarSaveIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_save_list))
                        toolbarQuranTypeSwitch.setImageDrawable(requireContext().getDrawable(R.drawable.ic_book_switch))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
