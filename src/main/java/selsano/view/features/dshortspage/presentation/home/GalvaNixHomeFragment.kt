package selsano.view.features.dshortspage.presentation.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.v_2
import com.google.android.play.core.review.ReviewManagerFactory
import app.feed2.ContentFragmentData
import app.feed2.ContentType
import app.feed2.HomeFragment2
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClickHandler
import app.fragment.base.HiltBaseFragment
import image.loadBitmap
import javax.inject.Inject
import selsano.view.R
import selsano.view.features.applications.presentation.ApplicationsFragment
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.dshortspage.presentation.categories.GalvaNixCategoriesFragment
import selsano.view.features.splash.presentation.SplashViewModel
import selsano.view.utils.extensions.findRootNavController
import selsano.view.utils.extensions.loadRewardedAd
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import observe.collectWithFragment
import preferences.PreferencesManager
import app.ads2.RemainingWatchRightsViewModel
import app.galvanix.GalvaNixHomeViewModel

@AndroidEntryPoint
class GalvaNixHomeFragment : HiltBaseFragment<ClickHandler>(24) {
    @Inject
    lateinit var preferencesManager: PreferencesManager
    private val screenViewModel: GalvaNixHomeViewModel by viewModels()
    override fun getViewModel(): GalvaNixHomeViewModel = screenViewModel

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2


    private val settingsViewModel: SplashViewModel by viewModels()

    val sharedViewModel: RemainingWatchRightsViewModel by activityViewModels()


    /**
     * This acts as a toggle. From any other tab it returns to GALVANIX_ALL; from GALVANIX_ALL it
     * leaves to the home screen. The back press, back button and placeholder all route here.
     */
    fun onHomeTabSelected() {
        if (viewModel.contentType != ContentType.GALVANIX_ALL) {
            viewModel.contentType = ContentType.GALVANIX_ALL
            showContentType(ContentType.GALVANIX_ALL)
            hostActivity().onShortsHomeShown()
        } else {
            findRootNavController().navigate(R.id.homeFragment, null, null)
            hostActivity().onShortsHomeLeft()
        }
    }


    fun showContentType(contentType: ContentType) {

        viewModel.contentType = contentType
        showCurrentContent()
    }

