/*
 * Turns content filter responses into list view models, and also parses and reshapes strings,
 * blends colors, and checks arguments and indices. buildCollectionItems builds a flat list of
 * cards for one filter type. buildSectionsFromMap groups each category's widgets into a section
 * and drops categories that produce no items. Both use getMainContainerName, isInWatchlist and the
 * same positive-duration rule for duration text. ensurePositionIndex and checkRangeBounds build
 * their messages through badIndexMessage, and blendArgb uses the two sRGB conversions defined
 * beside it. The remaining functions stand alone: building a model config from JSON, fetching its
 * file, linking components by their dependencies, merging TTML styles and bridging to a blocking
 * coroutine.
 */
package com.bumptech.glide

import java.io.File
import java.net.URLDecoder
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Returns a new Editable from the platform factory; a null value gives an empty Editable rather
 * than failing.
 */
fun toEditable(value: String?): android.text.Editable {
  return android.text.Editable.Factory.getInstance().newEditable(value ?: "")
}
/**
 * Replaces each Turkish-specific letter with its ASCII base letter, keeping its case, and leaves
 * every other character unchanged; for example "Güneş Işık" becomes "Gunes Isik".
 */
fun foldTurkishToAscii(s: String): String {
  val map = mapOf(
    'ç' to 'c', 'Ç' to 'C',
    'ğ' to 'g', 'Ğ' to 'G',
    'ı' to 'i', 'İ' to 'I',
    'ö' to 'o', 'Ö' to 'O',
    'ş' to 's', 'Ş' to 'S',
    'ü' to 'u', 'Ü' to 'U'
  )
  // Works one character at a time, so the result always has the same length as the input.
  return s.map { map[it] ?: it }.joinToString("")
}
/**
 * Parses an ISO-8601 UTC timestamp to epoch milliseconds; any failure is printed and yields 0L,
 * which a caller cannot tell apart from the epoch itself.
 */
fun parseIsoDateToMillis(iso: String): Long {
  return try {
    // From API 26, Instant.parse accepts any ISO instant, with or without fractional seconds.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      java.time.Instant.parse(iso).toEpochMilli()
    } else {
      // Stripping and then re-adding the suffix leaves exactly one trailing Z, so input with or
      // without it matches the pattern's literal Z.
      val noZone = iso.removeSuffix("Z")
      val withZ = noZone + "Z"
      // The pattern requires a dot and three millisecond digits, so on older devices input without
      // a fraction part fails and returns 0L.
      val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java
        .util.Locale.getDefault())
      // The Z is matched as literal text, not as a zone, so UTC has to be set here or the time
      // would be read in the device's zone.
      format.timeZone = java.util.TimeZone.getTimeZone("UTC")
      format.parse(withZ)?.time ?: 0L
    }
  } catch (e: Exception) {
    e.printStackTrace()
    0L
  }
}
/**
 * Maps each widget of one response to a card of the kind chosen by dynamicFilterType. A missing
 * filterData or widgetData, or a filter type with no branch, leaves the list empty.
 */
