/*
 * Runs the home screen's view: it asks for notification permission, wires the header, exit and
 * back controls, and turns app-menu page states into child content. The view model's uiStateFlow
 * is collected against the view lifecycle through HomeEventHandler(this, 1). handleState shows a
 * HomeFragment2 on success or runs ContentLoader on a fetch error. On view destruction the stored
 * state becomes LEAVED_PAGE, but the app-menu result stays in the view model.
 */
package selsano.view.features.home.presentation

import app.core2.Destination
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.room.v_2
import app.fragment.base.HiltBaseFragment
import com.obsalio.Obsalio
import app.binding.HomeFragmentBinding
import app.feed2.ContentFragmentData
import app.feed2.HomeFragment2
import app.home.ui.HomeEventHandler
import app.model2.FetchErrorState
import app.model2.LoadingState
import app.model2.SuccessContentState
import javax.inject.Inject
import selsano.view.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import app.prefs.PreferencesStorage
import app.codec.MathUtil
import a.AppUtils

class HomeFragment : HiltBaseFragment<HomeFragmentBinding>(6) {


    private val screenViewModel: HomeViewModel by viewModels()
    override fun getViewModel(): HomeViewModel = screenViewModel
    @Inject
    lateinit var preferencesManager: PreferencesStorage

    @Inject
    lateinit var firebaseAnalyticsHelper: v_2

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    /**
     * Every matched branch ends in onPageStateHandled, including LoadingState, which draws
     * nothing. A MathUtil of any other type throws NoWhenBranchMatchedException before the
     * activity is told.
     */
    fun handleState(data: MathUtil) {
        when (data) {
            is LoadingState -> {
            }
            is SuccessContentState -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    showContentFragment()
                }
            }

            is FetchErrorState -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    ContentLoader(this@HomeFragment).getContent(data)
                }
            }

            else -> {

                throw NoWhenBranchMatchedException()
            }
        }
        getMainActivity().onPageStateHandled()
    }
    /**
     * The tag carries the content type, so type X gives tag_content_fragment_X. An existing child
     * with that tag is reused rather than built again.
     */
    fun showContentFragment() {
        val tag = "tag_content_fragment_${viewModel.getContentType()}"

         val fragment: HomeFragment2? =
            (childFragmentManager.findFragmentByTag(tag) as? HomeFragment2)
                ?: run {

                    // A new child gets its content type and the fixed progress key in a
                    // ContentFragmentData under the "data" argument.
                    val fragmentData =
                        ContentFragmentData(viewModel.getContentType(), "galvanix_progress")
                    val fragment = HomeFragment2()
                    val bundle = Bundle()
                    bundle.putParcelable("data", fragmentData)
                    fragment.arguments = bundle
                    fragment
                }

        // Each call replaces the container's child and adds a back stack entry.
        // commitAllowingStateLoss lets the commit go through even after the fragment's state has
        // been saved.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, fragment as Fragment, tag)
            addToBackStack(null)
            setReorderingAllowed(true)
        }
            .commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so the state is reset to LEAVED_PAGE but keeps the
        // last app-menu result for the next view.
        viewModel._uiState.update {
            PageState(
                HomeViewModel.HomeEvent.LEAVED_PAGE, (it as PageState).appMenuApiState
            )
        }
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsHelper.logScreenView(Destination.MAIN_PAGE.value, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bildirim izni durumunu kontrol et ve iste
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // The is_asked flag limits the Obsalio request to once per stored preferences. The flag is
        // written right after the request.
        if (!preferencesManager.prefs.getBoolean("is_asked", false)) {
            Obsalio.requestNotificationPermissions(getMainActivity())
            preferencesManager.prefs.edit().putBoolean("is_asked", true).apply()
        }
        binding?.apply {
            homeFragmentExitIcon.setOnClickListener {
                if (viewModel.isGuest)
                    getMainActivity().guestToast()
                else {
                    // If nothing lies under this page in the nav back stack, exit opens the
                    // logged-in page instead of popping. Guests only get a toast.
                    if (findNavController().previousBackStackEntry == null)
                        UserPrefsPageNavHelper.navigations!!.openLoggedInPage(this@HomeFragment)
                    else findNavController().popBackStack()
                }
            }
        }
        // The callback is tied to the view lifecycle owner, so it is dropped when the view is
        // destroyed. It repeats the exit icon's rules.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.isGuest)
                getMainActivity().guestToast()
            else {
                if (findNavController().previousBackStackEntry == null)
                    UserPrefsPageNavHelper.navigations!!.openLoggedInPage(this@HomeFragment)
                else findNavController().popBackStack()
            }
        }
        // Signed-in users always get the profile frame, showing the stored image when one exists
        // and the user's initial otherwise. Guests keep the layout's default header.
        if (!viewModel.isGuest) {
            val profileImage = viewModel.userPreferences.getProfileImage()
            if (profileImage != null) {
                binding?.apply {
                    userNameText.visibility = View.GONE
                    profileImageFrame.visibility = View.VISIBLE
                    AppUtils.loadBitmap(profileImg, profileImage)
                }
            } else {
                binding?.apply {
                    userNameText.visibility = View.GONE
                    profileImageFrame.visibility = View.VISIBLE
                    usernameTxt.text = viewModel.userInitial
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.initPage()

        }
        // Page states are collected against the view lifecycle and handled by HomeEventHandler
        // kind 1.
        collectInViewLifecycle(viewModel.uiStateFlow, HomeEventHandler(this, 1))
        binding?.apply {
            // Every header area opens the logged-in page. navigations must be set by then, or the
            // !! throws.
            profileImageFrame.setOnClickListener { UserPrefsPageNavHelper.navigations!!.openLoggedInPage(this@HomeFragment) }
            userNameText.setOnClickListener { UserPrefsPageNavHelper.navigations!!.openLoggedInPage(this@HomeFragment) }
            userConstLayout.setOnClickListener { UserPrefsPageNavHelper.navigations!!.openLoggedInPage(this@HomeFragment) }
            // Guests only get a toast. Other users get powerDialog, whose callback logs out and
            // draws the guest's header at once.
            powerLayout.setOnClickListener {
                if (viewModel.isGuest){
                    getMainActivity().guestToast()
                }
                else powerDialog(requireContext()) {
                    viewModel.logout()
                    userNameText.visibility = View.VISIBLE
                    profileImageFrame.visibility = View.GONE
                }
            }
        }
        // The main activity is told only after all listeners and the state collection are in
        // place.
        getMainActivity().onHomePageCreated()
    }
}