    private fun showCurrentContent() {
        val contentType = viewModel.contentType
        val tag = "tag_content_fragment_$contentType"
        // A new fragment is built on every call. For any other content type nothing is committed
        // and the bars and loading view keep their current state.
        val content = when (contentType) {
            ContentType.GALVANIX_ALL -> {
                firebaseAnalyticsHelper.logScreenView("D-Shorts Anasayfa", "/galvanix")
                HomeFragment2().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "data",
                            ContentFragmentData(
                                contentType,
                                "galvanix_watch_later,galvanix_progress"
                            )
                        )
                    }
                }
            }

            ContentType.GALVANIX_CATEGORIES -> {
                GalvaNixCategoriesFragment {

                }
            }

            ContentType.GALVANIX_EXPLORE -> GalvaNixExploreFragment() {
                findRootNavController().navigate(R.id.galvanixRankingsFragment)
            }

            ContentType.GALVANIX_APPLICATION -> ApplicationsFragment()


            else -> null
        }

        if (content != null) {
            // Each switch adds a back stack entry. With state loss allowed, a commit made after
            // state is saved can be dropped on restore.
            childFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.fragmentContainer, content, tag)
                addToBackStack(null)
                setReorderingAllowed(true)
            }
            // TabsBar ve BottomNav görünürlüğünü sadece explore / application tabında gizle
            val shouldHideTabsAndNav =
                contentType == ContentType.GALVANIX_EXPLORE || contentType == ContentType.GALVANIX_APPLICATION
            binding?.apply {
                tabsBar.visibility = if (shouldHideTabsAndNav) View.GONE else View.VISIBLE
                bottomNav.visibility = if (shouldHideTabsAndNav) View.GONE else View.VISIBLE
                header.visibility = if (shouldHideTabsAndNav) View.GONE else View.VISIBLE
            }
            binding?.loadingView?.showContent(true, true, true)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The step is marked LEAVED_PAGE each time the view is destroyed, not only when the
        // fragment itself is removed.
        viewModel.state.update { it.copy(step = GalvaNixHomeViewModel.Step.LEAVED_PAGE) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { }
        }
        binding?.apply {
            placeholder.setOnClickListener {
                onHomeTabSelected()
            }
            retryButton.setOnClickListener {
                setRefreshing(true, isSilent = false)

                viewModel.refresh()
            }
            searchButton.setOnClickListener {
                findRootNavController().navigate(R.id.searchFragment)
            }
            settingsButton.setOnClickListener {
                findRootNavController().navigate(R.id.settingsFragment)
            }

        }



        // Enabled from the start and tied to the view lifecycle, so every back press is taken
        // while the view exists and the callback is removed when the view is destroyed.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onHomeTabSelected()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // The profile image or the user's initial is set only when the user is not restricted.
        // Otherwise the placeholder and retry button keep their layout visibility.
        if (!viewModel.isRestricted) {
            binding?.apply {
                placeholder.visibility = View.GONE
                retryButton.visibility = View.VISIBLE
                val currentProfileImage = viewModel.settings.profileImage

                if (currentProfileImage != null) {
                    coverImage.loadBitmap(currentProfileImage)
                } else
                    titleText.text = viewModel.userInitial
            }
        }
        binding?.backButton?.setOnClickListener {
            onHomeTabSelected()
        }
        activity?.loadRewardedAd()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { }
        }

        preferencesManager.prefs.let {
            val zero = it.getString("ad_reward_coin_count", "0")
            // The image base URL is read only when the stored coin count is non-empty. A missing
            // key yields "0", which passes, but an empty stored string forces the settings fetch
            // below.
            val baseUrl = if (!zero.isNullOrEmpty()) {
                it.getString("image_base_url", null)
            } else null

            if (baseUrl.isNullOrEmpty()) {
                collectWithFragment(settingsViewModel.pageState) {
                    when (it) {
                        com.example.data.base.CallState.Initializing -> {}
                        com.example.data.base.CallState.Loading -> {}
                        com.example.data.base.CallState.NotNotify -> {}
                        is com.example.data.base.CallState.Error -> {}
                        is com.example.data.base.CallState.Success<AppMenuModel> -> {
                            // The coin count is saved only together with a non-empty image base
                            // URL, never on its own.
                            if (!it.data.imageBaseURL.isNullOrEmpty()) {
                                preferencesManager.saveImageBaseUrl(it.data.imageBaseURL)
                                if (!it.data.rewardCoinCount.isNullOrEmpty()) {
                                    preferencesManager.saveRewardCoinCount(it.data.rewardCoinCount)
                                }
                            }

                        }
                    }
                }
            }

        }

        val context = requireActivity()
        val sharedPreferences = context.getSharedPreferences("review_prefs", Context.MODE_PRIVATE)
        Log.d("ReviewManagerHelper", "Şartlar sağlandı, review gösterilecek.")
        val lastReviewDate = context.getSharedPreferences("review_prefs", Context.MODE_PRIVATE)
            .getLong("last_review_date", 0L)
        // A stored value of 0 (the default when the key is absent) means no prompt has been
        // recorded, so the request goes ahead without a day check.
        if (lastReviewDate == 0L) {
            Log.d(
                "ReviewManagerHelper",
                "Review kontrolü: Daha önce hiç gösterilmedi, ilk kez gösterilecek."
            )
        } else {
            // Elapsed whole days since the last review prompt
            val daysPassed = (System.currentTimeMillis() - lastReviewDate) / 86400000L
            Log.d(
                "ReviewManagerHelper",
                String.format("Son review gösterimi %d gün önce. (Gerekli: 30 gün)", daysPassed)
            )
            // Days are truncated to whole numbers. A prompt 29.9 days ago counts as 29 and returns
            // here, while one 45 days ago counts as 45 and falls through to the review request.
            if (daysPassed < 30L) {
                Log.d(
                    "ReviewManagerHelper",
                    String.format(
                        "Review gösterilmeyecek, sadece %d gün geçti. (Gerekli: 30 gün)",
                        daysPassed
                    )
                )
                Log.d("ReviewManagerHelper", "Review gösterme şartları sağlanmadı.")
                return
            }
        }
        Log.d("ReviewManagerHelper", "Şartlar sağlandı, review gösterilecek.")
        // The timestamp is saved after the review launch completes and also when the request
        // fails, so a failed request still starts a new 30-day wait.
        val onReviewFinished = {
            sharedPreferences.edit()
                .putLong("last_review_date", System.currentTimeMillis())
                .apply()
        }
        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()
        Log.d("ReviewManagerHelper", "Review API çağrılıyor...")
        request.addOnSuccessListener { reviewInfo ->
            reviewManager.launchReviewFlow(context, reviewInfo)
                .addOnCompleteListener { onReviewFinished() }
        }
        request.addOnFailureListener { onReviewFinished() }
    }


}
