/*
 * Shows the profile edit screen, filling name, surname and e-mail from the fragment arguments and
 * loading the picture through the view model. The contact_permission flag decides whether the
 * password link gets an EditProfileClickListener or sends a reset mail. Requests run in the view
 * model's scope and land in its stateStore. The fragment collects stateAdapter, renders the
 * picture state on every emission and briefly shows a panel when a reset-mail response arrives. A
 * new picture is picked from the gallery after a READ_MEDIA_IMAGES check on Android 13 and later,
 * then resolved to a file path and uploaded.
 */
package selsano.view.features.profile.presentation.editProfile

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.FragmentEditProfileBinding
import app.fragment.base.HiltBaseFragment
import a.AppUtils
import app.action.EditProfileClickListener
import states.BaseState
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import app.ui.dialogs.GalleryPermissionDialog
import app.ui.model.UserImageErrorState
import app.ui.model.UserImageInitialState
import app.ui.model.PayloadSuccess
import selsano.view.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class EditProfileFragment :
    HiltBaseFragment<FragmentEditProfileBinding>(10) {

    private val screenViewModel by viewModels<EditProfileViewModel>()
    override fun getViewModel(): EditProfileViewModel = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            ivBack.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 1))

            shapeableImageView.setOnClickListener {
                showImageSourceDialog()
            }

            tvEditProfilePicture.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 2))
        }

        binding?.apply {
            // Fields are filled only when arguments exist, and a missing key gives "".
            arguments?.let {
                etName.setText(
                    it.getString(
                        "user_name",
                        ""
                    )
                )
                etSurname.setText(
                    it.getString(
                        "user_lastname",
                        ""
                    )
                )
                etEmail.setText(
                    it.getString(
                        "user_email",
                        ""
                    )
                )
            }
        }

        binding?.apply {
            // Missing arguments or a missing key count as false, which gives the reset-mail link.
            val cpt = arguments?.getBoolean("contact_permission", false) ?: false
            val changePasswordTextView = tvChangePassword

            if (cpt) {
                changePasswordTextView.text = getString(R.string.edit_profile_change_password)
                changePasswordTextView.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 0))
            } else {
                changePasswordTextView.text = getString(R.string.edit_profile_reset_password)
                changePasswordTextView.setOnClickListener { sendResetMail() }
            }
        }

        // The current picture is asked for once per view; its state is rendered below.
        viewModel.viewModelScope.launch { viewModel.UserImageCoroutine() }

        collectInViewLifecycle(viewModel.stateAdapter) { state ->
            state as PageState
            // renderState runs on every emission, not only after USER_IMAGE_RESPONSE_RECEIVED. A
            // later event, such as a reset-mail response, therefore applies the current picture
            // state again.
            renderState(state.getUserImageApiState)

            when (state.event) {
                // Shows the mail-sent panel for 500 ms after a reset mail is sent.
                EditProfileViewModel.EditProfileState.FORGOT_PASSWORD_RESPONSE_RECEIVED -> {
                    binding?.clForgotPasswordCounter?.visibility = View.VISIBLE
                    binding?.clForgotPasswordCounter?.postDelayed({
                        binding?.clForgotPasswordCounter?.visibility = View.GONE
                    }, 500)
                }

                else -> {}
            }
        }
    }

    /**
     * Builds a ForgotPasswordRequestDto whose requestTime is the current epoch time in
     * milliseconds, written as decimal digits. It then runs ForgotPasswordCoroutine in the view
     * model's scope, which outlives this view.
     */
    fun sendResetMail() {
        // The reset mail goes to the e-mail address the screen was opened with.
        val request = ForgotPasswordRequestDto(
            email = arguments?.getString("user_email", "").orEmpty(),
            requestTime = System.currentTimeMillis().toString(),
            gRecaptchaResponse = "",
            screenName = "EditProfileFragment"
        )
        viewModel.viewModelScope.launch { viewModel.ForgotPasswordCoroutine(request) }
    }

    var job: Job? = null
    val timeoutMs = 30_000

    /**
     * Maps the picture state to the avatar. The initial state changes nothing. A payload hides the
     * initial letter and draws its bitmap if one is present, so a payload without a bitmap leaves
     * the current image in place. An error shows the first letter of user_name: "bob" gives "b",
     * and an empty or missing name gives empty text.
     */
    fun renderState(uiState: BaseState) {
        when (uiState) {
            is UserImageInitialState -> {

            }

            is PayloadSuccess -> {
                val payload = uiState.uiModel
                val imageBitmap: Bitmap? = payload?.base

                (binding as? FragmentEditProfileBinding)?.apply {
                    tvFirstCharacterOfName.visibility = View.INVISIBLE
                    if (imageBitmap != null) {
                        AppUtils.loadBitmap(shapeableImageView, imageBitmap)
                    }
                }
            }

            is UserImageErrorState -> {
                (binding as? FragmentEditProfileBinding)?.apply {
                    tvFirstCharacterOfName.visibility = View.VISIBLE
                    val firstLetter = arguments?.getString("user_name", "")?.firstOrNull()
                    tvFirstCharacterOfName.text = firstLetter?.toString() ?: ""
                }
            }
        }
    }

    /**
     * Item 0 opens the gallery. Tapping the cancel item (index 1) only closes the dialog, as the
     * negative button also does.
     */
    fun showImageSourceDialog() {
        val options =
            arrayOf(
                getString(R.string.choose_from_gallery),
                getString(R.string.cancel)
            )

        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.change_profile_picture))
            .setItems(options) { _, which ->
                when (which) {
                    0 -> openGallery()
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    fun openGallery() {
        // From Android 13 (TIRAMISU) on, READ_MEDIA_IMAGES must be granted first. Without it, a
        // request goes out with code 100, and onRequestPermissionsResult launches the picker.
        // Older versions launch the picker directly. Every launch uses request code 1, which
        // onActivityResult matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                val intent = android.content.Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                startActivityForResult(intent, 1)
            } else {
                requestPermissions(
                    arrayOf(READ_MEDIA_IMAGES),
                    100
                )
            }
        } else {
            val intent = android.content.Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            startActivityForResult(intent, 1)
        }
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Only request code 1 with RESULT_OK and non-null data is handled, so a cancelled
                // pick changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {

                        val selectedImageUri = data.data

                        selectedImageUri?.let {
                            // The upload needs a file path. If getImagePath gives null, no upload
                            // starts, yet the preview below is still set from the URI.
                            val filePath = getImagePath(requireContext(), it)

                            filePath?.let { path ->
                                val file = File(path)
                                // Launched in the view model's scope, so the upload keeps running
                                // if the view is destroyed.
                                viewModel.viewModelScope.launch { UploadProfileImageSuspend(viewModel, file).run() }
                            }
                        }

                        binding?.apply {
                            shapeableImageView.setImageURI(selectedImageUri)
                            tvFirstCharacterOfName.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the DATA column of the first row. A null cursor or null value gives null, and a
     * missing column makes getColumnIndexOrThrow throw.
     */
    private fun getImagePath(context: Context, selectedImageUri: Uri): String? {
        var result: String? = null
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(selectedImageUri, projection, null, null, null)
        cursor?.use {
            it.moveToFirst()
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            result = it.getString(columnIndex)
        }
        return result
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result other than a granted code 100 shows GalleryPermissionDialog, whose settings
        // action opens the app settings page. This covers a denial, an empty grantResults from an
        // interrupted request, and any other request code.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = android.content.Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            startActivityForResult(intent, 1)
        } else {
            val gpd = GalleryPermissionDialog(settingsAction = ::openGalleryPermissionSettings)
            gpd.show(parentFragmentManager, "GalleryPermissionDialog")
        }
    }

    // Opens the app's system settings page so the user can grant gallery access.
    fun openGalleryPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
    }
}
