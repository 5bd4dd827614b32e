/*
 * Loads values for ProfileFragment from a PhotoGalleryRequest template off the main thread and
 * stores them on the fragment. A private ProfileViewModel extension picks its work by an integer
 * code: code 1 walks the template regions to collect reference cards, and the other codes ask
 * AppCallbacks.findFieldValue for one field of a content category. Four fragment extensions each
 * launch their own lifecycleScope coroutine with a fixed code, cast the Any? result and assign it
 * to a fragment property, so the properties are set in whatever order the lookups finish.
 */
package app.profile.ui

import androidx.lifecycle.lifecycleScope
import app.core2.AppCallbacks
import category.ContentCategory
import app.ui.model.ControlUiModel
import app.ui.model.InsideControlUiModel
import app.ui.model.PropertyUiModel
import app.ui.model.RegionUiModel
import selsano.view.features.profile.data.dto.response.Property
import selsano.view.features.profile.presentation.ProfileFragment
import selsano.view.features.profile.presentation.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.model.PhotoGalleryRequest
import app.ui.model.ReferenceAdapterUiModel

// type 0: recipes web view url, 1: reference cards, 2: radio store link, 3: unimpeded web view url
private suspend fun ProfileViewModel.getValues(templateDetail: PhotoGalleryRequest?, type: Int): Any? {
    // withContext suspends the caller while the template is read on the IO dispatcher, then
    // resumes it with the result.
    return withContext(Dispatchers.IO) {
        when (type) {
            1 -> {
                val titleList = mutableListOf<ReferenceAdapterUiModel>()
                // Pair equality drops repeated title and url combinations, so cards (News, u1),
                // (Docs, u2), (News, u1) yield two entries.
                val titleTracker = HashSet<Pair<String?, String?>>()
                // A null anywhere in this chain skips the walk, and the result is an empty list
                // rather than null.
                templateDetail?.data?.superContent?.template?.regions?.let { regions ->
                    regions.forEach { region ->
                        (region as RegionUiModel).controls.forEach { control ->
                            // Title and url carry over between the sub-controls of one control
                            var webViewUrl: String? = null
                            var cardTitle: String? = null
                            (control as ControlUiModel).properties.forEach { property ->
                                if ((property as PropertyUiModel).ixName == "Title" && property.value == ContentCategory.REFERENCES.title) {
                                    control.controls.forEach { referenceOfReferences ->
                                        (referenceOfReferences as InsideControlUiModel).properties?.forEach { currentProperty ->
                                            when ((currentProperty as Property).ixName) {
                                                "WebViewUrl" -> webViewUrl = currentProperty.value
                                                "Title" -> cardTitle = currentProperty.value
                                            }
                                        }

                                        // Copying the captured vars into vals lets the null check
                                        // smart-cast them; the vars are not reset per sub-control,
                                        // so after (A, u1) a sub-control with only url u2 yields
                                        // (A, u2).
                                        val title = cardTitle
                                        val url = webViewUrl
                                        val valuePair = Pair(title, url)
                                        if (title != null && url != null && titleTracker.contains(valuePair).not()) {
                                            titleList.add(ReferenceAdapterUiModel(title, url))
                                            titleTracker.add(valuePair)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                titleList
            }

            2 -> AppCallbacks.findFieldValue(
                templateDetail, ContentCategory.RADIO.title, "PlayStore"
            )

            // Any code other than 1, 2 or 3, not only 0, reaches the recipes WebViewUrl lookup in
            // the else branch.
            3 -> AppCallbacks.findFieldValue(
                templateDetail, ContentCategory.UNIMPEDED.title, "WebViewUrl"
            )

            else -> AppCallbacks.findFieldValue(
                templateDetail, ContentCategory.RECIPES.title, "WebViewUrl"
            )
        }
    }
}

fun ProfileFragment.getProfileNote(templateDetail: PhotoGalleryRequest?) {
    lifecycleScope.launch {
        // The cast throws ClassCastException if the lookup returns a non-null value of another
        // type; the property is assigned after the IO work, back on lifecycleScope's main
        // dispatcher.
        val profileNote: String? = viewModel.getValues(templateDetail, 0) as String?
        this@getProfileNote.profileNote = profileNote
    }
}

fun ProfileFragment.getProfileStatus(templateDetail: PhotoGalleryRequest?) {
    lifecycleScope.launch {
        val profileStatus: String? = viewModel.getValues(templateDetail, 2) as String?
        this@getProfileStatus.profileStatus = profileStatus
    }
}

fun ProfileFragment.getTitleList(templateDetail: PhotoGalleryRequest?) {
    lifecycleScope.launch {
        // Because of type erasure this cast checks only that the result is a List, not the type of
        // its elements.
        val titleList: List<ReferenceAdapterUiModel>? = viewModel.getValues(templateDetail, 1) as List<ReferenceAdapterUiModel>?
        this@getTitleList.titleList = titleList
    }
}

fun ProfileFragment.setProfileCode(templateDetail: PhotoGalleryRequest?) {
    lifecycleScope.launch {
        val profileCode: String? = viewModel.getValues(templateDetail, 3) as String?
        this@setProfileCode.profileCode = profileCode
    }
}
