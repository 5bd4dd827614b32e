/*
 * Shows a series summary screen. Arguments parsed in onCreate fill the header, title, date, cover
 * and an HTML summary once the view exists, while link taps and cover taps go to the view model
 * instead of being handled here. The back arrow and system back both pop the navigation stack.
 * Hilt wiring is done by hand: a lazily built component manager supplies the component, a wrapped
 * context stands in for the fragment's context, and onAttach triggers a one-time component lookup.
 */
package selsano.view.features.seriesdetail.presentation.summary

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import di.hilt.FragmentComponentManager
import di.hilt.LayoutInflaterContextWrapper as FragmentContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import app.core2.BaseFragment2
import app.binding.FragmentSeriesSummaryBinding
import a.AppUtils
import dagger.hilt.internal.Preconditions
import ui.seriessummary.SeriesSummaryComponent
import ui.seriessummary.SeriesSummaryFragmentData
import ui.seriessummary.SeriesSummaryViewModel
import ui.seriessummary.ViewState

class SeriesSummaryFragment : BaseFragment2<FragmentSeriesSummaryBinding>(FragmentSeriesSummaryBinding::inflate),
    GeneratedComponentManager<Any> {

    /**
     * Resolved through defaultViewModelProviderFactory below, so the Hilt fragment factory
     * supplies the instance.
     */
    private val viewModel by viewModels<SeriesSummaryViewModel>()
    private var args: SeriesSummaryFragmentData? = null
    /**
     * Read-only view of the parsed arguments; it is null until onCreate finds a
     * SeriesSummaryFragmentData under the "data" key.
     */
    val summaryArgs: SeriesSummaryFragmentData? get() = args

    private var contextWrapper: FragmentContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Makes the component lookup run once, even though both onAttach overloads attempt it.
     */
    private var injected = false

    override fun getViewModel(): ViewModel = viewModel

    override fun generatedComponent(): Any {
        // Double-checked locking. The unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each building one. @Volatile makes the write
        // visible to the unlocked check.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null while detached unless the get-context fix is disabled, in which case the
        // wrapper is returned even without a base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Throws if an earlier attach built the wrapper around a different activity, because the
        // cached wrapper would still point at that activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the generated component is not a
            // SeriesSummaryComponent.
            generatedComponent() as SeriesSummaryComponent
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment receive the wrapped context instead of the plain one.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            viewBack.setOnClickListener {
                findNavController().popBackStack()
            }
            // With no arguments or no data, none of the text or the cover is set, and only the
            // back handlers are installed.
            args?.let {
                it.data?.let { data ->

                    tvHeader.text = data.header

                    tvTitle.text = data.title
                    // A null date leaves tvDate showing its layout text.
                    data.date?.let {
                        tvDate.text = it

                    }

                    val summary = data.summary
                    val onLinkClick: (String) -> Unit = { url ->
                        viewModel.dispatchState(url)
                    }
                    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        com.google.android.material.datepicker.e_2.j(summary)
                    } else {
                        Html.fromHtml(summary)
                    }
                    // Copies the text into a SpannableString so that spans can be removed and
                    // added.
                    val string = SpannableString(spanned)
                    // Swap every URL span for a clickable span that reports the link instead of opening it
                    val spans = string.getSpans(0, string.length, URLSpan::class.java)
                    for (span in spans) {
                        // Start and end are read before removeSpan, because a removed span no
                        // longer reports its range.
                        val spanStart = string.getSpanStart(span)
                        val spanEnd = string.getSpanEnd(span)
                        string.removeSpan(span)
                        string.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onLinkClick(span.url)
                            }
                        }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    tvSummary.text = string
                    // Without LinkMovementMethod, the TextView does not deliver taps to
                    // ClickableSpan.
                    tvSummary.movementMethod = LinkMovementMethod.getInstance()


                    AppUtils.loadImage(ivCover, data.videoUrl, 6)

                    // The cover plays the series.
                    ivCover.setOnClickListener {
                        viewModel.dispatchState(ViewState.Click.PlaySeries(data))
                    }

                }
            }
        }

        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // as? yields null when the stored Parcelable is some other type, which leaves args
            // null.
            args = it.getParcelable<Parcelable>("data") as? SeriesSummaryFragmentData
        }
    }

    private fun initializeComponentContext() {
        // Builds the wrapper only once; later calls keep the first base context and the flag read
        // from it.
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as SeriesSummaryComponent
        }
    }
}