fun buildCollectionItems(
  data: app.model2.CastFilterRequest,
  dynamicFilterType: app.model2.DynamicFilterType,
  formatDuration: (Number) -> String,
  userRepository: app.sections.AnalyticsTracker,
  currentPageIndex: Int,
  itemCount: Int
): ArrayList<Any> {
  val items = ArrayList<Any>()
  data.filterData?.widgetData?.forEachIndexed { index, widget ->
    when (dynamicFilterType) {
      app.model2.DynamicFilterType.EPISODES -> {
        // Duration text is set only for a positive duration; a zero, negative or null duration
        // gives null text, and formatDuration is then not called.
        val item = selsano.view.common.components.feature.ImageWithInfoViewData(
          id = widget.id.orEmpty(),
          imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
          title = widget.title,
          effectiveDurationText = widget.duration?.takeIf { it > 0 }
            ?.let(formatDuration),
          url = widget.url,
          orientation = selsano.view.common.components.feature.Orientation2.HORIZONTAL,
          cardSize = selsano.view.common.components.feature.ShortCardSize.MEDIUM,
          section = app.lookup.HomeSection.EPISODES,
          savedState = selsano.view.common.components.feature.SavedState(
            isActive = widget.isInWatchlist(userRepository)
          )
        )
        items.add(item)
      }
      // Builds the same card as EPISODES; only the section differs.
      app.model2.DynamicFilterType.TRAILERS -> {
        val item = selsano.view.common.components.feature.ImageWithInfoViewData(
          id = widget.id.orEmpty(),
          imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
          url = widget.url,
          title = widget.title,
          effectiveDurationText = widget.duration?.takeIf { it > 0 }
            ?.let(formatDuration),
          orientation = selsano.view.common.components.feature.Orientation2.HORIZONTAL,
          cardSize = selsano.view.common.components.feature.ShortCardSize.MEDIUM,
          section = app.lookup.HomeSection.TRAILERS,
          savedState = selsano.view.common.components.feature.SavedState(
            isActive = widget.isInWatchlist(userRepository)
          )
        )
        items.add(item)
      }
      // Summary cards carry the widget itself as rawData and get neither duration text nor a saved
      // state.
      app.model2.DynamicFilterType.SUMMARIES -> {
        val item = selsano.view.common.components.feature.ImageWithInfoViewData(
          id = widget.id.orEmpty(),
          imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
          url = widget.url,
          title = widget.title,
          orientation = selsano.view.common.components.feature.Orientation2.HORIZONTAL,
          cardSize = selsano.view.common.components.feature.ShortCardSize.MEDIUM,
          section = app.lookup.HomeSection.SUMMARIES,
          rawData = widget
        )
        items.add(item)
      }
      app.model2.DynamicFilterType.SHORTS -> {
        // position rounds currentPageIndex down to a multiple of itemCount and adds index: with
        // currentPageIndex 7 and itemCount 5, 7 / 5 * 5 = 5, so the widget at index 2 gets
        // position 7. An itemCount of 0 throws ArithmeticException. The thumbnail is the second
        // file when there are at least two, otherwise the first, with the substring 0x0 replaced
        // by 300x0. Only the first widget gets video source data.
        val item = selsano.view.common.components.feature.ShortViewData(
          id = widget.id.orEmpty(),
          position = currentPageIndex / itemCount * itemCount + index,
          url = widget.url,
          title = widget.title.orEmpty(),
          thumbnail = widget.files?.let { component ->
            component.getOrNull(if (component.size > 1) 1 else 0)?.url
                ?.replace("0x0", "300x0")
          }.orEmpty(),
          videoSourceData = if (index == 0) widget.mediaFiles?.pickVideoSource() else null,
          cardSize = selsano.view.common.components.feature.CardSize2.FULL_WIDTH
        )
        items.add(item)
      }
      app.model2.DynamicFilterType.SPECIAL_CLIPS -> {
        val item = selsano.view.common.components.feature.ImageWithInfoViewData(
          id = widget.id.orEmpty(),
          imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
          url = widget.url,
          title = widget.title,
          effectiveDurationText = widget.duration?.takeIf { it > 0 }
            ?.let(formatDuration),
          orientation = selsano.view.common.components.feature.Orientation2.HORIZONTAL,
          cardSize = selsano.view.common.components.feature.ShortCardSize.MEDIUM,
          section = app.lookup.HomeSection.SPECIAL_CLIPS,
          savedState = selsano.view.common.components.feature.SavedState(
            isActive = widget.isInWatchlist(userRepository)
          )
        )
        items.add(item)
      }
      // Gallery cards use the X_SMALL size and carry rawData instead of a url, duration text and
      // saved state.
      app.model2.DynamicFilterType.PHOTO_GALLERY -> {
        val item = selsano.view.common.components.feature.ImageWithInfoViewData(
          id = widget.id.orEmpty(),
          imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
          title = widget.title,
          orientation = selsano.view.common.components.feature.Orientation2.HORIZONTAL,
          cardSize = selsano.view.common.components.feature.ShortCardSize.X_SMALL,
          section = app.lookup.HomeSection.PHOTO_GALLERY,
          rawData = widget
        )
        items.add(item)
      }
      // Adds the container name from getMainContainerName; MAGAZINE below builds the same card for
      // its own section.
      app.model2.DynamicFilterType.WHAT_SHOULD_WE_EAT -> {
        val item = selsano.view.common.components.feature.ImageWithInfoViewData(
          id = widget.id.orEmpty(),
          imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
          title = widget.title,
          url = widget.url,
          effectiveDurationText = widget.duration?.takeIf { it > 0 }
            ?.let(formatDuration),
          collectionName = widget.getMainContainerName(),
          orientation = selsano.view.common.components.feature.Orientation2.HORIZONTAL,
          cardSize = selsano.view.common.components.feature.ShortCardSize.MEDIUM,
          section = app.lookup.HomeSection.WHAT_SHOULD_WE_EAT,
          savedState = selsano.view.common.components.feature.SavedState(
            isActive = widget.isInWatchlist(userRepository)
          )
        )
        items.add(item)
      }
      app.model2.DynamicFilterType.MAGAZINE -> {
        val item = selsano.view.common.components.feature.ImageWithInfoViewData(
          id = widget.id.orEmpty(),
          imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
          title = widget.title,
          url = widget.url,
          effectiveDurationText = widget.duration?.takeIf { it > 0 }
            ?.let(formatDuration),
          collectionName = widget.getMainContainerName(),
          orientation = selsano.view.common.components.feature.Orientation2.HORIZONTAL,
          cardSize = selsano.view.common.components.feature.ShortCardSize.MEDIUM,
          section = app.lookup.HomeSection.MAGAZINE,
          savedState = selsano.view.common.components.feature.SavedState(
            isActive = widget.isInWatchlist(userRepository)
          )
        )
        items.add(item)
      }
      else -> {}
    }
  }
  return items
}
/**
 * Builds at most one section per map entry, in the map's iteration order, using an item type
 * specific to each category. Entries whose category has no branch are ignored.
 */
