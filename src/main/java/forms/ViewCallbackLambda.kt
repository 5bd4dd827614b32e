/*
 * Dispatches one-argument callbacks by variant, casting its two captured values and the argument
 * to the types each branch needs. Variant 0 passes a token from an API response to a success or
 * failure callback. Variant 1 launches a coroutine on the detail fragment's view lifecycle.
 * Variant 2 turns a data result into a location-eligibility boolean for another instance. Variant
 * 3 builds a forgot-password request and launches it in the login view model. Any other variant
 * toggles the search views and installs the list adapter. Every branch returns Unit.
 */
package forms

import adapters.SearchListAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.videoplayer.LocationAccessBlock as m0_2
import apiresult.ApiResponse
import app.binding.FragmentSearchBinding
import databinding.FragmentLoginBinding as LoginFormBinding
import app.model.DataFailure
import app.model.DataResult
import app.model.DataSuccess
import app.result2.PlayerPageUiModel
import app.search2.SearchTextBinder
import app.videoplayer.VideoContentDetailFragment
import callbacks.ClickCallback
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import selsano.view.features.login.presentation.ForgotPasswordJob
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.search.presentation.SearchFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import request.RequestValueProvider

/**
 * The captured values must match the chosen variant, or the casts in invoke throw
 * ClassCastException.
 */
class ViewCallbackLambda(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {

        when (variant) {

            0 -> {

                val onToken:
                        (String) -> Unit = (first as ((String) -> Unit))

                val onFailure:
                        () -> Unit = (second as ((() -> Unit)))

                val response = p as ApiResponse

                val token =
                    (response.result() as com.google.android.gms.internal.safetynet.b_2)
                        .a()

                // A null, empty or whitespace-only token calls the failure callback instead of the
                // token callback.
                if (token.isNullOrBlank()) {
                    onFailure.invoke()
                } else {
                    onToken.invoke(token)
                }

                return Unit
            }

            1 -> {

                val fragment =
                    first as VideoContentDetailFragment

                val uiModel =
                    second as PlayerPageUiModel

                val flag = p as Boolean

                // Launching in the view lifecycle scope cancels the coroutine when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner
                    .lifecycleScope.launch(
                        block = m0_2(
                            fragment,
                            uiModel,
                            flag,
                            null,
                            4
                        ) as suspend CoroutineScope.() -> Unit
                    )

                return Unit
            }

            2 -> {

                val fragment =
                    first as VideoContentDetailFragment

                val callback =
                    second as ViewCallbackLambda

                val result = p as DataResult

                // A detached fragment or one without a view drops the result, so the callback is
                // never called in that case.
                if (!fragment.isAdded || fragment.view == null) return Unit

                when (result) {

                    is DataSuccess -> {

                        // The first item supplies the selection flags and the last supplies the
                        // activators; with a single item, both come from it.
                        val list = result.value?.data?.items ?: emptyList()
                        val selectedListUi = list.firstOrNull()?.selectValues ?: emptyList()
                        val activatorListUi = list.lastOrNull()?.selectValues ?: emptyList()

                        var eligible = false

                        // Only the last flag decides the outcome. For flags [("true", selected),
                        // ("x", unselected)], the second resets eligible to false. A selected
                        // "true" flag sets it to true only when some activator value equals
                        // savedLocation, and otherwise keeps the previous value.
                        selectedListUi.forEach { selectedItem ->

                            if (selectedItem.ixName == "true" && selectedItem.selected) {

                                if (activatorListUi.isNotEmpty()) {

                                    activatorListUi.forEach { activatorItem ->

                                        if (activatorItem.value == fragment.savedLocation) {
                                            eligible = true
                                            return@forEach
                                        }
                                    }

                                }
                            } else {
                                // an item that is not selected resets the result
                                eligible = false
                            }
                        }


                        // The callback is another ViewCallbackLambda, which receives the boolean
                        // as its argument.
                        callback.invoke(eligible)

                        return Unit
                    }

                    is DataFailure -> {

                        // A failed load is treated as not eligible.
                        callback.invoke(false)
                    }
                }

                return Unit
            }

            3 -> {

                val binding = first as LoginFormBinding
                val loginFragment =
                    second as LoginFragment
                val recaptchaToken = p as String
                // The argument is the recaptcha token; the email is read from the form now and
                // trimmed before it is sent.
                val email = binding.emailInput.text.toString()

                val dto = ForgotPasswordRequestDto(
                    email.trim(),
                    RequestValueProvider.get(),
                    gRecaptchaResponse = recaptchaToken,
                    screenName = "LoginFragment"
                )
                val loginViewModel = loginFragment.viewModel

                // The job runs in viewModelScope, so it continues after the view is gone and ends
                // with the view model.
                loginViewModel.viewModelScope
                    .launch(
                        block = ForgotPasswordJob(
                            loginViewModel,
                            dto,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )

                return Unit
            }

            else -> {

                val binding =
                    first as FragmentSearchBinding

                val searchFragment =
                    second as SearchFragment

                val visible = p as Boolean

                // Only the recycler view follows the flag; the results and empty views are hidden
                // in both cases.
                binding.recyclerView.visibility =
                    if (visible) View.VISIBLE else View.GONE

                binding.resultsView.visibility = View.GONE
                binding.emptyView.visibility = View.GONE


                if (visible) {
                    // the list is held in a shared reference so the click callback can read it
                    val listRef = Ref.ObjectRef<Any?>()
                    val list = searchFragment.viewModel.items()
                    listRef.element = list
                    // A new adapter is built from the view model's current items each time the
                    // list is shown.
                    binding.recyclerView.adapter = SearchListAdapter(
                        list,
                        ClickCallback(listRef, searchFragment, binding, 10),
                        SearchTextBinder(binding, 1)
                    )
                }

                return Unit
            }
        }
    }
}
