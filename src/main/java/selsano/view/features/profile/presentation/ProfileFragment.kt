/*
 * Shows the profile screen: a guest banner or the signed-in user's greeting and picture, and a
 * list of content titles whose clicks open other screens. onViewCreated sets the click listeners,
 * starts collecting PageState, fills the static bindings and then launches the fetches. Each
 * PageState's event picks handleProfileListState or handleUserInfoState. Those handlers fill the
 * title adapter and the user fields that the navigation bundles read later. Going to edit profile
 * or change password also calls leavePage on the view model.
 */
package selsano.view.features.profile.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.room.v_2
import a.AppUtils
import android.content.Intent
import android.net.Uri
import app.adapter.TitleAdapter
import app.core2.Destination
import app.fragment.base.HiltBaseFragment
import app.profile.ui.getProfileNote
import app.profile.ui.getProfileStatus
import app.profile.ui.getTitleList
import app.profile.ui.setProfileCode
import app.ui.model.ControlUiModel
import app.ui.model.PropertyUiModel
import app.ui.model.ReferenceAdapterUiModel
import app.ui.model.RegionUiModel
import category.ContentCategory
import app.ui.model.DefaultCategory
import app.ui.model.UserInfoErrorState
import app.ui.model.ProfileListErrorState
import app.ui.model.InitialState
import app.ui.model.UserInfoSuccess
import app.ui.model.WrapperSuccess
import app.util.common.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import selsano.view.R
import selsano.view.utils.extensions.DrawableExtensions
import selsano.view.databinding.FragmentProfileBinding

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class ProfileFragment : HiltBaseFragment<FragmentProfileBinding>(5) {
    /**
     * Used only in onResume, to log the screen view.
     */
    @Inject
    lateinit var firebaseAnalyticsHelper: v_2
    /**
     * Sent as the references list when the references row is clicked. A null value is sent as an
     * empty list.
     */
    var titleList: List<ReferenceAdapterUiModel>? = listOf()
    private val screenViewModel: ProfileViewModel by viewModels()
    override fun getViewModel(): ProfileViewModel = screenViewModel
    /**
     * The name, email and permission fields are filled by handleUserInfoState and read by the
     * navigation bundles. Until user info arrives they hold null or false.
     */
    var userName: String? = null
    var userLastName: String? = null
    var userEmail: String? = null
    var userPhone: String? = null
    var contactPermission: Boolean = false
    var allowChangePassword: Boolean = false
    /**
     * While one of these is null, clicking the row that needs it does nothing.
     */
    var profileNote: String? = null
    var profileStatus: String? = null
    var profileCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            ivNavigateEditProfile.setOnClickListener {
                navigateToEditProfile()
            }
            clHelloLoggedUser.setOnClickListener {
            }
            ivSettings.setOnClickListener {
                // Settings leads to the change password screen. It passes the user fields, but not
                // allow_change_password.
                val bundle = bundleOf(
                    Pair("user_name", userName),
                    Pair("user_lastname", userLastName),
                    Pair("user_email", userEmail),
                    Pair("contact_permission", contactPermission)
                )
                findNavController().navigate(R.id.action_profileFragment_to_changePasswordFragment, bundle, null)

                viewModel.leavePage()
            }
            ivProfilePicture.setOnClickListener {
            }
            btnLoginOnBoard.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_loginFragment, null, null)
            }
        }

        // Only the event field decides which handler runs. States with any other event are
        // ignored.
        collectInViewLifecycle(viewModel.stateAdapter) { state ->
            state as PageState
            when (state.event) {
                ProfileViewModel.ProfileState.PROFILE_LIST_RESPONSE_RECEIVED -> handleProfileListState(state.getProfileListApiState)
                ProfileViewModel.ProfileState.USER_INFO_RESPONSE_RECEIVED -> handleUserInfoState(state.userInfoApiState)
                else -> {}
            }
        }
        initBindings()
        // The profile list loads for everyone; the user's info only for a signed-in user. Both run
        // in the view model's scope and end in the page state collected above.
        viewModel.viewModelScope.launch { fetchProfileList(viewModel) }
        if (!viewModel.isGuest) {
            viewModel.viewModelScope.launch { fetchUserInfo(viewModel) }
        }
    }

    /**
     * Sets visibility and the avatar from the view model and session right away, without waiting
     * for either fetch.
     */
    private fun initBindings() {
        binding?.apply {
            // Exactly one of the guest banner and the greeting is visible.
            clForGuestBanner.isVisible = viewModel.isGuest
            clHelloLoggedUser.isVisible = !viewModel.isGuest
        }
        if(!viewModel.isGuest) {
            binding?.apply {
                tvFirstCharacterOfName.apply {
                    val imageBitmap = viewModel.session.profileImage
                    if (imageBitmap != null) {
                        // INVISIBLE keeps the initial's layout space while the bitmap shows in
                        // ivProfilePicture.
                        visibility = View.INVISIBLE
                        AppUtils.loadBitmap(ivProfilePicture, imageBitmap)
                    } else {
                        // With no stored image, the user's initial takes the picture's place.
                        isVisible = true
                        text = viewModel.userInitial
                    }
                }
            }
        }
    }

    /**
     * Renders the profile list result. On success it rebuilds the title adapter from the content
     * template. Errors go to handleEvent and DefaultCategory is ignored.
     */
    fun handleProfileListState(pageState: CommonUtils) {
        when (pageState) {
            is DefaultCategory -> {
            }
            is WrapperSuccess -> {
                val response = pageState.uiModel
                // For properties Title="News", Title="  " and Subtitle="X", only "News" is kept.
                // Titles appear in region, then control, then property order.
                val titles = ArrayList<String>()
                // Collect every non-blank "Title" property of the profile content
                response?.data?.superContent?.template?.regions?.let { regions ->
                    for (region in regions) {
                        // Each level is cast to its UI model type. An element of any other type
                        // throws ClassCastException.
                        for (control in (region as RegionUiModel).controls) {
                            for (property in (control as ControlUiModel).properties) {
                                val value = (property as PropertyUiModel).value
                                if (property.ixName == "Title" && value != null && value.isNotBlank()) {
                                    titles.add(value)
                                }
                            }
                        }
                    }
                }
                // The adapter passes the clicked title string to onTitleClick, which matches it
                // against the category titles.
                val adapter = TitleAdapter(titles) { onTitleClick(it) }
                binding?.apply {
                    rvProfileList.adapter = adapter
                }
                getProfileNote(response)
                getTitleList(response)
                setProfileCode(response)
                getProfileStatus(response)
            }
            is ProfileListErrorState -> handleEvent(pageState.error)
        }
    }

    /**
     * A profile list row: references open their list, the web pages open in the in-app view and the
     * radio entry opens its store link. Rows without a page of their own do nothing.
     */
    fun onTitleClick(title: String) {
        when (title) {
            ContentCategory.REFERENCES.title -> findNavController().navigate(
                R.id.referencesFragment,
                Bundle().apply { putParcelableArrayList("referencesList", ArrayList(titleList.orEmpty())) },
                null
            )
            ContentCategory.RECIPES.title -> profileNote?.let { openInAppView(it, title) }
            ContentCategory.UNIMPEDED.title -> profileCode?.let { openInAppView(it, title) }
            // The stored status is parsed as a URI and opened with ACTION_VIEW, so the system
            // picks the app that handles it.
            ContentCategory.RADIO.title -> profileStatus?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            ContentCategory.SETTINGS.title -> findNavController().navigate(R.id.settingsFragment, null, null)
            ContentCategory.NEWS.title -> findNavController().navigate(R.id.newsFragment, null, null)
            ContentCategory.PHOTO_GALLERY.title -> findNavController().navigate(R.id.photoGalleryFragment, null, null)
        }
    }

    /**
     * Opens the in-app view with the URL and the row title as its arguments.
     */
    private fun openInAppView(url: String, title: String) {
        findNavController().navigate(R.id.inAppViewFragment, bundleOf("url" to url, "title" to title), null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        firebaseAnalyticsHelper.logScreenView(Destination.PROFILE.value, null)
    }

    /**
     * Sends the same user fields as the settings bundle, plus allow_change_password.
     */
    fun navigateToEditProfile() {
        val bundle = bundleOf(
            Pair("user_name", userName),
            Pair("user_lastname", userLastName),
            Pair("user_email", userEmail),
            Pair("contact_permission", contactPermission),
            Pair("allow_change_password", allowChangePassword)
        )
        findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment, bundle, null)
        viewModel.leavePage()
    }

    /**
     * Applies the user info result to the stored fields and the name label. InitialState is
     * ignored and errors go to handleEvent.
     */
    fun handleUserInfoState(pageState: DrawableExtensions) {
        when (pageState) {
            is InitialState -> {
            }
            is UserInfoSuccess -> {
                val uiModel = pageState.uiModel
                // A null uiModel or result leaves the stored fields and the label unchanged.
                uiModel?.result?.let { result ->
                    userName = result.firstName
                    userLastName = result.lastName
                    userEmail = result.email
                    userPhone = result.id
                    // Taken from the first tenant only. An empty or missing list, or a null flag,
                    // gives false.
                    contactPermission =
                        result.tenantDetails?.getOrNull(0)?.hasKvvkPermission ?: false
                    allowChangePassword = result.isAllowChangePassword ?: false

                    binding?.apply {
                        // Joins the first and last names with one space, so "A" and "B" show as "A
                        // B".
                        tvUserName.text = "${result.firstName} ${result.lastName}"
                    }
                }
            }
            is UserInfoErrorState -> handleEvent(pageState.error)
        }
    }
}