fun buildSectionsFromMap(
  map: Map<app.content.CategoryType, app.model2.CastFilterRequest>,
  formatDuration: (Number) -> String,
  userRepository: app.sections.AnalyticsTracker
): ArrayList<Any> {
  val result = ArrayList<Any>()
  map.forEach { (categoryType, item) ->
    when (categoryType) {
      app.content.CategoryType.EPISODES -> {
        val collectionItems = item.filterData?.widgetData.orEmpty().map { widget ->
          selsano.view.common.components.feature.ImageWithInfoViewData(
            id = widget.id.orEmpty(),
            imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
            title = widget.title,
            url = widget.url,
            section = app.lookup.HomeSection.EPISODES,
            savedState = selsano.view.common.components.feature.SavedState(
              isActive = widget.isInWatchlist(userRepository)
            )
          )
        }
        // An empty widget list adds no section at all, rather than an empty one; the section is
        // titled with the HomeSection value.
        if (collectionItems.isNotEmpty()) {
          val section = app.lookup.HomeSection.EPISODES
          val sectionItem = selsano.view.common.components.feature.CategoryItem(
            title = section.value,
            items = ArrayList(collectionItems),
            viewType = section
          )
          result.add(sectionItem)
        }
      }
      app.content.CategoryType.TRAILERS -> {
        // Unlike shorts, trailers and special clips get video source data for every widget.
        val collectionItems = item.filterData?.widgetData.orEmpty().map { widget ->
          selsano.view.common.components.feature.ImageWithInfoViewData(
            id = widget.id.orEmpty(),
            imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
            title = widget.title,
            url = widget.url,
            effectiveDurationText = widget.duration?.takeIf { it > 0 }
              ?.let(formatDuration),
            videoSourceData = widget.mediaFiles?.pickVideoSource(),
            section = app.lookup.HomeSection.TRAILERS,
            savedState = selsano.view.common.components.feature.SavedState(
              isActive = widget.isInWatchlist(userRepository)
            )
          )
        }
        if (collectionItems.isNotEmpty()) {
          val section = app.lookup.HomeSection.TRAILERS
          val sectionItem = selsano.view.common.components.feature.CategoryItem(
            title = section.value,
            items = ArrayList(collectionItems),
            viewType = section
          )
          result.add(sectionItem)
        }
      }
      app.content.CategoryType.SHORTS -> {
        // Here position is the plain index within this response, with no page offset as in
        // buildCollectionItems. The title comes from description and imageUrl from the logo, and
        // only index 0 gets video source data.
        val collectionItems = ArrayList<selsano.view.common.components.feature.ShortViewData>().apply {
          item.filterData?.widgetData.orEmpty().forEachIndexed { index, widget ->
            val shortViewData = selsano.view.common.components.feature.ShortViewData(
              id = widget.id.orEmpty(),
              position = index,
              url = widget.url,
              collectionName = widget.getMainContainerName(),
              title = widget.description.orEmpty(),
              thumbnail = widget.files?.let { component ->
                component.getOrNull(if (component.size > 1) 1 else 0)?.url
                    ?.replace("0x0", "300x0")
              }.orEmpty(),
              imageUrl = widget.logo?.url.orEmpty(),
              videoSourceData = if (index == 0) widget.mediaFiles?.pickVideoSource() else null
            )
            add(shortViewData)
          }
        }
        if (collectionItems.isNotEmpty()) {
          // Shorts are wrapped in ShortListViewData instead of CategoryItem, so this section gets
          // no title.
          val sectionItem = selsano.view.common.components.feature.ShortListViewData(
            items = ArrayList<Any?>(collectionItems)
          )
          result.add(sectionItem)
        }
      }
      app.content.CategoryType.SPECIAL_CLIPS -> {
        val collectionItems = item.filterData?.widgetData.orEmpty().map { widget ->
          selsano.view.common.components.feature.ImageWithInfoViewData(
            id = widget.id.orEmpty(),
            imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
            title = widget.title,
            url = widget.url,
            effectiveDurationText = widget.duration?.takeIf { it > 0 }
              ?.let(formatDuration),
            videoSourceData = widget.mediaFiles?.pickVideoSource(),
            section = app.lookup.HomeSection.SPECIAL_CLIPS,
            savedState = selsano.view.common.components.feature.SavedState(
              isActive = widget.isInWatchlist(userRepository)
            )
          )
        }
        if (collectionItems.isNotEmpty()) {
          val section = app.lookup.HomeSection.SPECIAL_CLIPS
          val sectionItem = selsano.view.common.components.feature.CategoryItem(
            title = section.value,
            items = ArrayList(collectionItems),
            viewType = section
          )
          result.add(sectionItem)
        }
      }
      app.content.CategoryType.PHOTO_GALLERY -> {
        // Each widget becomes one gallery that holds all of its files as ImageItems; a file with
        // no url gives an empty string. sharingUrl is a fixed prefix followed by the widget url.
        val collectionItems = item.filterData?.widgetData.orEmpty().map { widget ->
          selsano.view.common.components.feature.PhotoGallery(
            title = widget.title.orEmpty(),
            description = widget.description.orEmpty(),
            sharingUrl = "https://mobile-api.example/api/channel/" + widget.url,
            items = widget.files.orEmpty().map { file ->
              selsano.view.common.components.feature.ImageItem(file.url.orEmpty())
            }
          )
        }
        if (collectionItems.isNotEmpty()) {
          val section = app.lookup.HomeSection.PHOTO_GALLERY
          val sectionItem = selsano.view.common.components.feature.CategoryItem(
            title = section.value,
            items = ArrayList(collectionItems),
            viewType = section
          )
          result.add(sectionItem)
        }
      }
      app.content.CategoryType.CAST -> {
        // Maps title to name, description to characterName and text to description.
        val collectionItems = item.filterData?.widgetData.orEmpty().map { widget ->
          selsano.view.common.components.feature.CharacterData(
            name = widget.title.orEmpty(),
            characterName = widget.description.orEmpty(),
            imageUrl = widget.files?.getFirstImageUrl().orEmpty(),
            description = widget.text.orEmpty()
          )
        }
        if (collectionItems.isNotEmpty()) {
          val section = app.lookup.HomeSection.CAST
          val sectionItem = selsano.view.common.components.feature.CategoryItem(
            title = section.value,
            items = ArrayList(collectionItems),
            viewType = section
          )
          result.add(sectionItem)
        }
      }
      else -> {}
    }
  }
  return result
}
// sRGB transfer function: encoded component to linear light.
fun Float.srgbToLinear(): Float {
  // Up to 0.04045 the curve is linear (division by 12.92); above that it is the 2.4 power segment.
  // For example, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
  if (this <= 0.04045f) return this / 12.92f
  return ((this + 0.055f) / 1.055f).pow(2.4f)
}
// sRGB transfer function: linear light to encoded component.
fun Float.linearToSrgb(): Float {
  // Inverse of srgbToLinear, with 0.41666666 being 1/2.4: 0.214 maps back to about 0.5, so the two
  // round-trip within float error.
  if (this <= 0.0031308f) return this * 12.92f
  return (this.toDouble().pow(0.41666666f.toDouble()) * 1.055f.toDouble() - 0.055f.toDouble()).toFloat()
}
/**
 * Builds the request positionally from the playback params, passing null as the third argument.
 */
