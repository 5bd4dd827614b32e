/*
 * Inflates the video player fragment layout and wraps its child views in a
 * FragmentVideoPlayerBinding, or reports and returns null when a required view is missing. The
 * lookups run in a fixed order, each nested inside the success of the one before. The variable id
 * is overwritten before every lookup, so when an outer lookup fails, control drops out of the
 * nesting and the final report names that id. Views inside the included next-episode layout are
 * searched within that included root, and each of them reports its own failure and returns at
 * once. As a Function3, the object can be passed or called wherever a (inflater, parent, attach)
 * inflate function is expected.
 */
package app.videoplayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentItemBinding
import app.binding.FragmentVideoPlayerBinding
import errors.ErrorReporter
import app.events.ViewFinder
import com.google.android.exoplayer2.ui.PlayerView
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView
import selsano.view.common.components.core.SwipeableLayout

/**
 * Holds no state, so the single instance can be shared and called repeatedly; each call inflates a
 * fresh view tree.
 */
object PlayerBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVideoPlayerBinding?> {
    /**
     * The result is null rather than an exception when a required view is missing, so callers must
     * handle null. When attachToParent is true, parent must be non-null, because the !! on it
     * throws otherwise.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVideoPlayerBinding? {
        // Passing false here means the inflater only uses parent, when given, to build layout
        // params and does not add the view. Adding it, when asked, is done just below by hand.
        val inflate = inflater.inflate(R.layout.fragment_video_player, parent, false)
        if (attachToParent) {
            // The view is added before any lookup, so when attachToParent is true it stays in
            // parent even on the paths that report a missing view and return null.
            parent!!.addView(inflate)
        }
        // id always holds the resource id of the most recent outer lookup. Only the final report
        // after the nesting reads it, so each step must assign it before looking up.
        var id =
            R.id.appCompatImageView
        // appCompatImageView, btnDown, ivClose and ivRalnoDex are only checked for presence.
        // They do not appear in the returned binding.
        val appCompatImageViewExist = ViewFinder
            .findChildView<AppCompatImageView>(id, inflate) != null
        // If this check fails, no further lookup runs and the final report names
        // appCompatImageView, because id still holds it.
        if (appCompatImageViewExist) {
            id = R.id.bg
            // bg is kept as a plain View and becomes the second argument of the binding.
            val bg = ViewFinder.findChildView<View>(id, inflate)
            if (bg != null) {
                id = R.id.btnDown
                val btnDownExist = ViewFinder
                    .findChildView<AppCompatImageView>(id, inflate) != null
                if (btnDownExist) {
                    // clRalnoDex is the third binding argument. A failed lookup from here on falls
                    // through the same way, with id naming the view that was not found.
                    id = R.id.clRalnoDex
                    val clRalnoDex = ViewFinder
                        .findChildView<ConstraintLayout>(id, inflate)
                    if (clRalnoDex != null) {
                        // The nine FrameLayout lookups from flBackward through fragmentContainer
                        // all follow one pattern: set id, look up in the inflated root, and go
                        // deeper only when the view is found. Each found view is later passed by
                        // position into the binding, so adding or removing one here must be
                        // mirrored in the constructor call.
                        id = R.id.flBackward
                        val flBackward = ViewFinder
                            .findChildView<FrameLayout>(id, inflate)
                        if (flBackward != null) {
                            id = R.id.flClose
                            val flClose = ViewFinder
                                .findChildView<FrameLayout>(id, inflate)
                            if (flClose != null) {
                                id = R.id.flForward
                                val flForward =
                                    ViewFinder.findChildView<FrameLayout>(id, inflate)
                                if (flForward != null) {
                                    id = R.id.flFullScreen
                                    val flFullScreen =
                                        ViewFinder.findChildView<FrameLayout>(id, inflate)
                                    if (flFullScreen != null) {
                                        id = R.id.flMinimize
                                        val flMinimize =
                                            ViewFinder.findChildView<FrameLayout>(id, inflate)
                                        if (flMinimize != null) {
                                            // flNextEpisode is a FrameLayout in the main tree and
                                            // is a separate view from includeNextEpisode, which is
                                            // looked up further down and searched on its own.
                                            id = R.id.flNextEpisode
                                            val flNextEpisode =
                                                ViewFinder.findChildView<FrameLayout>(id, inflate)
                                            if (flNextEpisode != null) {
                                                id = R.id.flPlayOrPause
                                                val flPlayOrPause =
                                                    ViewFinder.findChildView<FrameLayout>(id, inflate)
                                                if (flPlayOrPause != null) {
                                                    id = R.id.flTopBar
                                                    val flTopBar = ViewFinder
                                                        .findChildView<FrameLayout>(id, inflate)
                                                    if (flTopBar != null) {
                                                        // fragmentContainer is the last of the FrameLayout
                                                        // lookups and becomes the twelfth binding argument.
                                                        id = R.id.fragmentContainer
                                                        val fragmentContainer = ViewFinder
                                                            .findChildView<FrameLayout>(id, inflate)
                                                        if (fragmentContainer != null) {
                                                            id = R.id.includeNextEpisode
                                                            // findViewById holds the root of the included
                                                            // next-episode layout. Every lookup below, up to
                                                            // viewBar, searches inside it rather than inflate,
                                                            // so those ids must exist within the included
                                                            // layout.
                                                            val findViewById =
                                                                ViewFinder.findChildView<View>(id, inflate)
                                                            // If the included root is missing, control drops to
                                                            // the final report, which names includeNextEpisode.
                                                            if (findViewById != null) {
                                                                id = R.id.flBarBg
                                                                val flBarBg =
                                                                    ViewFinder.findChildView<FrameLayout>(id, findViewById)
                                                                // missingId gets no starting value; each failing
                                                                // branch below assigns it before use, which
                                                                // satisfies Kotlin's definite-assignment check.
                                                                val missingId: Int
                                                                // Unlike the outer lookups, a failure inside the
                                                                // included layout reports here and returns at once.
                                                                // The final report after the nesting is therefore
                                                                // never reached for these views, and no failure is
                                                                // reported twice.
                                                                if (flBarBg == null) {
                                                                    // getResourceName turns the int id into its
                                                                    // "package:type/entry" form for a readable message.
                                                                    // For an id unknown to these resources it throws
                                                                    // Resources.NotFoundException instead of returning.
                                                                    var resources =
                                                                        findViewById.resources
                                                                    missingId = R.id.flBarBg
                                                                    ErrorReporter.report(
                                                                        "Missing required view with ID: ".plus(
                                                                            resources.getResourceName(
                                                                                missingId
                                                                            )
                                                                        )
                                                                    )
                                                                    return null
                                                                } else {
                                                                    // right_arrow_watch_later is only checked for
                                                                    // presence inside the included layout; it is not
                                                                    // passed to ContentItemBinding.
                                                                    id =
                                                                        R.id.right_arrow_watch_later
                                                                    val rightArrowWatchLaterExist =
                                                                        ViewFinder
                                                                            .findChildView<AppCompatImageView>(
                                                                                id,
                                                                                findViewById
                                                                            ) != null
                                                                    if (!rightArrowWatchLaterExist) {
                                                                        val resources =
                                                                            findViewById.resources
                                                                        missingId =
                                                                            R.id.right_arrow_watch_later
                                                                        ErrorReporter.report(
                                                                            "Missing required view with ID: ".plus(
                                                                                resources.getResourceName(
                                                                                    missingId
                                                                                )
                                                                            )
                                                                        )
                                                                        return null
                                                                    } else {
                                                                        // rivCover is kept as a RoundedImageView and passed
                                                                        // to ContentItemBinding after flBarBg.
                                                                        id = R.id.rivCover
                                                                        val rivCover =
                                                                            ViewFinder.findChildView<RoundedImageView>(
                                                                                id,
                                                                                findViewById
                                                                            )
                                                                        if (rivCover == null) {
                                                                            var resources =
                                                                                findViewById.resources
                                                                            missingId = R.id.rivCover
                                                                            ErrorReporter.report(
                                                                                "Missing required view with ID: ".plus(
                                                                                    resources.getResourceName(
                                                                                        missingId
                                                                                    )
                                                                                )
                                                                            )
                                                                            return null
                                                                        } else {
                                                                            // Like right_arrow_watch_later, tvNextEpisode must
                                                                            // exist in the included layout but is not kept in
                                                                            // either binding.
                                                                            id =
                                                                                R.id.tvNextEpisode
                                                                            val tvNextEpisodeExist =
                                                                                ViewFinder
                                                                                    .findChildView<AppCompatTextView>(
                                                                                        id,
                                                                                        findViewById
                                                                                    ) != null
                                                                            if (!tvNextEpisodeExist) {
                                                                                var resources =
                                                                                    findViewById.resources
                                                                                missingId =
                                                                                    R.id.tvNextEpisode
                                                                                ErrorReporter.report(
                                                                                    "Missing required view with ID: ".plus(
                                                                                        resources.getResourceName(
                                                                                            missingId
                                                                                        )
                                                                                    )
                                                                                )
                                                                                return null
                                                                            } else {
                                                                                id =
                                                                                    R.id.tvTitle
                                                                                // tvTitle is kept and becomes the fourth argument of
                                                                                // ContentItemBinding.
                                                                                val tvTitle =
                                                                                    ViewFinder.findChildView<AppCompatTextView>(
                                                                                        id,
                                                                                        findViewById
                                                                                    )
                                                                                if (tvTitle == null) {
                                                                                    var resources =
                                                                                        findViewById.resources
                                                                                    missingId =
                                                                                        R.id.tvTitle
                                                                                    ErrorReporter.report(
                                                                                        "Missing required view with ID: ".plus(
                                                                                            resources.getResourceName(
                                                                                                missingId
                                                                                            )
                                                                                        )
                                                                                    )
                                                                                    return null
                                                                                } else {
                                                                                    id =
                                                                                        R.id.viewBar
                                                                                    // viewBar is the last view required inside the
                                                                                    // included layout. Once it is found, every inner
                                                                                    // check has passed and the sub-binding can be built.
                                                                                    val viewBar =
                                                                                        ViewFinder.findChildView<View>(
                                                                                            id,
                                                                                            findViewById
                                                                                        )
                                                                                    if (viewBar == null) {
                                                                                        var resources =
                                                                                            findViewById.resources
                                                                                        missingId =
                                                                                            R.id.viewBar
                                                                                        ErrorReporter.report(
                                                                                            "Missing required view with ID: ".plus(
                                                                                                resources.getResourceName(
                                                                                                    missingId
                                                                                                )
                                                                                            )
                                                                                        )
                                                                                        return null
                                                                                    } else {
                                                                                        // The included root is cast to ConstraintLayout, and
                                                                                        // the cast throws ClassCastException if the layout's
                                                                                        // root is another type. The arguments are
                                                                                        // positional, so their order must match the
                                                                                        // ContentItemBinding constructor.
                                                                                        val contentItemBinding =
                                                                                            ContentItemBinding(
                                                                                                findViewById as ConstraintLayout,
                                                                                                flBarBg,
                                                                                                rivCover,
                                                                                                tvTitle,
                                                                                                viewBar,
                                                                                                0
                                                                                            )
                                                                                        // From here on, lookups search the inflated root
                                                                                        // again instead of the included layout, and a
                                                                                        // failure again falls through to the final report.
                                                                                        id =
                                                                                            R.id.ivClose
                                                                                        val ivCloseExists =
                                                                                            ViewFinder.findChildView<AppCompatImageView>(
                                                                                                id,
                                                                                                inflate
                                                                                            ) != null
                                                                                        // As with appCompatImageView and btnDown, ivClose
                                                                                        // and ivRalnoDex only gate the rest of the nesting;
                                                                                        // a missing one falls through to the final report
                                                                                        // with its id.
                                                                                        if (ivCloseExists) {
                                                                                            id =
                                                                                                R.id.ivRalnoDex
                                                                                            val ivRalnoDexExists =
                                                                                                ViewFinder.findChildView<AppCompatImageView>(
                                                                                                    id,
                                                                                                    inflate
                                                                                                ) != null
                                                                                            if (ivRalnoDexExists) {
                                                                                                id =
                                                                                                    R.id.ivPlayOrPause
                                                                                                // ivPlayOrPause is kept and becomes the fourteenth
                                                                                                // binding argument, right after contentItemBinding.
                                                                                                val ivPlayOrPause =
                                                                                                    ViewFinder.findChildView<AppCompatImageView>(
                                                                                                        id,
                                                                                                        inflate
                                                                                                    )
                                                                                                if (ivPlayOrPause != null) {
                                                                                                    id =
                                                                                                        R.id.llMiniPlayer
                                                                                                    val llMiniPlayer =
                                                                                                        ViewFinder.findChildView<FrameLayout>(
                                                                                                            id,
                                                                                                            inflate
                                                                                                        )
                                                                                                    if (llMiniPlayer != null) {
                                                                                                        // The inflated root itself is cast to MotionLayout,
                                                                                                        // and the cast throws ClassCastException if the
                                                                                                        // layout's root is another class. Because the cast
                                                                                                        // sits inside the llMiniPlayer check, it only runs
                                                                                                        // after every earlier lookup has succeeded.
                                                                                                        val motionLayoutBackground = inflate as MotionLayout
                                                                                                        id =
                                                                                                            R.id.pbRalnoDex
                                                                                                        // pbRalnoDex is kept as a ProgressBar and becomes
                                                                                                        // the seventeenth argument.
                                                                                                        val pbRalnoDex =
                                                                                                            ViewFinder.findChildView<ProgressBar>(
                                                                                                                id,
                                                                                                                inflate
                                                                                                            )
                                                                                                        if (pbRalnoDex != null) {
                                                                                                            id =
                                                                                                                R.id.pvPlayer
                                                                                                            // pvPlayer is the ExoPlayer PlayerView, passed as
                                                                                                            // the eighteenth argument.
                                                                                                            val pvPlayer =
                                                                                                                ViewFinder.findChildView<PlayerView>(
                                                                                                                    id,
                                                                                                                    inflate
                                                                                                                )
                                                                                                            if (pvPlayer != null) {
                                                                                                                id =
                                                                                                                    R.id.videoPlayerContainer
                                                                                                                // videoPlayerContainer must be a SwipeableLayout; it
                                                                                                                // is the nineteenth argument.
                                                                                                                val videoPlayerContainer =
                                                                                                                    ViewFinder.findChildView<SwipeableLayout>(
                                                                                                                        id,
                                                                                                                        inflate
                                                                                                                    )
                                                                                                                if (videoPlayerContainer != null) {
                                                                                                                    id =
                                                                                                                        R.id.videoTouchOverlay
                                                                                                                    // videoTouchOverlay is the last lookup; when it
                                                                                                                    // succeeds, the binding is returned and the final
                                                                                                                    // report is skipped.
                                                                                                                    val videoTouchOverlay =
                                                                                                                        ViewFinder.findChildView<ConstraintLayout>(
                                                                                                                            id,
                                                                                                                            inflate
                                                                                                                        )
                                                                                                                    if (videoTouchOverlay != null) {
                                                                                                                        // This is the only path that returns a binding. It
                                                                                                                        // takes twenty positional arguments, and the
                                                                                                                        // MotionLayout root fills both the first and the
                                                                                                                        // sixteenth.
                                                                                                                        return FragmentVideoPlayerBinding(
                                                                                                                            motionLayoutBackground,
                                                                                                                            bg,
                                                                                                                            clRalnoDex,
                                                                                                                            flBackward,
                                                                                                                            flClose,
                                                                                                                            flForward,
                                                                                                                            flFullScreen,
                                                                                                                            flMinimize,
                                                                                                                            flNextEpisode,
                                                                                                                            flPlayOrPause,
                                                                                                                            flTopBar,
                                                                                                                            fragmentContainer,
                                                                                                                            contentItemBinding,
                                                                                                                            ivPlayOrPause,
                                                                                                                            llMiniPlayer,
                                                                                                                            motionLayoutBackground,
                                                                                                                            pbRalnoDex,
                                                                                                                            pvPlayer,
                                                                                                                            videoPlayerContainer,
                                                                                                                            videoTouchOverlay
                                                                                                                        )
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The last id that was looked up is the one that is missing
        ErrorReporter.report(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    id
                )
            )
        )
        // This path is reached only when an outer lookup failed. Inner failures have already
        // returned, so each call reports at most one missing view.
        return null
    }
}
