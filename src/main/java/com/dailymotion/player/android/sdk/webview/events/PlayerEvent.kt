/*
 * Models player events as subclasses of an abstract base, each holding a raw payload string and a
 * fixed event name that the subclass passes up to the base constructor. Each subclass adds typed
 * fields for that event's values, mostly nullable. Nothing here parses the payload, so the typed
 * fields and the payload are set independently by whoever builds the event.
 */
package com.dailymotion.player.android.sdk.webview.events

import com.dailymotion.player.android.sdk.utils.Logger

@Logger
abstract class PlayerEvent(internal val payload: String, val name: String) {
    /**
     * Form the one-file events use; the third value is not kept.
     */
    constructor(payload: String, name: String, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(payload, name)

    /**
     * speed has no default and is non-null, so every instance must carry a concrete rate.
     */
    @Logger
    class PlaybackSpeedChange(payload: String, val speed: Double) : PlayerEvent(payload, "playbackspeedchange")

    /**
     * Every field defaults to null except duration, which is nullable but has no default, so
     * callers must pass it explicitly, even as null, usually by name since it comes last.
     */
    @Logger
    class VideoChange(
        payload: String,
        val videoId: String? = null,
        val title: String? = null,
        val createdTime: Long? = null,
        val ownerId: String? = null,
        val ownerUsername: String? = null,
        val ownerScreenname: String? = null,
        val duration: Long?
    ) : PlayerEvent(payload, "videochange")

    /**
     * All four details are nullable without defaults, so each must be given, possibly as null.
     */
    @Logger
    class AdEnd(payload: String, val type: String?, val position: String?, val reason: String?, val error: String?) : PlayerEvent(payload, "ad_end")

    /**
     * verificationScripts is a var, so the list can be replaced or cleared after construction, and
     * null stays distinct from an empty list.
     */
    @Logger
    class AdLoaded(payload: String, val position: String, val skipOffset: Int, val skippable: Boolean, val autoplay: Boolean, var verificationScripts: List<VerificationScript>?) : PlayerEvent(payload, "ad_loaded") {
        // As a data class, two scripts with equal resource, vendor and parameters compare equal
        // and hash alike.
        @Logger
        data class VerificationScript(val resource: String, val vendor: String, val parameters: String)
    }

    @Logger
    class AdReadyToFetch(payload: String, val position: String) : PlayerEvent(payload, "ad_readytofetch")


    /**
     * Every property is a nullable var defaulting to null, so a snapshot can be built from only
     * the known values and filled in later, with null meaning no value rather than false or zero;
     * videoStreamUrl and videoPosters are internal, so code outside the module cannot see them.
     */
    @Logger
    class PlayerState(
        payload: String,
        var adDescription: String? = null,
        var adAdvertiserName: String? = null,
        var adCreativeAdId: String? = null,
        var adCreativeId: String? = null,
        var adEndedReason: String? = null,
        var adError: String? = null,
        var adId: String? = null,
        var adIsPlaying: Boolean? = null,
        var adIsSkippable: Boolean? = null,
        var adPosition: String? = null,
        var adSkipOffset: Long? = null,
        var adTitle: String? = null,
        var playerAspectRatio: String? = null,
        var playerIsCriticalPathReady: Boolean? = null,
        var playerIsPlaybackAllowed: Boolean? = null,
        var playerPlaybackPermissionReason: String? = null,
        var playerPresentationMode: String? = null,
        var playerScaleMode: String? = null,
        var videoIsCreatedForKids: Boolean? = null,
        var playerAreControlsEnabled: Boolean? = null,
        var playerIsMuted: Boolean? = null,
        var playerIsPlaying: Boolean? = null,
        var playerIsBuffering: Boolean? = null,
        var playerPlaybackSpeed: Double? = null,
        var playerIsNavigationEnabled: Boolean? = null,
        var playerIsReplayScreen: Boolean? = null,
        var videoIsPasswordRequired: Boolean? = null,
        var playerIsStartScreen: Boolean? = null,
        var playerIsAlertDialogDisplayed: Boolean? = null,
        var playerPrevVideo: String? = null,
        var playerNextVideo: String? = null,
        var videoOwnerId: String? = null,
        var videoOwnerUsername: String? = null,
        var videoOwnerScreenName: String? = null,
        var videoQualitiesList: List<String>? = null,
        var videoQuality: String? = null,
        var videoSubtitlesList: List<String>? = null,
        var videoSubtitles: String? = null,
        var videoId: String? = null,
        var videoTitle: String? = null,
        var videoCreatedTime: Double? = null,
        var playerVolume: Double? = null,
        var adTime: Double? = null,
        var adDuration: Double? = null,
        var videoTime: Double? = null,
        var videoDuration: Double? = null,
        var playerError: Error? = null,
        var adCompanion: AdCompanion? = null,
        internal var videoStreamUrl: String? = null,
        internal var videoPosters: Map<Int, String>? = null
    ) : PlayerEvent(payload, "playerstate") {
        // Every field is optional, so adCompanionRequired can be true, false or unknown as null.
        @Logger
        class AdCompanion(
            val id: String? = null,
            val adId: String? = null,
            val sequence: String? = null,
            val apiFramework: String? = null,
            val type: String? = null,
            val adCompanionRequired: Boolean? = null
        )

        // Declared inside PlayerState, this Error shadows kotlin.Error there, so playerError holds
        // this title and message pair rather than a Throwable.
        @Logger
        class Error(
            val title: String? = null,
            val message: String? = null
        )
    }

    /**
     * status and reason are non-null with no defaults, so both must always be supplied.
     */
    @Logger
    class PlaybackPermission(
        payload: String,
        val status: String,
        val reason: String
    ) : PlayerEvent(payload, "playback_resolution")
}