fun toUpdateRequest(
  params: app.model2.PlaybackParams2
): selsano.view.features.home.data.dto.UserUpdateContentRequestDto {
  return selsano.view.features.home.data.dto.UserUpdateContentRequestDto(
    params.userName,
    params.contentId,
    null,
    params.duration
  )
}
/**
 * Same as toUpdateRequest, except that the fourth argument, where toUpdateRequest passes the
 * duration, is also null.
 */
fun toUpdateRequestFromDraft(
  params: app.model2.ParamsUiModel
): selsano.view.features.home.data.dto.UserUpdateContentRequestDto {
  return selsano.view.features.home.data.dto.UserUpdateContentRequestDto(
    params.userName,
    params.contentId,
    null,
    null
  )
}
/**
 * Builds the message for an index that is out of range and returns it instead of throwing, except
 * that a negative size with a non-negative index throws IllegalArgumentException. The result is
 * never null despite the String? type, and a null description prints as "null". Example: index 7,
 * size 5, "end index" gives "end index (7) must not be greater than size (5)".
 */
fun badIndexMessage(index: Int, size: Int, description: String?): String? {
  return when {
    index < 0 -> "${description} (${index}) must not be negative"
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> "${description} (${index}) must not be greater than size (${size})"
  }
}
/**
 * A null json, or a missing or mistyped use_case, asset_uri, version_id or thresholds, returns
 * null because the whole body sits inside one try.
 */
