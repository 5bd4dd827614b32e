/*
 * Lets the user change their password with three text fields that are re-checked on every
 * keystroke. The submit button is enabled only when each trimmed value has at least 8 characters.
 * A tap builds an EditProfileRequestDto from the fragment arguments plus the typed passwords and
 * runs EditProfileCoroutine in the view model's scope. That coroutine writes
 * EDIT_PROFILE_RESPONSE_RECEIVED and an API state into stateStore. The fragment collects
 * stateAdapter, pops the back stack on success and passes errors to handleEvent. onDestroyView
 * overwrites the event so a rebuilt view does not replay the last response.
 */
package selsano.view.features.profile.presentation.changePassword

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import app.binding.FragmentChangePasswordBinding
import app.fragment.base.HiltBaseFragment
import com.google.android.material.textfield.TextInputLayout
import selsano.view.R
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.screen.query.EditProfileParams
import app.ui.model.ErrorState
import app.ui.model.SuccessState
import kotlinx.coroutines.launch
import selsano.view.features.profile.data.dto.request.EditProfileRequestDto

class ChangePasswordFragment : HiltBaseFragment<FragmentChangePasswordBinding>(8) {

    private val screenViewModel: ChangePasswordViewModel by viewModels()
    override fun getViewModel(): ChangePasswordViewModel = screenViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            back.setOnClickListener {
                findNavController().navigateUp()
            }

            // Editing the new password re-checks the verification field too, but only once that
            // field has text. A mismatch message then appears or clears as the new password
            // changes, without flagging an untouched verification field as empty.
            newPasswordText.addTextChangedListener {
                if (it != null) {
                    if (!verificationPasswordText.text.isNullOrEmpty()) {
                        setVerificationPasswordError()
                    }

                    setNewPasswordError()
                }
                updateSubmitButton()
            }

            verificationPasswordText.addTextChangedListener {
                if (it != null) {
                    setVerificationPasswordError()
                }
                updateSubmitButton()
            }

            // Unlike the other two listeners, the button state here is refreshed only inside the
            // null check on the edited text.
            currentPasswordText.addTextChangedListener {
                if (it != null) {
                    setCurrentPasswordError()

                    updateSubmitButton()
                }
            }

