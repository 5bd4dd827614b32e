@file:JvmName("ContentUtils")

package com.bumptech.glide

import app.model2.FileUiModel
import app.model2.MediaFileUiModel
import app.model2.ResultUiModel
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.common.videoplayer.PlayerType

/** The first file's address; null when there is no file. */
fun List<Any?>.getFirstImageUrl(): String? = (firstOrNull() as? FileUiModel)?.url

/** The first media file with an address; its source names the player (e.g. "Dailymotion", as ContentDetailLoader reads it), ExoPlayer otherwise. */
fun List<Any?>.pickVideoSource(): VideoSourceData? =
    filterIsInstance<MediaFileUiModel>().firstOrNull { it.url != null }?.let { file ->
        VideoSourceData(file.url!!, PlayerType.entries.firstOrNull { it.name.equals(file.source, ignoreCase = true) } ?: PlayerType.EXOPLAYER) }

/** A card's poster: the file of the "vr-poster" section, else the content's image. */
fun getPosterUrl(model: ResultUiModel): String? =
    model.files?.filterIsInstance<FileUiModel>()?.firstOrNull { it.metadata?.section == "vr-poster" }?.url ?: model.image