fun parseConfigFromJson(
  json: org.json.JSONObject?
): com.facebook.appevents.ml.ModelManager.TaskHandler? {
  if (json == null) return null
  return try {
    val useCase = json.getString("use_case")
    val assetUri = json.getString("asset_uri")
    // rules_uri is optional and comes back null when absent.
    val rulesUri = json.optString("rules_uri", null)
    val versionId = json.getInt("version_id")
    val modelManager = com.facebook.appevents.ml.ModelManager
    val thresholdsArr = json.getJSONArray("thresholds")
    // Parsing is guarded: when it fails, the failure is reported and the thresholds are dropped.
    var thresholds: FloatArray?
    if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.ModelManager::class.java)) {
      try {
        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(modelManager) && thresholdsArr != null) {
          try {
            val parsed = FloatArray(thresholdsArr.length())
            for (i in 0 until thresholdsArr.length()) {
              try {
                // getString converts numeric elements to text, so 0.5 and "0.5" both parse. An
                // element that throws JSONException stays 0f. A non-numeric string throws
                // NumberFormatException, which escapes this catch and reaches the Throwable
                // handler below, dropping every threshold: ["0.5","x"] yields null, not [0.5, 0].
                parsed[i] = thresholdsArr.getString(i).toFloat()
              } catch (_: org.json.JSONException) {
              }
            }
            thresholds = parsed
          } catch (e: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, modelManager)
            thresholds = null
          }
        } else {
          thresholds = null
        }
      } catch (e: Throwable) {
        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.ModelManager::class.java)
        thresholds = null
      }
    } else {
      thresholds = null
    }
    // The handler is still built when thresholds is null; only the required fields decide whether
    // null is returned.
    com.facebook.appevents.ml.ModelManager.TaskHandler(useCase, assetUri, rulesUri, versionId, thresholds)
  } catch (_: Exception) {
    null
  }
}
/**
 * Throws IllegalArgumentException with the template formatted by Guava's lenientFormat, which puts
 * value in place of the first %s; no message is built when expression holds.
 */
fun checkArgumentWithLong(errorMessageTemplate: String?, value: Long, expression: Boolean) {
  if (!expression) {
    throw IllegalArgumentException(com.google.common.base.Strings.lenientFormat(errorMessageTemplate, value))
  }
}
/**
 * Throws an IllegalStateException with no message when expression is false.
 */
fun ensureState(expression: Boolean) {
  if (!expression) throw IllegalStateException()
}
/**
 * Valid element indices run from 0 until size, so index == size fails here while
 * ensurePositionIndex accepts it: index 3 with size 3 gives "index (3) must be less than size
 * (3)".
 */
fun ensureElementIndex(index: Int, size: Int) {
  if (index < 0 || index >= size) {
    throw IndexOutOfBoundsException(
      if (index < 0) {
        "index (${index}) must not be negative"
      } else if (size < 0) {
        // This throw sits inside the message expression, so a negative size with a non-negative
        // index surfaces as IllegalArgumentException instead of IndexOutOfBoundsException.
        throw IllegalArgumentException("negative size: $size")
      } else {
        "index (${index}) must be less than size (${size})"
      }
    )
  }
}
/**
 * Once currentType is set, any other type (compared by identity) throws with value.data in the
 * message. Otherwise it returns currentType, or type when no type is set yet.
 */
