package com.lorlemex.norlavik.namazmodule.view.quran

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel
import com.lorlemex.norlavik.namazmodule.model.SurahModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.viewModel.QuranViewModel
import a.AppUtils
import java.util.Objects

/**
 * Adapter for the Mushaf (continuous text) reading view.
 * Displays the pages as seamless text with verse-number separator icons.
 * Surah headers are rendered as image-span icons.
 */
class MushafPageAdapter(
    private val surahList: List<SurahModel>,
    private val viewModel: QuranViewModel,
    private val lifecycleOwner: LifecycleOwner,
    currentTextSize: Float = 24f,
    private val onVerseClick: (verseId: Int, surahId: Int, juzId: Int) -> Unit,
) : RecyclerView.Adapter<MushafPageAdapter.ViewHolder>() {

    private var currentTextSize: Float = currentTextSize

    private var playingVerseId: Int? = null

    /** Cache: verseNumber → rendered icon Drawable */
    private val iconCache = mutableMapOf<Int, Drawable>()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvContent: TextView = view.findViewById(R.id.tvMushafContent)
        val scrollView: NestedScrollView = view.findViewById(R.id.mushafScrollView)
        var boundPage: Int = -1
        var pagesObserver: Observer<Map<Int, Resource<List<QuranVerseModel>?>>>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mushaf_page, parent, false)
        return ViewHolder(Objects.requireNonNull(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Adapter positions are 0-based while pages are 1-based, so position 0 is page 1.
        val pageNumber = position + 1
        holder.boundPage = pageNumber
        holder.tvContent.textSize = currentTextSize
        // Lock the parent only while the scroll view can scroll both up and down,
        // so the parent can take over swipes at the very top or bottom
        holder.scrollView.setOnTouchListener { view, _ ->
            val canScrollDown = view.canScrollVertically(1)
            val canScrollUp = view.canScrollVertically(-1)

            if (canScrollDown && canScrollUp) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            } else {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }

            // Return false to let the NestedScrollView handle its own scrolling
            false
        }

        // Clear previous content
        holder.tvContent.text = ""
        holder.tvContent.typeface = ResourcesCompat.getFont(holder.itemView.context, R.font.quran_font)
        // Taps reach the per-verse ClickableSpans only through LinkMovementMethod.
        holder.tvContent.movementMethod = LinkMovementMethod.getInstance()
        holder.tvContent.highlightColor = Color.TRANSPARENT  // disable system touch highlight

        // Request verses for this page
        viewModel.getVersesForPage(pageNumber)

        // Observe page data and build mushaf text
        holder.pagesObserver?.let { viewModel.pagesMap.removeObserver(it) }
        val observer = Observer<Map<Int, Resource<List<QuranVerseModel>?>>> { pagesMap -> onPageResources(pageNumber, holder, pagesMap) }
        holder.pagesObserver = observer
        viewModel.pagesMap.observe(lifecycleOwner, observer)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.tvContent.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    fun onPageResources(pageNumber: Int, holder: ViewHolder, pagesMap: Map<Int, Resource<List<QuranVerseModel>?>>) {
        val resource = pagesMap[pageNumber]
        // The observer stays registered until the holder's next bind, so a recycled holder can
        // still receive an update. The boundPage check lets only the page the holder now shows write its text.
        // Only SUCCESS with a non-empty list replaces the text, so loading and error states
        // leave it blank.
        if (resource?.status == Status.SUCCESS && holder.boundPage == pageNumber) {
            val verses = resource.data ?: emptyList()
            if (verses.isNotEmpty()) {
                holder.tvContent.text = buildMushafText(holder.itemView.context, verses)
            }
        }
    }

    override fun getItemCount() = QuranPageData.pages.size

    /** Cache: surahId → rendered header Drawable */
    private val headerCache = mutableMapOf<Int, Drawable>()

    /**
     * Builds the mushaf continuous text with:
     * - Surah header icons at the beginning of each Surah's first verse
     * - Verse text + verse-number separator icon
     */
    private fun buildMushafText(context: Context, verses: List<QuranVerseModel>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Alpha 0x33 is 51 of 255, about 20%.
        val bgColor = Color.parseColor("#33A97C50") // 20% opacity

        for (verse in verses) {
            // Insert Surah header icon at the beginning of a new Surah's first verse
            if (verse.surahIndex == 1) {
                // A surahIndex of 1 marks a surah's first verse, so a header precedes it even in
                // the middle of a page.
                val surahId = verse.surahId
                // Headers are cached per surahId. A surah missing from surahList gets the
                // background with no name drawn.
                val headerDrawable = headerCache.getOrPut(surahId) {
                    val surahName = surahList.firstOrNull { it.id == verse.surahId }?.name ?: ""
                    createSurahHeaderDrawable(context, surahName)
                }
                val headerSpan = ImageSpan(headerDrawable, ImageSpan.ALIGN_CENTER)

                // Newline before if not the very first verse on page
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                val spanStart = builder.length
                builder.append(" ") // placeholder for the header image
                // ImageSpan replaces exactly the one placeholder character. EXCLUSIVE_EXCLUSIVE
                // keeps later appends from growing the span.
                builder.setSpan(headerSpan, spanStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append("\n")
            }

            // Verse text
            val verseStart = builder.length
            builder.append(verse.text)

            // No-break space before the number separator icon
            builder.append("\u00a0")

            // Verse number separator icon
            val verseNumber = verse.surahIndex
            // Get or create icon from cache
            val iconDrawable = iconCache.getOrPut(verseNumber) {
                createVerseNumberIcon(context, verse.surahIndex)
            }
            // The icon depends only on the verse's number within its surah and on the text size,
            // so one cached drawable serves that number in every surah. ImageSpan sizes itself
            // from the drawable's bounds.
            val span = ImageSpan(iconDrawable, ImageSpan.ALIGN_CENTER)
            val spanStart = builder.length
            // Neither this no-break space nor the one before it can serve as a line break, so the
            // icon never wraps away from the verse's last word.
            builder.append("\u00a0") // placeholder for the icon image
            builder.setSpan(span, spanStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //CLICK
            val spanEnd = builder.length
            // The click target runs from the verse text through its number icon. The plain space
            // appended after each verse stays outside both this span and the highlight.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onVerseClick(verse.id, verse.surahId, verse.juzId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, verseStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Highlight playing verse
            if (verse.id == playingVerseId) {
                builder.setSpan(
                    BackgroundColorSpan(bgColor),
                    verseStart,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Each build that contains the playing verse records its surahId and in-surah
                // index through AppUtils.
                AppUtils.setSurahLastVerse(verse.surahId, verse.surahIndex)
            }

            builder.append(" ")
        }
        // Add extra blank lines at the end for comfortable scrolling
        builder.append("\n")
        builder.append("\n")

        return builder
    }

    fun updatePlayingVerse(playingVerseId: Int?) {
        // An unchanged id returns early to avoid rebuilding every page. Otherwise all pages rebind
        // so the highlight moves.
        if (this.playingVerseId == playingVerseId) return
        this.playingVerseId = playingVerseId
        notifyDataSetChanged()
    }

    /**
     * Creates a Drawable with the surah header background and the Surah name text.
     * Width fills the screen width minus padding, height scales proportional to text size.
     */
    private fun createSurahHeaderDrawable(context: Context, surahName: String): Drawable {
        // 1. Calculate dimensions
        val horizontalPadding = 8f.dpToPx(context).toInt()
        // Full screen width minus 8 dp on each side. For example, 1080 px at density 2.75 gives 22
        // px padding and a 1036 px wide header.
        val bitmapWidth = context.resources.displayMetrics.widthPixels - (horizontalPadding * 2)

        // Height scales with text size (54dp at 24 baseline, at least 40dp)
        val scaleFactor = currentTextSize / 24f
        // At text size 18 the scale is 0.75, giving 40.5 dp. At 12 it is 0.5, giving 27 dp, which
        // the floor raises to 40 dp. Conversion truncates to whole pixels.
        val bitmapHeight = (scaleFactor * 54f).dpToPx(context).toInt().coerceAtLeast(40f.dpToPx(context).toInt())

        // 2. Create bitmap to draw on
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 3. Draw background
        val bgDrawable = context.getDrawable(R.drawable.bg_surah_header)
        bgDrawable?.setBounds(0, 0, bitmapWidth, bitmapHeight)
        bgDrawable?.draw(canvas)

        // 4. Draw text
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Header text is 1.2 times the verse text size, e.g. 28.8 dp at 24.
            textSize = (currentTextSize * 1.2f).dpToPx(context)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.quran_font)
        }

        val fontMetrics = paint.fontMetrics
        val xPos = bitmapWidth / 2f
        // This centers the glyph box vertically. Ascent is negative, so with ascent -20 and
        // descent 6 the baseline sits 26/2 - 6 = 7 px below the bitmap's middle.
        val yPos = (bitmapHeight / 2f) + ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent)
        canvas.drawText(surahName, xPos, yPos, paint)

        // 5. Convert Bitmap to Drawable
        return BitmapDrawable(context.resources, bitmap).apply {
            // ImageSpan measures by these bounds, so they must match the bitmap size in pixels.
            setBounds(0, 0, bitmapWidth, bitmapHeight)
        }
    }

    private fun createVerseNumberIcon(context: Context, verseNumber: Int): Drawable {
        // 1. Calculate dimensions based on text size
        val scaleFactor = currentTextSize / 24f
        // At the 24 baseline the icon is 19×26 dp; at 36 it is 28.5×39 dp. Both sides truncate to
        // whole pixels and must come out at least 1 px, since Bitmap.createBitmap rejects a zero
        // size.
        val bitmapWidth = (19f * scaleFactor).dpToPx(context).toInt()
        val bitmapHeight = (scaleFactor * 26f).dpToPx(context).toInt()

        // 2. Create bitmap to draw on
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 3. Draw background
        val bgDrawable = context.getDrawable(R.drawable.ic_verse_seperator)
        bgDrawable?.setBounds(0, 0, bitmapWidth, bitmapHeight)
        bgDrawable?.draw(canvas)

        // 4. Draw text
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Half the verse text size, 12 dp at the 24 baseline.
            textSize = (currentTextSize * 0.5f).dpToPx(context)
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.quran_font)
        }

        // Calculate vertical center
        val xPos = bitmapWidth / 2f
        val fontMetrics = paint.fontMetrics
        // Same baseline centering as in the header drawable.
        val yPos = (bitmapHeight / 2f) + ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent)

        // Draw the positioned text
        canvas.drawText(verseNumber.toArabicNumerals(), xPos, yPos, paint)

        // 5. Convert the drawn Bitmap to a Drawable
        return BitmapDrawable(context.resources, bitmap).apply {
            setBounds(0, 0, bitmapWidth, bitmapHeight)
        }
    }

    // Helper for DP to PX conversion
    private fun Float.dpToPx(context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
    }

    // Converts the number to Arabic-Indic digits
    private fun Int.toArabicNumerals(): String {
        val arabicNumbers = charArrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')
        // Each decimal digit picks its glyph by its offset from '0', so 12 becomes "١٢".
        return this.toString().map { arabicNumbers[it - '0'] }.joinToString("")
    }

    /**
     * Cached icons and headers bake the text size into their bitmaps. Both caches are therefore
     * dropped and every page is rebound to redraw them at the new size.
     */
    fun updateTextSize(currentTextSize: Float) {
        this.currentTextSize = currentTextSize
        iconCache.clear() // Icons need regeneration with new font size
        headerCache.clear() // Headers need regeneration with scaled size
        notifyDataSetChanged()
    }
}
