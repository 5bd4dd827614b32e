/*
 * Factory for a player's cast objects. Each call builds a new instance, and only the controls view
 * uses the context.
 */
package com.dailymotion.player.android.sdk.cast

import android.content.Context
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController

/**
 * Builds the cast pieces of a player.
 */
internal object DependencyManager {
    fun createCastManager(context: Context): CastManager = CastManager()

    fun createCastControlsView(context: Context): CastControlsView = CastControlsView(context)

    fun createCastControlsViewController(context: Context): CastControlsViewController = CastControlsViewController()
}
