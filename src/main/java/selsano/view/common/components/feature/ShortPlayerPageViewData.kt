/*
 * Holds everything one short-video player page needs: content fields, playback settings that
 * change while it plays, and a callback for each control. Most callbacks default to small handler
 * objects chosen by an integer, so a page can be built before a screen supplies its own listeners.
 * equals, hashCode and toString are written by hand over every constructor property, so instances
 * compare like a data class. isPlaying and onPlayingChanged are left out of all three. The four
 * ContentActions methods do nothing here.
 */
package selsano.view.common.components.feature

import navigation.DeferredProvider
import com.lorlemex.norlavik.namazmodule.view.component.ComponentAction
import selsano.view.common.videoplayer.galvanix.ShortsVideoQuality
import selsano.view.features.home.data.dto.SubtitleDto

/**
 * This is not a data class, so there is no copy. Every var, such as isFollowed, playbackSpeed or
 * videoQuality, takes part in equals and hashCode. Changing one changes the hash, so an instance
 * must not be changed while it sits in a HashSet or is a HashMap key. Callbacks also count toward
 * equality through their own equals, so two pages with equal content but different handler
 * instances may compare unequal.
 */
class ShortPlayerPageViewData(
    override val id: String,
    val containerId: String,
    val imageUrl: String,
    val videoSourceData: VideoSourceData?,
    val description: String,
    val duration: Int,
    val shareUrl: String,
    val episodeNumber: Int,
    var isFollowed: Boolean,
    var hasAd: Boolean,
    var lastWatchedTime: Int,
    val selfPath: String,
    val title: String,
    val publishedDate: String,
    val subTitles: List<SubtitleDto>,
    var selectedSubtitle: String? = null,
    val onClick: (Any?) -> Unit = ActionHandler(29),
    val isGuest: Boolean = true,
    var playbackSpeed: Float = 1f,
    var isMute: Boolean = false,
    var initialPositionHasCoin: Boolean = false,
    val isCompleted: Boolean,
    val episodeTitle: String?,
    val epsiodeUrl: String?,
    var videoQuality: ShortsVideoQuality = ShortsVideoQuality.HIGH,
    var onShowAdListener: (Any?) -> Any? = FeatureCallbackDispatcher(2),
    var consumeCoinListener: (Any?) -> Any? = FeatureCallbackDispatcher(3),
    var onMuteStatusChanged: (Any?) -> Any? = ActionHandler(24),
    var onQualityButtonClickListener: (Any?, Any?) -> Any? = ComponentAction(27),
    var onSubtitleButtonClickListener: (Any?, Any?) -> Any? = ComponentAction(28),
    var onSpeedButtonClickListener: (Any?, Any?) -> Any? = ComponentAction(22),
    var onBackButtonClickListener: (Any?, Any?) -> Any? = ComponentAction(23),
    var onWatchLaterClickListener: (Any?, Any?) -> Any? = ComponentAction(24),
    var onInformationClickListener: (Any?, Any?) -> Any? = ComponentAction(25),
    var onEpisodesClickListener: (Any?, Any?) -> Any? = ComponentAction(26),
    var onUpdateCurrentProcessListener: (Any?, Any?, Any?) -> Any? = ExploreStateReducer(),
    var clearAdRestrictions: () -> Any? = DeferredProvider(2),
    var logFirebase: (Any?) -> Any? = FeatureCallbackDispatcher(0),
    val onScroll: (Any?) -> Any? = FeatureCallbackDispatcher(1),
    var onVideoEnd: (() -> Unit)? = null,
    var onHandleVideoProgress: (Any?, Any?, Any?, Any?) -> Any? = IntIntStringStringFunction(1)
) : ContentActions {
    // Cleared when the page hides for an ad; the listener learns it first.
    var isPlaying: Boolean = false
    // Like isPlaying, this is left out of equals, hashCode and toString, so setting it never
    // changes equality.
    var onPlayingChanged: ((Any?) -> Any?)? = null

    // This method is empty, as are the three actions below it, so calling them through
    // ContentActions has no effect on this page.
    override fun primaryAction() {
    }

    override fun secondaryAction() {
    }

    override fun tertiaryAction() {
    }

    override fun quaternaryAction() {
    }

    // Identity is checked first as a shortcut. The type check then rejects null and other classes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this accepts only ShortPlayerPageViewData itself.
        if (other !is ShortPlayerPageViewData) return false

        // The properties are compared in declaration order, and && stops at the first mismatch.
        // playbackSpeed uses compareTo instead of ==, which treats NaN as equal to NaN and 0.0f as
        // different from -0.0f. This keeps equals consistent with Float.hashCode below, which
        // hashes the bit pattern.
        return  id == other.id &&
                containerId == other.containerId &&
                imageUrl == other.imageUrl &&
                videoSourceData == other.videoSourceData &&
                description == other.description &&
                duration == other.duration &&
                shareUrl == other.shareUrl &&
                episodeNumber == other.episodeNumber &&
                isFollowed == other.isFollowed &&
                hasAd == other.hasAd &&
                lastWatchedTime == other.lastWatchedTime &&
                selfPath == other.selfPath &&
                title == other.title &&
                publishedDate == other.publishedDate &&
                subTitles == other.subTitles &&
                selectedSubtitle == other.selectedSubtitle &&
                onClick == other.onClick &&
                isGuest == other.isGuest &&
                playbackSpeed.compareTo(other.playbackSpeed) == 0 &&
                isMute == other.isMute &&
                initialPositionHasCoin == other.initialPositionHasCoin &&
                isCompleted == other.isCompleted &&
                episodeTitle == other.episodeTitle &&
                epsiodeUrl == other.epsiodeUrl &&
                videoQuality == other.videoQuality &&
                onShowAdListener == other.onShowAdListener &&
                consumeCoinListener == other.consumeCoinListener &&
                onMuteStatusChanged == other.onMuteStatusChanged &&
                onQualityButtonClickListener == other.onQualityButtonClickListener &&
                onSubtitleButtonClickListener == other.onSubtitleButtonClickListener &&
                onSpeedButtonClickListener == other.onSpeedButtonClickListener &&
                onBackButtonClickListener == other.onBackButtonClickListener &&
                onWatchLaterClickListener == other.onWatchLaterClickListener &&
                onInformationClickListener == other.onInformationClickListener &&
                onEpisodesClickListener == other.onEpisodesClickListener &&
                onUpdateCurrentProcessListener == other.onUpdateCurrentProcessListener &&
                clearAdRestrictions == other.clearAdRestrictions &&
                logFirebase == other.logFirebase &&
                onScroll == other.onScroll &&
                onVideoEnd == other.onVideoEnd &&
                onHandleVideoProgress == other.onHandleVideoProgress
    }

    // This uses the standard fold: each step multiplies the running result by 31 and adds the next
    // property's hash. For example, if id hashes to 5 and containerId to 7, result is 5 * 31 + 7 =
    // 162 after the second step.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + containerId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // A null nullable property adds 0, so null and a value hashing to 0 fold the same way.
        result = 31 * result + (videoSourceData?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        // Int properties are added as they are. Overflow wraps around silently, which only changes
        // the hash value.
        result = 31 * result + duration
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + episodeNumber
        // Boolean.hashCode is 1231 for true and 1237 for false, so toggling isFollowed changes the
        // hash.
        result = 31 * result + isFollowed.hashCode()
        result = 31 * result + hasAd.hashCode()
        result = 31 * result + lastWatchedTime
        result = 31 * result + selfPath.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + publishedDate.hashCode()
        result = 31 * result + subTitles.hashCode()
        result = 31 * result + (selectedSubtitle?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        result = 31 * result + isGuest.hashCode()
        // Float.hashCode comes from the float's bit pattern, which matches the compareTo test in
        // equals.
        result = 31 * result + playbackSpeed.hashCode()
        result = 31 * result + isMute.hashCode()
        result = 31 * result + initialPositionHasCoin.hashCode()
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + (episodeTitle?.hashCode() ?: 0)
        result = 31 * result + (epsiodeUrl?.hashCode() ?: 0)
        result = 31 * result + videoQuality.hashCode()
        result = 31 * result + onShowAdListener.hashCode()
        result = 31 * result + consumeCoinListener.hashCode()
        result = 31 * result + onMuteStatusChanged.hashCode()
        result = 31 * result + onQualityButtonClickListener.hashCode()
        result = 31 * result + onSubtitleButtonClickListener.hashCode()
        result = 31 * result + onSpeedButtonClickListener.hashCode()
        result = 31 * result + onBackButtonClickListener.hashCode()
        result = 31 * result + onWatchLaterClickListener.hashCode()
        result = 31 * result + onInformationClickListener.hashCode()
        result = 31 * result + onEpisodesClickListener.hashCode()
        result = 31 * result + onUpdateCurrentProcessListener.hashCode()
        result = 31 * result + clearAdRestrictions.hashCode()
        result = 31 * result + logFirebase.hashCode()
        result = 31 * result + onScroll.hashCode()
        result = 31 * result + (onVideoEnd?.hashCode() ?: 0)
        result = 31 * result + onHandleVideoProgress.hashCode()
        return result
    }

    // This lists every constructor property in declaration order and omits isPlaying and
    // onPlayingChanged. Each callback is printed through its own toString.
    override fun toString(): String {
        return "ShortPlayerPageViewData(id=$id, containerId=$containerId, imageUrl=$imageUrl, videoSourceData=$videoSourceData, description=$description, duration=$duration, shareUrl=$shareUrl, episodeNumber=$episodeNumber, isFollowed=$isFollowed, hasAd=$hasAd, lastWatchedTime=$lastWatchedTime, selfPath=$selfPath, title=$title, publishedDate=$publishedDate, subTitles=$subTitles, selectedSubtitle=$selectedSubtitle, onClick=$onClick, isGuest=$isGuest, playbackSpeed=$playbackSpeed, isMute=$isMute, initialPositionHasCoin=$initialPositionHasCoin, isCompleted=$isCompleted, episodeTitle=$episodeTitle, epsiodeUrl=$epsiodeUrl, videoQuality=$videoQuality, onShowAdListener=$onShowAdListener, consumeCoinListener=$consumeCoinListener, onMuteStatusChanged=$onMuteStatusChanged, onQualityButtonClickListener=$onQualityButtonClickListener, onSubtitleButtonClickListener=$onSubtitleButtonClickListener, onSpeedButtonClickListener=$onSpeedButtonClickListener, onBackButtonClickListener=$onBackButtonClickListener, onWatchLaterClickListener=$onWatchLaterClickListener, onInformationClickListener=$onInformationClickListener, onEpisodesClickListener=$onEpisodesClickListener, onUpdateCurrentProcessListener=$onUpdateCurrentProcessListener, clearAdRestrictions=$clearAdRestrictions, logFirebase=$logFirebase, onScroll=$onScroll, onVideoEnd=$onVideoEnd, onHandleVideoProgress=$onHandleVideoProgress)"
    }

}
