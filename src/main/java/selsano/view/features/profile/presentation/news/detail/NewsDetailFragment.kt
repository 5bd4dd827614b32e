/*
 * Shows one news item that comes either from a fetch through the view model, keyed by a URL
 * argument, or from parcelable content passed under the same key. Both routes end in showNews.
 * showNews fills the title and times, loads the image with Glide, renders the body as styled HTML
 * in a WebView and sets the share link. The fetch route listens to the view model's state: a state
 * with no news result starts fetchNewsDetail, and a received success calls showNews.
 */
package selsano.view.features.profile.presentation.news.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.fragment.base.HiltBaseFragment
import com.bumptech.glide.Glide
import app.ui.model.ContentUiModel
import app.binding.FragmentNewsDetailBinding
import selsano.view.R
import news.detail.DataModel
import news.model.ErrorState
import news.model.SuccessUiModel
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NewsDetailFragment : HiltBaseFragment<FragmentNewsDetailBinding>(16) {

    /**
     * Scoped to this fragment, so the fetched state lasts as long as the fragment's view model.
     */
    private val viewModel: NewsDetailViewModel by viewModels()

    /**
     * Set only by showNews, so it stays null until a news item has been shown.
     */
    @JvmField
    var shareUrl: String? = null

    override fun getViewModel(): ViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "url" argument holds either the news URL or the news content itself
        arguments?.let { bundle ->
            when {
                com.bumptech.glide.c_2.u(bundle.getString("url")) -> {
                    // The !! throws if the argument is absent at this point.
                    val url = bundle.getString("url")!!
                    collectInViewLifecycle(viewModel.stateAdapter) { state ->
                        val isLoaded = (state as PageState).event == NewsDetailViewModel.NewsDetailState.NEWS_RESPONSE_RECEIVED
                        // An ErrorState shows nothing. Any other value that is not a success
                        // starts a fetch, and its result comes back through this same collector.
                        when (val news = state.news) {
                            is ErrorState -> Unit

                            is SuccessUiModel -> {
                                // Rendered only when the event marks a received response and the
                                // model is a DataModel. Other ui model types are ignored.
                                if (isLoaded) (news.uiModel as? DataModel)?.let { showNews(it) }
                            }

                            else -> viewModel.viewModelScope.launch { viewModel.fetchNewsDetail(url) }
                        }
                    }
                }
                // Parcelable content is shown at once, without going through the view model.
                bundle.getParcelable<ContentUiModel>("url") != null -> {
                    val content = bundle.getParcelable<ContentUiModel>("url")
                    content?.let {
                        showNews(
                            DataModel(
                                imageUrl = it.files?.getOrNull(0)?.url.takeIf { it != null },
                                title = it.title,
                                description = it.description,
                                text = it.text,
                                startDate = it.startDate,
                                modifiedDate = it.modifiedDate,
                                url = it.url
                            )
                        )
                    }
                }
                else -> return
            }
        }

        binding?.apply {
            ivBack.setOnClickListener { findNavController().navigateUp() }
            // Until shareUrl is set, tapping share does nothing.
            ivShare.setOnClickListener { shareUrl?.let { shareUrlThroughSharesheet(it) } }
        }
    }

    fun showNews(news: DataModel) {
        val _date = news.modifiedDate
        // The image is loaded only for a non-blank path and only while both the binding and a
        // context exist.
        news.imageUrl?.let { path ->
            if (!path.isNullOrBlank()) {
                binding?.ivNews?.let {
                    context?.let { context ->
                        Glide.with(context).load(path).into(it)
                    }
                }
            }
        }

        binding?.apply {
            tvNewsTitle.text = news.title
            tvNewsDescription.text = news.description

            // Empty when the start date is missing or cannot be parsed.
            val date: String = news.startDate?.let { parseDateString(it) }.orEmpty()

            // Without a modification date only the start date is shown
            tvPublishedTime.text = _date?.let {
                val time: String = parseDateString(it).orEmpty()

                // The string resource receives the start date first and the modification time
                // second.
                getString(
                    R.string.news_detail_time,
                    date,
                    time

                )
            } ?: date

            // Null text leaves htmlData null, which loads an empty page below.
            val htmlData = news.text?.let { text ->
                // Relative /images/ sources are turned into absolute image URLs
                val modifiedDescription = Regex(
                    "<img\\s+[^>]*src=[\"'](?!https?://)(/images/[^\"']+)[\"']",
                    RegexOption.IGNORE_CASE
                ).replace(text) { matchResult ->
                    val originalImgTag = matchResult.value
                    // Group 1 is the src path, for example /images/x/y.jpg. Sources already
                    // starting with http or https are skipped by the lookahead.
                    val imagePath = matchResult.groupValues[1]
                    // The /images/ prefix is dropped and the rest is appended to the image host,
                    // so /images/x/y.jpg becomes the host base plus x/y.jpg.
                    val absoluteUrl = "https://image.channel.example/i/channel/" + imagePath.removePrefix("/images/")
                    // Only the matched tag text is rewritten, and its other attributes are kept.
                    originalImgTag.replace(imagePath, absoluteUrl)
                }
                """
                        <html>
                            <head>
                                <style>
                                    img { 
                                        max-width: 100%; 
                                        height: auto; 
                                        display: block; 
                                        margin: 0 auto; 
                                    }
                                    body {
                                        margin: 0;
                                        padding: 0;
                                        background-color: #011223;
                                        color: #ffffff;
                                    }
                                </style>
                            </head>
                            <body>
                                $modifiedDescription
                            </body>
                        </html>
                    """.trimIndent()
            }
            // No base URL is given, so relative links left in the text do not resolve against the
            // news site.
            webView.loadDataWithBaseURL(null, htmlData.orEmpty(), "text/html", "utf-8", null)

        }

        // A null news url makes the share text the bare site address.
        shareUrl = "https://www.channel.example${news.url.orEmpty()}"
    }

}

/**
 * A start or modification date in the form shown; null when it cannot be read. 'Z' is matched as
 * literal text, so the time is read as UTC and shown in the default time zone.
 */
private fun parseDateString(date: String): String? = try {
    // Input needs both milliseconds and the trailing Z, or parse throws and null is returned.
    // Output reads day.month.year - hour:minute.
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
        ?.let { SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale("tr", "TR")).format(it) }
} catch (e: Exception) {
    null
}

/** Opens the share chooser with the url as plain text, without a chooser title. */
private fun Fragment.shareUrlThroughSharesheet(url: String) {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, url).setType("text/plain"), null))
}
