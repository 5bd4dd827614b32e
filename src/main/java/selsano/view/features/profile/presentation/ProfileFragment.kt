package selsano.view.features.profile.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.room.v_2
import app.adapter.TitleAdapter
import app.binding.NoInternetDialog
import app.core2.Destination
import app.fragment.base.HiltBaseFragment
import app.profile.ui.ProfileCallback
import app.profile.ui.ProfileLoadCoroutine
import app.ui.model.DefaultCategory
import app.ui.model.ErrorState2
import app.ui.model.ErrorState5
import app.ui.model.InitialState
import app.ui.model.UserInfoSuccess
import app.ui.model.WrapperSuccess
import app.util.common.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import image.loadBitmap
import javax.inject.Inject
import selsano.view.R
import selsano.view.utils.extensions.DrawableExtensions
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class ProfileFragment : HiltBaseFragment<ViewBinding>(5) {
    @Inject
    lateinit var firebaseAnalyticsHelper: v_2
    var titleList = listOf<Any?>()
    private val screenViewModel: ProfileViewModel by viewModels()
    override fun getViewModel(): ProfileViewModel = screenViewModel
    var userName: String? = null
    var userLastName: String? = null
    var userEmail: String? = null
    var userPhone: String? = null
    var contactPermission: Boolean = false
    var allowChangePassword: Boolean = false
    var profileNote: String? = null
    var profileStatus: String? = null
    var profileCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as NoInternetDialog?)?.apply {
            editButton.setOnClickListener {
                navigateToEditProfile()
            }
            memberContainer.setOnClickListener {
            }
            passwordButton.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_changePasswordFragment, null, null)

                viewModel.leavePage()
            }
            photoButton.setOnClickListener {
            }
            logoutButton.setOnClickListener {
            }
        }

        // Every binding access is cast and null-safe, so UI updates are skipped once the binding
        // is null.
        collectInViewLifecycle(viewModel.stateAdapter, ProfileCallback(this, 0))
        initBindings()
    }

    private fun initBindings() {
        (binding as NoInternetDialog?)?.apply {
            // Guest and member containers are mutually exclusive. Exactly one is visible.
            guestContainer.isVisible = viewModel.isGuest
            memberContainer.isVisible = !viewModel.isGuest
        }
        if(!viewModel.isGuest) {
            (binding as NoInternetDialog?)?.apply {
                placeholderText.apply {
                    val imageBitmap = viewModel.session.avatarBitmap
                    if (imageBitmap != null) {
                        // INVISIBLE rather than GONE keeps the placeholder's layout space while
                        // the bitmap shows.
                        visibility = View.INVISIBLE
                        profileImage.loadBitmap(imageBitmap)
                    } else {
                        isVisible = true
                        // Shown only when the session has no avatar bitmap.
                        text = viewModel.userInitial
                    }
                }
            }
        }
    }

    fun handleProfileListState(pageState: CommonUtils) {
        when (pageState) {
            is DefaultCategory -> {
            }
            is WrapperSuccess -> {
                val response = pageState.response
                // Example: properties Title="Orders", Title="  ", Subtitle="X" yield ["Orders"].
                // The key match is case-sensitive.
                val titles = ArrayList<String>()
                // Collect every non-blank "Title" property of the profile content
                response?.data?.page?.content?.let { content ->
                    for (section in content.sections) {
                        for (component in section.components) {
                            for (property in component.properties) {
                                val value = property.value
                                if (property.key == "Title" && value != null && value.isNotBlank()) {
                                    titles.add(value)
                                }
                            }
                        }
                    }
                }
                val adapter = TitleAdapter(titles, ProfileCallback(this, 1), 2)
                (binding as NoInternetDialog?)?.apply {
                    titleRecycler.adapter = adapter
                }
                // These run independently in the view's lifecycle scope and are cancelled with the
                // view, so none may rely on another having finished.
                viewLifecycleOwner.lifecycleScope.launch(block = ProfileLoadCoroutine(this, response, null, 0))
                viewLifecycleOwner.lifecycleScope.launch(block = ProfileLoadCoroutine(this, response, null, 1))
                viewLifecycleOwner.lifecycleScope.launch(block = ProfileLoadCoroutine(this, response, null, 3))
                viewLifecycleOwner.lifecycleScope.launch(block = ProfileLoadCoroutine(this, response, null, 2))
            }
            is ErrorState5 -> handleEvent(pageState.error)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation.
        firebaseAnalyticsHelper.logScreenView(Destination.PROFILE.value, null)
    }

    fun navigateToEditProfile() {
        // Values are whatever handleUserInfoState last stored. Before user info arrives they are
        // null or false.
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

    fun handleUserInfoState(pageState: DrawableExtensions) {
        when (pageState) {
            is InitialState -> {
            }
            is UserInfoSuccess -> {
                val uiModel = pageState.uiModel
                // A null result leaves the previously stored fields unchanged.
                uiModel?.result?.let { result ->
                    userName = result.firstName
                    userLastName = result.lastName
                    userEmail = result.email
                    userPhone = result.id
                    contactPermission =
                        result.tenantDetails?.getOrNull(0)?.hasKvvkPermission ?: false
                    // A null flag means changing the password is not allowed.
                    allowChangePassword = result.isAllowChangePassword ?: false

                    (binding as NoInternetDialog?)?.apply {
                        userNameText.text = "${result.firstName} ${result.lastName}"
                    }
                }
            }
            is ErrorState2 -> handleEvent(pageState.error)
        }
    }
}
