/*
 * Hosts a tabbed section in which the view model's contentType picks which child fragment fills
 * the container. showCurrentContent swaps that child in and hides the app bar and bottom
 * navigation for the explore and application tabs. Back presses and the background image go
 * through onHomeTabSelected, which first returns to the all tab and only then leaves for the home
 * screen. onViewCreated wires the header, starts collectors on the view models and fetches image
 * base URL and reward-coin configuration when they are not stored. It ends by deciding whether to
 * ask for a Play in-app review, at most once per 30 days.
 */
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
import app.binding.FragmentGalvanixHomeBinding
import app.fragment.base.HiltBaseFragment
import javax.inject.Inject
import selsano.view.R
import selsano.view.features.applications.presentation.ApplicationsFragment
import selsano.view.features.dshortexplore.presentation.GalvaNixExploreFragment
import selsano.view.features.dshortspage.presentation.categories.GalvaNixCategoriesFragment
import selsano.view.features.splash.presentation.SplashViewModel
import selsano.view.utils.extensions.DrawableExtensions
import selsano.view.utils.extensions.RewardedAdManager
import app.uimodel2.SuccessUiModel
import config.ConfigKey
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.PreferencesStorage
import app.galvanix.PageState
import app.ads2.RemainingWatchRightsViewModel
import app.galvanix.GalvaNixHomeViewModel

@AndroidEntryPoint
class GalvaNixHomeFragment : HiltBaseFragment<FragmentGalvanixHomeBinding>(24) {
    @Inject
    lateinit var preferencesManager: PreferencesStorage
    /**
     * Owns contentType, guest status, the user initial and the state and pageState flows this
     * fragment reads; it is scoped to this fragment.
     */
    private val screenViewModel: GalvaNixHomeViewModel by viewModels()
    override fun getViewModel(): GalvaNixHomeViewModel = screenViewModel

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2


    /**
     * Scoped to this fragment, not the activity, so its configuration fetches and events are
     * separate from any other screen's instance.
     */
    internal val settingsViewModel: SplashViewModel by viewModels()

    /**
     * Activity-scoped, so the same instance is shared with the other fragments of that activity.
     */
    val sharedViewModel: RemainingWatchRightsViewModel by activityViewModels()


    /**
     * This acts as a toggle. From any other tab it returns to GALVANIX_ALL; from GALVANIX_ALL it
     * leaves to the home screen. The back press, back button and placeholder all route here.
     */
    fun onHomeTabSelected() {
        if (viewModel.contentType != ContentType.GALVANIX_ALL) {
            viewModel.contentType = ContentType.GALVANIX_ALL
            showContentType(ContentType.GALVANIX_ALL)
            // The activity's menu switch mirrors the tab change; the else branch swaps back to the
            // home menu instead.
            requireMainActivity().switchToGalvaNixMenu()
        } else {
            DrawableExtensions.findNavController(this).navigate(R.id.homeFragment, null, null)
            requireMainActivity().switchToHomeMenu()
        }
    }


    fun showContentType(contentType: ContentType) {

        // Stored first because showCurrentContent reads the tab only from the view model.
        viewModel.contentType = contentType
        showCurrentContent()
    }

    private fun showCurrentContent() {
        val contentType = viewModel.contentType
        // Each tab gets its own tag, e.g. GALVANIX_EXPLORE gives
        // "tag_content_fragment_GALVANIX_EXPLORE", but a fresh fragment is built on every call
        // rather than looked up.
        val tag = "tag_content_fragment_$contentType"
        val content = when (contentType) {
            ContentType.GALVANIX_ALL -> {
                // The screen view is logged here only for the all tab; the categories tab logs its
                // own from its onViewCreated.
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
                // Its content-changed callback is empty, so category swaps trigger nothing in this
                // fragment.
                GalvaNixCategoriesFragment {

                }
            }

            // The explore tab's callback opens the rankings screen through this fragment's nav
            // controller.
            ContentType.GALVANIX_EXPLORE -> GalvaNixExploreFragment() {
                DrawableExtensions.findNavController(this).navigate(R.id.galvanixRankingsFragment)
            }

            ContentType.GALVANIX_APPLICATION -> ApplicationsFragment()


            else -> null
        }

        if (content != null) {
            // Each tab switch becomes a back-stack entry; allowStateLoss keeps a switch made after
            // state saving from throwing.
            childFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.fragmentContainer, content, tag)
                addToBackStack(null)
                setReorderingAllowed(true)
            }
            // TabsBar ve BottomNav görünürlüğünü sadece explore / application tabında gizle
            val shouldHideTabsAndNav =
                contentType == ContentType.GALVANIX_EXPLORE || contentType == ContentType.GALVANIX_APPLICATION
            binding?.apply {
                appBarLayout.visibility = if (shouldHideTabsAndNav) View.GONE else View.VISIBLE
            }
            requireMainActivity().setBottomNavigationVisibility(!shouldHideTabsAndNav)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the page as left when the view goes away; the cast assumes the flow holds a
        // PageState.
        viewModel.pageState.update { (it as PageState).copy(pageState = GalvaNixHomeViewModel.Step.LEAVED_PAGE) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab kept under "contentTypeGalvaNix" (GALVANIX_ALL at first) is shown when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) showCurrentContent()

