package app.ui.model

import android.graphics.Bitmap

/** The user's profile image as decoded from the download; null when the bytes did not decode. */
data class UiModelPayload(val base: Bitmap?)
