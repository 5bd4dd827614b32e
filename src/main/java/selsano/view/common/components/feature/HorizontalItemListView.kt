/*
 * Shows a horizontal, scrollable row of feed items under an optional header that holds a title, a
 * see-all link and an icon, optionally over a background drawable or image. init inflates
 * view_horizontal_item_list, whose root has to be a FrameLayout, and binds its required children,
 * failing with the first missing id. Every setData call installs a new FeedAdapter and layout
 * manager and replaces the spacing decoration and scroll listeners. It then styles the header and
 * background from the data and gives this view full width and wrapped height. adapterOrNull reads
 * back whatever adapter setData last installed.
 */
package selsano.view.common.components.feature

import androidx.recyclerview.widget.z_2
import app.galvanix.feed.FeedAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalItemListBinding
import app.detail.SpacingItemDecoration
import errors.ErrorReporter
import selsano.view.R
import selsano.view.common.components.core.RoundedImageView
import app.dispatch.RecyclerViewSetup
import app.events.ViewFinder

class HorizontalItemListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Filled by init, and setData reads rvItems, tvTitle, tvSeeAll, llContent, rivBg and the icon
     * from it.
     */
    val binding: HorizontalItemListBinding
    /**
     * Null before the first setData, or whenever the RecyclerView's adapter is not a FeedAdapter,
     * since as? yields null instead of throwing.
     */
    val adapterOrNull: FeedAdapter?
        get() = (binding.rvItems as RecyclerView).adapter as? FeedAdapter

    companion object {
        const val DEFAULT_STYLE = 0
    }
    init {

        val contentView = LayoutInflater.from(context).inflate(R.layout.view_horizontal_item_list, this, false)

        addView(contentView)

        // The cast runs before any id check, so a layout whose root is not a FrameLayout fails
        // here first.
        val rootLayout = contentView as FrameLayout
        this.binding = run {
            var missingId = R.id.ivGalvaNixIcon
            val ivGalvaNixIcon = ViewFinder.findChildViewById(R.id.ivGalvaNixIcon, contentView) as AppCompatImageView?
            if (ivGalvaNixIcon != null) {
                missingId = R.id.llContent
                val llContent = ViewFinder.findChildViewById(R.id.llContent, contentView) as LinearLayout?
                if (llContent != null) {
                    missingId = R.id.llHeader
                    // llHeader has to exist for construction to succeed, but it is not stored in
                    // the binding.
                    if ((ViewFinder.findChildViewById(R.id.llHeader, contentView) as LinearLayout?) != null) {
                        missingId = R.id.rivBg
                        val rivBg = ViewFinder.findChildViewById(R.id.rivBg, contentView) as RoundedImageView?
                        if (rivBg != null) {
                            missingId = R.id.rvItems
                            val rvItems = ViewFinder.findChildViewById(R.id.rvItems, contentView) as RecyclerView?
                            if (rvItems != null) {
                                missingId = R.id.tvSeeAll
                                val tvSeeAll =
                                    ViewFinder.findChildViewById(R.id.tvSeeAll, contentView) as AppCompatTextView?
                                if (tvSeeAll != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle =
                                        ViewFinder.findChildViewById(R.id.tvTitle, contentView) as AppCompatTextView?
                                    if (tvTitle != null) {
                                        // The FrameLayout root is passed twice, once as the root
                                        // and once as a container field.
                                        return@run HorizontalItemListBinding(
                                            rootLayout,
                                            rootLayout,
                                            ivGalvaNixIcon,
                                            llContent,
                                            rivBg,
                                            rvItems,
                                            tvSeeAll,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId names the last lookup attempted, which is the one that returned null.
            ErrorReporter.fail("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
        }
    }


    /**
     * Title, see-all, icon and rivBg are each set in both branches of their checks, so a rebound
     * view takes them from the new data.
     */
    fun setData(data: HorizontalItemListViewData<*>) = with(binding) {
        val title = data.title

        (rvItems as RecyclerView).apply {
            // Each call builds a new adapter from the context and the whole data, along with a new
            // horizontal, non-reversed layout manager.
            adapter = FeedAdapter(context, data)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // The decoration is replaced so repeated calls do not stack spacing. It takes this
            // call's item count and viewType.
            if (itemDecorationCount != 0) removeItemDecorationAt(0)
            addItemDecoration(SpacingItemDecoration(context, data.items.size, data.viewType))

            // Runs after the adapter, layout manager and decoration are in place.
            RecyclerViewSetup.setup(this)
            // The previous call's listener goes, so rebinding does not pile them up.
            clearOnScrollListeners()
            // A fresh IntRef is created for each call, so nothing held in it carries over from
            // earlier data.
            addOnScrollListener(androidx.recyclerview.widget.z_2(kotlin.jvm.internal.Ref.IntRef(), 3))
        }

        // A null title hides the title view. Any other value goes through e_2.i with the context
        // before it is shown.
        when (title) {
            null -> tvTitle.visibility = View.GONE
            else -> {
                tvTitle.visibility = View.VISIBLE
                (tvTitle as TextView).text = com.google.android.material.datepicker.e_2.i(this@HorizontalItemListView.context, title)
            }
        }

        // With a background drawable, llContent gets it along with equal top and bottom padding of
        // e_2.u(16) and zero padding at the sides.
        data.backgroundDrawable?.let {
            (llContent as LinearLayout).setBackgroundResource(it)
            val paddingPx = com.bumptech.glide.e_2.u(this@HorizontalItemListView, 16).toInt()
            (llContent as LinearLayout).setPadding(
                0,
                paddingPx,
                0,
                paddingPx
            )

        }

        // The see-all link is shown, with a DispatchClickListener carrying this data and 11, only
        // when hasSeeAllButton is true.
        if (data.hasSeeAllButton) {
            tvSeeAll.visibility = View.VISIBLE
            tvSeeAll.setOnClickListener(
                DispatchClickListener(
                    data,
                    11
                )
            )

        } else {
            tvSeeAll.visibility = View.GONE
        }

        // The icon only follows hasSeeRightIcon. No click is attached to it here.
        if (data.hasSeeRightIcon) {
            ivGalvaNixIcon.visibility = View.VISIBLE
        } else {
            ivGalvaNixIcon.visibility = View.GONE
        }

        // When backgroundRivBg is set, the image is shown, see-all turns white, and e_2.o is
        // applied to llContent with e_2.u values for 16 and 20 and to tvSeeAll with an end value
        // of e_2.u(16).
        data.backgroundRivBg?.let {
            rivBg.visibility = View.VISIBLE
            (rivBg as ImageView).setImageResource(it)
            (tvSeeAll as TextView).setTextColor(Color.WHITE)
            com.bumptech.glide.e_2.o(
                llContent as LinearLayout,
                com.bumptech.glide.e_2.u(this@HorizontalItemListView, 16).toInt(),
                com.bumptech.glide.e_2.u(this@HorizontalItemListView, 20).toInt()
            )
            com.bumptech.glide.e_2.o(
                tvSeeAll,
                end = com.bumptech.glide.e_2.u(this@HorizontalItemListView, 16).toInt()
            )
        } ?: run {
            (rivBg as ImageView).apply {
                // The drawable is cleared as well as hidden, so an image from an earlier call does
                // not stay in memory or show again.
                setImageDrawable(null)
                visibility = View.GONE
            }
            (tvSeeAll as TextView).setTextColor(com.bumptech.glide.e_2.h(R.color.electric_blue, this@HorizontalItemListView))

        }

        // A plain ViewGroup.LayoutParams with MATCH_PARENT width and WRAP_CONTENT height replaces
        // whatever params this view had before.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