        viewLifecycleOwner.lifecycleScope.launch {
            // Empty collectors keep the flow collected for as long as the view lifecycle lasts;
            // the values are not used here.
            viewModel.state.collect { }
        }
        binding?.apply {
            ivProfile.setOnClickListener {
                DrawableExtensions.findNavController(this@GalvaNixHomeFragment).navigate(R.id.settingsFragment)
            }
            clProfilePicture.setOnClickListener {
                DrawableExtensions.findNavController(this@GalvaNixHomeFragment).navigate(R.id.settingsFragment)
            }
            ivSearch.setOnClickListener {
                DrawableExtensions.findNavController(this@GalvaNixHomeFragment).navigate(R.id.searchFragment)
            }

        }



        // Enabled from the start and tied to the view lifecycle, so while the view exists every
        // back press goes to onHomeTabSelected, and the callback is removed along with the view.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onHomeTabSelected()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // Signed-in users see their avatar, or their initial when no profile image is stored;
        // guests keep the plain profile icon.
        if (!viewModel.isGuest) {
            binding?.apply {
                ivProfile.visibility = View.GONE
                clProfilePicture.visibility = View.VISIBLE
                val currentProfileImage = viewModel.preferencesStorage.profileImage

                if (currentProfileImage != null) {
                    ivProfilePicture.setImageBitmap(currentProfileImage)
                } else
                    tvFirstCharacterOfName.text = viewModel.userInitial
            }
        }
        binding?.ivGalvaNixBg?.setOnClickListener {
            onHomeTabSelected()
        }
        activity?.let { RewardedAdManager.loadRewardedAd(it, null, null, 7) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pageState.collect { }
        }
        // The user's coin balance is asked while the view is started and shown in the header.
        viewLifecycleOwner.lifecycleScope.launch(block = app.galvanix.HomeStateCollector(this, 2))

        preferencesManager.prefs.let {
            // The default is "0", so a missing key still counts as present; only a stored empty
            // string skips the image URL read and forces the fetch.
            val zero = it.getString("ad_reward_coin_count", "0")
            val baseUrl = if (!zero.isNullOrEmpty()) {
                it.getString("image_base_url", null)
            } else null

            // Worked case: a stored coin count of "5" and no stored image base URL give null here,
            // so both keys are fetched again.
            if (baseUrl.isNullOrEmpty()) {
                // The settings view model stores each answer itself (onImageBaseUrl,
                // onRewardCoinCount), as on the splash screen.
                settingsViewModel.fetchConfiguration(ConfigKey.IMAGE_BASE_URL, "GalvaNixHomeFragment")
                settingsViewModel.fetchConfiguration(ConfigKey.AD_REWARD_COIN_COUNT, "GalvaNixHomeFragment")
                viewLifecycleOwner.lifecycleScope.launch {
                    // Answers that are not a SuccessUiModel give a null type and fall into the
                    // empty branch.
                    settingsViewModel.events.collect {
                        val configuration = (it.configurationApiState as? SuccessUiModel)?.uiModel
                        when (configuration?.type) {
                            ConfigKey.IMAGE_BASE_URL -> settingsViewModel.onImageBaseUrl(configuration)
                            ConfigKey.AD_REWARD_COIN_COUNT -> settingsViewModel.onRewardCoinCount(configuration)
                            else -> {}
                        }
                    }
                }
            }

        }

        // The review check runs on every onViewCreated, so each recreation of the view re-reads
        // the stored timestamp.
        val context = requireActivity()
        val sharedPreferences = context.getSharedPreferences("review_prefs", Context.MODE_PRIVATE)
        Log.d("ReviewManagerHelper", "Şartlar sağlandı, review gösterilecek.")
        val lastReviewDate = context.getSharedPreferences("review_prefs", Context.MODE_PRIVATE)
            .getLong("last_review_date", 0L)
        // Zero is the default when no date is stored, so a first-time user goes straight to the
        // review request.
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
            // Integer division floors the days, so 29.9 elapsed days counts as 29 and still blocks
            // the prompt; from 30 days on it goes ahead.
            if (daysPassed < 30L) {
                Log.d(
                    "ReviewManagerHelper",
                    String.format(
                        "Review gösterilmeyecek, sadece %d gün geçti. (Gerekli: 30 gün)",
                        daysPassed
                    )
                )
                Log.d("ReviewManagerHelper", "Review gösterme şartları sağlanmadı.")
                // This return ends onViewCreated, so any setup added below the review block would
                // be skipped whenever the prompt is not due.
                return
            }
        }
        Log.d("ReviewManagerHelper", "Şartlar sağlandı, review gösterilecek.")
        // Saving the current time restarts the 30-day wait; it runs after the review flow
        // completes or when the request fails, so a failed request also counts as shown.
        val onReviewFinished = {
            sharedPreferences.edit()
                .putLong("last_review_date", System.currentTimeMillis())
                .apply()
        }
        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()
        Log.d("ReviewManagerHelper", "Review API çağrılıyor...")
        // The timestamp is saved once launchReviewFlow completes, whatever the user did in it.
        request.addOnSuccessListener { reviewInfo ->
            reviewManager.launchReviewFlow(context, reviewInfo)
                .addOnCompleteListener { onReviewFinished() }
        }
        request.addOnFailureListener { onReviewFinished() }
    }


}