            submit.setOnClickListener {
                // The request carries the user's fields from the edit-profile arguments with the
                // three passwords as typed.
                val request = EditProfileRequestDto(
                    arguments?.getString("user_name", "").orEmpty(),
                    arguments?.getString("user_lastname", "").orEmpty(),
                    arguments?.getString("user_email", "").orEmpty(),
                    currentPasswordText.text.toString().trim(),
                    newPasswordText.text.toString().trim(),
                    verificationPasswordText.text.toString().trim(),
                    arguments?.getBoolean("contact_permission", false) ?: false,
                    ""
                )
                // The launch uses the view model's scope, so the request keeps running if the view
                // goes away. Its result reaches this screen only through the state collected
                // below.
                viewModel.viewModelScope.launch { viewModel.EditProfileCoroutine(EditProfileParams(request)) }
            }
        }

        // A successful EDIT_PROFILE_RESPONSE_RECEIVED closes the screen by popping back to the previous fragment.
        collectInViewLifecycle(viewModel.stateAdapter) { state ->
            state as PageState
            // Other events, such as LEAVED_PAGE set in onDestroyView, are ignored. Under
            // EDIT_PROFILE_RESPONSE_RECEIVED, an ErrorState's error goes to handleEvent and any
            // UiState other than success or error does nothing.
            when (state.event) {
                ChangePasswordViewModel.ChangePasswordState.EDIT_PROFILE_RESPONSE_RECEIVED -> {
                    when (val apiState = state.editProfileApiState) {
                        is SuccessState -> parentFragmentManager.popBackStack()
                        is ErrorState -> handleEvent(apiState.error)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns a field to its normal look with a hidden message, blue hint and normal background;
     * each validator calls it in its passing branch.
     */
    fun resetFieldStyle(messageView: AppCompatTextView, layout: TextInputLayout) {
        messageView.visibility = View.GONE
        layout.setHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.hint_color_blue))
        layout.setBackgroundResource(R.drawable.bg_login_register_titles)
    }

    /**
     * Counterpart of resetFieldStyle: shows the text of messageResId, turns the hint red and swaps
     * in the error background.
     */
    fun showFieldError(
        messageView: AppCompatTextView,
        layout: TextInputLayout,
        messageResId: Int,
    ) {
        messageView.visibility = View.VISIBLE
        layout.setHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.error_red))
        messageView.text = getString(messageResId)
        layout.setBackgroundResource(R.drawable.bg_login_register_error)
    }

    private fun setCurrentPasswordError() {

        // The text is trimmed first, so spaces alone count as empty. Both the empty case and a
        // length below 8 show login_password_required: "abc" (3 chars) shows it, while "abcdefgh"
        // (8 chars) resets the style.
        val newPass = binding?.currentPasswordText?.text.toString().trim()
        binding?.apply {
            when {
                newPass.isEmpty() -> {
                    showFieldError(
                        currentPasswordMessage,
                        currentPasswordLayout,
                        (R.string.login_password_required)
                    )
                }

                newPass.length < 8 -> {
                    showFieldError(
                        currentPasswordMessage,
                        currentPasswordLayout,
                        (R.string.login_password_required)
                    )
                }

                else -> {
                    resetFieldStyle(currentPasswordMessage, currentPasswordLayout)
                }
            }
        }
    }

    private fun setNewPasswordError() {

        // Same rules as the current-password check, applied to the new password field, with the
        // same message for empty and short input.
        val newPass = binding?.newPasswordText?.text.toString().trim()
        binding?.apply {
            when {
                newPass.isEmpty() -> {
                    showFieldError(
                        newPasswordMessage,
                        newPasswordLayout,
                        (R.string.login_password_required)
                    )
                }

                newPass.length < 8 -> {
                    showFieldError(
                        newPasswordMessage,
                        newPasswordLayout,
                        (R.string.login_password_required)
                    )
                }

                else -> {
                    resetFieldStyle(newPasswordMessage, newPasswordLayout)
                }
            }
        }
    }

    private fun setVerificationPasswordError() {
        // Checks run in order, and the first that fails picks the message: empty, then shorter
        // than 8, then not equal to the trimmed new password. For example, new "password1" and
        // verification "password2" both pass the length check and show
        // login_verification_password_not_match, while equal values reset the field.
        val confirmPass = binding?.verificationPasswordText?.text.toString().trim()
        val pass = binding?.newPasswordText?.text.toString().trim()
        binding?.apply {
            when {
                confirmPass.isEmpty() -> {
                    showFieldError(
                        verificationPasswordMessage,
                        verificationPasswordLayout,
                        R.string.login_verification_password_required
                    )
                }

                confirmPass.length < 8 -> {
                    showFieldError(
                        verificationPasswordMessage,
                        verificationPasswordLayout,
                        R.string.login_verification_password_length
                    )
                }

                confirmPass != pass -> {
                    showFieldError(
                        verificationPasswordMessage,
                        verificationPasswordLayout,
                        R.string.login_verification_password_not_match
                    )
                }

                else -> {
                    resetFieldStyle(verificationPasswordMessage, verificationPasswordLayout)
                }
            }
        }
    }

    fun updateSubmitButton() {
        // Returns early when the binding is gone. Validity depends on length alone: each of the
        // three trimmed values needs at least 8 characters. Whether new and verification match is
        // checked only by setVerificationPasswordError. Lengths of 8, 9 and 7 therefore give a
        // disabled button.
        val bind = binding ?: return
        val currPass = bind.currentPasswordText.text.toString().trim()
        val pass = bind.newPasswordText.text.toString().trim()
        val confirmPass = bind.verificationPasswordText.text.toString().trim()
        val isValid = pass.length >= 8 && confirmPass.length >= 8 && currPass.length >= 8

        bind.submit.isEnabled = isValid

        when (binding) {
            is FragmentChangePasswordBinding -> (binding as FragmentChangePasswordBinding).submit.apply {

                // The enabled look restores full opacity, clears the tint so the background's own
                // colors show, and uses white text. The disabled look is half transparent and uses
                // the inactive button and text colors.
                if (isValid) {
                    alpha = 1f
                    isEnabled = true
                    backgroundTintList = null
                    setTextColor(requireContext().getColor(R.color.white))
                } else {
                    alpha = 0.5f
                    isEnabled = false
                    backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.inactive_button_color))
                    setTextColor(requireContext().getColor(R.color.inactive_button_text_color))
                }
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Replaces the last event when the view goes away. A view later built on the same view
        // model will then not act on a leftover EDIT_PROFILE_RESPONSE_RECEIVED and pop again.
        viewModel.stateStore.update { (it as PageState).copy(event = ChangePasswordViewModel.ChangePasswordState.LEAVED_PAGE) }
    }

}