@Throws(org.xmlpull.v1.XmlPullParserException::class)
fun requireSameType(value: android.util.TypedValue, currentType: androidx.navigation.NavType<*>?, type: androidx.navigation.NavType<*>?, paramName: String?, argName: String?): androidx.navigation.NavType<*>? {
  if (currentType != null && currentType !== type) {
    throw org.xmlpull.v1.XmlPullParserException(
      "Type is $paramName but found $argName: ${value.data}"
    )
  }
  return currentType ?: type
}
/**
 * Throws NullPointerException carrying errorMessage when obj is null, and does nothing otherwise.
 */
fun requireNonNullWithMessage(obj: Any?, errorMessage: String?) {
  obj ?: throw NullPointerException(errorMessage)
}
/**
 * Position indices may equal size, since they mark a gap between elements: index 5 with size 5
 * passes, while 6 throws.
 */
fun ensurePositionIndex(index: Int, size: Int) {
  if (index < 0 || index > size) {
    throw IndexOutOfBoundsException(badIndexMessage(index, size, "index"))
  }
}
/**
 * Accepts 0 <= start <= end <= size, so an empty range with start == end passes.
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
  if (start < 0 || end < start || end > size) {
    throw IndexOutOfBoundsException(
      when {
        // The first bound found out of range is named: start 6, end 7, size 5 reports the start
        // index. The order message is used only when both bounds are in range, such as start 3,
        // end 1.
        start < 0 || start > size -> badIndexMessage(start, size, "start index")
        end < 0 || end > size -> badIndexMessage(end, size, "end index")
        else -> "end index (${end}) must not be less than start index (${start})"
      }
    )
  }
}
/**
 * Throws IllegalStateException, not IllegalArgumentException, with errorMessage when requirement
 * is false.
 */
fun requireTrueWithMessage(errorMessage: String?, requirement: Boolean) {
  if (!requirement) {
    throw IllegalStateException(errorMessage)
  }
}
// Links components by their dependencies and throws when a dependency cycle remains.
fun sortComponentsTopologically(modules: ArrayList<com.google.firebase.components.Component<*>>) {
  // Creates one node per module and files it under a key built from each provided interface and
  // the negated isValue flag, so a module providing several interfaces shares its node across
  // those keys.
  val nodesByType = HashMap<eb.i_2, MutableSet<eb.h_2>>(modules.size)
  modules.forEach { module ->
    val node = eb.h_2(module)
    module.providedInterfaces.forEach { type ->
      val isValue = module.isValue
      val key = eb.i_2(type, !isValue)
      val nodes = nodesByType.getOrPut(key) { mutableSetOf() }
      // Value and non-value providers of the same interface fall under different keys, so only a
      // repeat among value providers is rejected.
      if (nodes.isNotEmpty() && isValue) {
        // A second provider for an e == 0 key throws here, before any linking or cycle check.
        throw IllegalArgumentException("Multiple components provide $type.")
      }
      nodes.add(node)
    }
  }
  // Only direct-injection requirements create links; a requirement whose key has no provider is
  // skipped here rather than reported.
  nodesByType.forEach { (_, nodes) ->
    nodes.forEach { node ->
      node.a.dependencies.forEach { requirement ->
        if (requirement.isDirectInjection) {
          // The key pairs the interface with isSet, so it matches a provider key only when isSet
          // equals that provider's negated isValue.
          val required = eb.i_2(requirement.`interface`, requirement.isSet)
          val dependencies = nodesByType[required] ?: return@forEach
          // Each link is recorded on both sides: the provider goes into the node's b set and the
          // node into the provider's c set.
          dependencies.forEach { dependency ->
            node.b.add(dependency)
            dependency.c.add(node)
          }
        }
      }
    }
  }
  val allNodes = nodesByType.values.flatMapTo(mutableSetOf()) { it }
  var visitedCount = 0
  // Starts from nodes with an empty c set. Each processed node is removed from the c set of every
  // node in its b set, and a node joins the queue once its c set becomes empty.
  val processing = allNodes.filterTo(mutableSetOf()) { it.c.isEmpty() }
  while (processing.isNotEmpty()) {
    val node = processing.first()
    processing.remove(node)
    visitedCount++
    node.b.forEach { dependent ->
      dependent.c.remove(node)
      if (dependent.c.isEmpty()) {
        processing.add(dependent)
      }
    }
  }
  // Each node is counted once when processed; a count that differs from the number of modules
  // raises DependencyCycleException.
  if (visitedCount != modules.size) {
    // Reports the modules of nodes that still have entries in both their c and b sets.
    val unresolved = allNodes
      .filter { it.c.isNotEmpty() && it.b.isNotEmpty() }
      .map { it.a }
    throw com.google.firebase.components.DependencyCycleException(unresolved)
  }
}
// Blends two ARGB colors, interpolating the color channels in linear sRGB space.
@androidx.annotation.ColorInt
fun blendArgb(
  @androidx.annotation.ColorInt color1: Int,
  ratio: Float,
  @androidx.annotation.ColorInt color2: Int
): Int {
  // These early returns skip the conversions: equal colors, or a ratio at or beyond either end,
  // return that end color exactly.
  if (color1 == color2) return color1
  if (ratio <= 0f) return color1
  if (ratio >= 1f) return color2

  // Masking with 0xff after the shift drops sign extension, since any color with alpha 0x80 or
  // more is a negative Int; 0x80FF0000 gives alpha 128/255 ≈ 0.502. Alpha stays as is, while red,
  // green and blue go through srgbToLinear.
  val a1 = (color1 shr 24 and 0xff) / 255f
  val r1 = ((color1 shr 16 and 0xff) / 255f).srgbToLinear()
  val g1 = ((color1 shr 8 and 0xff) / 255f).srgbToLinear()
  val b1 = ((color1 and 0xff) / 255f).srgbToLinear()

  val a2 = (color2 shr 24 and 0xff) / 255f
  val r2 = ((color2 shr 16 and 0xff) / 255f).srgbToLinear()
  val g2 = ((color2 shr 8 and 0xff) / 255f).srgbToLinear()
  val b2 = ((color2 and 0xff) / 255f).srgbToLinear()

  val a = com.google.android.gms.internal.measurement.o8_2.a(a2, a1, ratio, a1)
  val r = com.google.android.gms.internal.measurement.o8_2.a(r2, r1, ratio, r1)
  val g = com.google.android.gms.internal.measurement.o8_2.a(g2, g1, ratio, g1)
  val b = com.google.android.gms.internal.measurement.o8_2.a(b2, b1, ratio, b1)

  // Each color channel is converted back to sRGB, scaled to 0..255, rounded and shifted into its
  // ARGB byte; alpha is only scaled and rounded.
  return (Math.round(a * 255f) shl 24) or
      (Math.round(r.linearToSrgb() * 255f) shl 16) or
      (Math.round(g.linearToSrgb() * 255f) shl 8) or
      Math.round(b.linearToSrgb() * 255f)
}
/**
 * Deletes older files for this use case, then hands the current version's file to the listener,
 * downloading it first when it is absent.
 */
fun downloadConfigIfMissing(
  cfg: com.facebook.appevents.ml.ModelManager.TaskHandler,
  tasks: ArrayList<*>
) {
  val useCase = cfg.useCase
  val versionId = cfg.versionId
  // Remove files of older versions of this use case.
  val modelDir = com.facebook.appevents.ml.Utils.getMlDir()
  if (modelDir != null) {
    val files = modelDir.listFiles()
    if (files != null && files.isNotEmpty()) {
      // With use case "demo" and version 4, a file named demo_3 is deleted and demo_4 is kept; the
      // test is a plain prefix match on the file name.
      val currentPrefix = "${useCase}_${versionId}"
      for (file in files) {
        val name = file.name
        if (name.startsWith(useCase) && !name.startsWith(currentPrefix)) {
          file.delete()
        }
      }
    }
  }
  val fileName = "${useCase}_${versionId}"
  val url = cfg.assetUri
  val listener = androidx.room.v_2(tasks, 21)
  val destination = File(com.facebook.appevents.ml.Utils.getMlDir(), fileName)
  // An existing file goes to onComplete at once, so a version already on disk is reused without a
  // download.
  if (destination.exists()) {
    listener.onComplete(destination)
  } else {
    com.facebook.appevents.internal.FileDownloadTask(url, destination, listener).execute()
  }
}
/**
 * Folds Turkish letters straight to lowercase ASCII before lowercase(), because lowercasing İ
 * first would give i followed by a combining dot. It then trims, turns each whitespace run into
 * one hyphen and merges repeated hyphens: "Şef  Tarifi--Özel" becomes "sef-tarifi-ozel".
 */
fun String.toSlug(): String {
  val map = mapOf(
    'ç' to 'c', 'ğ' to 'g', 'ı' to 'i', 'ö' to 'o', 'ş' to 's', 'ü' to 'u',
    'Ç' to 'c', 'Ğ' to 'g', 'İ' to 'i', 'Ö' to 'o', 'Ş' to 's', 'Ü' to 'u'
  )
  return map.entries.fold(this) { acc, (key, value) ->
    acc.replace(key.toString(), value.toString(), ignoreCase = false)
  }.lowercase()
    .trim()
    .replace(Regex("\\s+"), "-")
    .replace(Regex("-+"), "-")
}
/**
 * Uses the first ancestor whose contentType is one of the three container types; it returns an
 * empty string when ancestors is null, when no ancestor matches, or when that title is null.
 */
fun app.model2.WidgetDataUiModel.getMainContainerName(): String {
  val item = this.ancestors?.firstOrNull { it.contentType == "SerieContainer" || it.contentType == "TVShowContainer" || it.contentType == "MovieContainer" }
  return item?.title.orEmpty()
}
/**
 * XORs the high 32 bits onto the low 32 and keeps the low 32: 1L shl 32 hashes to 1, and -1L
 * hashes to 0.
 */
fun longHash(value: Long): Int = (value xor (value ushr 32)).toInt()
/**
 * True only for a non-null string with at least one character; a blank string such as " " counts
 * as non-empty.
 */
fun String?.isNotNullOrEmpty(): Boolean {
  return this != null && this.isNotEmpty()
}
/**
 * A widget with no id is never reported as saved; otherwise the result is whether
 * userRepository.savedList contains the id.
 */
fun app.model2.WidgetDataUiModel.isInWatchlist(
  userRepository: app.sections.AnalyticsTracker
): Boolean {
  val id = this.id
  return (if (id != null) userRepository.savedList.contains(id) else null) ?: false
}
/**
 * With globalStyle null, the result is null for null or empty styleIds, the map's entry for a
 * single id, or a new instance built from every id when there are several. With globalStyle set,
 * each referenced entry is passed to its a() in id order and that same object is returned. An id
 * missing from the map passes null to a().
 */
fun mergeTtmlStyles(
  globalStyle: com.google.android.exoplayer2.text.ttml.h_2?,
  styleIds: Array<String>?,
  globalStyles: Map<String, com.google.android.exoplayer2.text.ttml.h_2>
): com.google.android.exoplayer2.text.ttml.h_2? {
  var finalStyle = globalStyle
  if (finalStyle == null) {
    if (styleIds == null) {
      return null
    }
    if (styleIds.size == 1) {
      // Returns the stored instance itself, not a new one, and null when the id is not in the map.
      return globalStyles[styleIds[0]]
    }
    if (styleIds.size > 1) {
      finalStyle = com.google.android.exoplayer2.text.ttml.h_2()
      for (id in styleIds) {
        finalStyle.a(globalStyles[id])
      }
    }
  } else if (styleIds != null && styleIds.size == 1) {
    finalStyle.a(globalStyles[styleIds[0]])
  } else if (styleIds != null && styleIds.size > 1) {
    for (id in styleIds) {
      finalStyle.a(globalStyles[id])
    }
  }
  return finalStyle
}
fun <T> runBlockingDefault(
  action: suspend (CoroutineScope) -> T
): T {
  // Clear the thread's interrupted status before blocking.
  Thread.interrupted()
  // Clearing first stops an interrupt left over from earlier work from making runBlocking's wait
  // end in InterruptedException; the action receives the blocking scope as its argument.
  return runBlocking(EmptyCoroutineContext) { action(this) }
}
/**
 * Turns a slug into spaced, capitalized words: "yemek-tarifi_2" gives "Yemek Tarifi 2"; blank
 * input is returned unchanged.
 */
fun String.humanizeSlug(): String {
  if (this.isBlank()) return this
  // URLDecoder also turns + into a space, and it throws IllegalArgumentException on a malformed %
  // escape.
  val decoded = URLDecoder.decode(this, "UTF-8")
    .replace('-', ' ')
    .replace('_', ' ')
    .trim()
  // Splitting on whitespace runs collapses repeated spaces; only each word's first character is
  // uppercased, and the rest keeps its case.
  return decoded.split(Regex("\\s+")).joinToString(" ") { word ->
    word.replaceFirstChar { it.uppercaseChar() }
  }
}
