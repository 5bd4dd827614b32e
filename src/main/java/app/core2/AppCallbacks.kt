/*
 * Gathers many unrelated callback implementations in one class, plus static helpers in its
 * companion. Profile-install results, skipped Crashlytics analytics events and session-init
 * outcomes become log lines. Media hooks hand a ByteBuffer to MediaExtractor or
 * MediaMetadataRetriever, and the barcode method picks a ZXing writer for each format. The
 * instance methods keep no state, so they can be called in any order. The companion's
 * dumpViewHierarchy reads its flags through containsIgnoreCase and writes through HierarchyDumper,
 * and dumpViewTag trims tag text with shortenText.
 */
package app.core2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.preference.ListPreference
import androidx.preference.Preference
import animation.FrameSource
import com.airbnb.lottie.value.Keyframe
import app.bits.InstallCallback
import app.codec.VersionSource
import app.io.LoadListener
import app.ui.model.ControlUiModel
import app.ui.model.RegionUiModel
import app.ui.model.PhotoGalleryRequest
import app.ui.model.PropertyUiModel
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.gms.internal.consent_sdk.k9_2
import com.google.android.gms.internal.consent_sdk.qa
import com.google.android.gms.internal.consent_sdk.s9_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.f_2
import com.google.zxing.common.BitMatrix
import com.obsalio.callbacks.NMInitSessionListener
import java.io.IOException
import java.io.PrintWriter
import java.nio.ByteBuffer
import java.util.Collections
import java.util.EnumMap
import selsano.view.R
import selsano.view.common.videoplayer.PlayerCallback
import media.ByteBufferMediaSource
import media.MediaSourceInitializer
import prefs.SummarySource
import signals.SignalListener
import tasks.TaskCallback
import checks.Checks
import view.tags.HierarchyDumper

class AppCallbacks : NMInitSessionListener, InstallCallback, MediaSourceInitializer, FrameSource,
    ExtractorOutput, com.google.android.exoplayer2.source.n, qa, k9_2,
    com.google.firebase.crashlytics.internal.analytics.a_2, f_2, SummarySource, SignalListener,
    PlayerCallback, LoadListener, TaskCallback, VersionSource {
    /**
     * Logs one fixed diagnostic under the ProfileInstaller tag and takes no input.
     */
    public override fun onError() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the numeric result to a label; any code outside the listed set, such as 9, leaves the
     * label empty.
     */
    public override fun onResult(code: Int, data: Any?) {
        var s = ""
        when (code) {
            1 -> s="RESULT_INSTALL_SUCCESS"
            2 -> s="RESULT_ALREADY_INSTALLED"
            3 -> s="RESULT_UNSUPPORTED_ART_VERSION"
            4 -> s="RESULT_NOT_WRITABLE"
            5 -> s="RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> s="RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> s="RESULT_IO_EXCEPTION"
            8 -> s="RESULT_PARSE_EXCEPTION"
            10 -> s="RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> s="RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Only the three failure codes are logged at error level, and their data must be a
        // Throwable or null or the cast throws. For example, code 7 with an IOException logs
        // RESULT_IO_EXCEPTION with its stack trace, while code 1 logs RESULT_INSTALL_SUCCESS at
        // debug level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
    }

    override fun onPrepared() {
        Log.d("ShortPageView", "short setup success")
    }

    /**
     * Any URL-change callback is treated as a failed setup; the reason is not logged.
     */
    override fun onUrlChanged(reason: String?) {
        Log.d("ShortPageView", "short setup failed")
    }

    public override fun r(bundle: Bundle?) {
        // Nothing is written unless debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * As a frame source, this class reports a fixed progress range of 0 to 1 that never changes,
     * and it throws for frame and cache queries.
     */
    public override fun currentFrame(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    public override fun startProgress(): Float {
        return 0.0f
    }

    public override fun endProgress(): Float {
        return 1.0f
    }

    public override fun isCachedAt(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    public override fun hasChangedAt(progress: Float): Boolean {
        return false
    }

    /**
     * Lookups by class always fail: zzc reports false for every class, and zzb with a class
     * throws.
     */
    public override fun zzb(clazz: Class<*>): s9_2 {
        throw IllegalStateException("This should never be called.")
    }

    public override fun zzc(clazz: Class<*>): Boolean {
        return false
    }

    public override fun zzb(): Any {
        return com.google.android.gms.internal.consent_sdk.c_2()
    }

    /**
     * The value is ignored.
     */
    public override fun o(value: Any?) {
    }

    public override fun summaryFor(preference: Preference?): CharSequence? {
        // The preference must be a ListPreference; any other type, or null, makes this cast throw.
        val listPreference: ListPreference = preference as ListPreference
        // With no entry selected, the summary is the not_set string; otherwise it is the selected
        // entry.
        if (TextUtils.isEmpty(listPreference.entry)) {
            return listPreference.context.getString(R.string.not_set)
        }
        return listPreference.entry
    }

    /**
     * Always reports empty.
     */
    public override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Both version queries delegate straight to DynamiteModule; the fallback reads the version
     * bundled locally in the app.
     */
    public override fun queryVersion(context: Context, name: String, flag: Boolean): Int {
        return DynamiteModule.zza(context, name, flag)
    }

    public override fun queryFallbackVersion(context: Context, name: String): Int {
        return DynamiteModule.getLocalVersion(context, name)
    }

    /**
     * Every track id and type gets a fresh ExoPlayer DummyTrackOutput, so extracted samples are
     * discarded and no per-track state is kept.
     */
    public override fun track(id: Int, type: Int): TrackOutput {
        return com.google.android.exoplayer2.extractor.DummyTrackOutput()
    }

    public override fun endTracks() {
    }

    @Throws(IOException::class)
    public override fun initExtractor(extractor: MediaExtractor, data: Any?) {
        // The data must be a ByteBuffer or null, or the cast throws. initRetriever below wraps it
        // the same way.
        extractor.setDataSource(ByteBufferMediaSource(data as ByteBuffer?))
    }

    public override fun initRetriever(retriever: MediaMetadataRetriever, data: Any?) {
        retriever.setDataSource(ByteBufferMediaSource(data as ByteBuffer?))
    }

    public override fun seekMap(seekMap: SeekMap) {
    }

    @Throws(WriterException::class)
    public override fun q(contents: String, format: BarcodeFormat, hints: EnumMap<*, *>?): BitMatrix? {
        // Each supported format gets its own ZXing writer, wrapped by f_2.of before encoding.
        val writer: f_2
        when (format) {
            BarcodeFormat.EAN_8 -> writer = f_2.of(com.google.zxing.oned.EAN8Writer())
            BarcodeFormat.UPC_E -> writer = f_2.of(com.google.zxing.oned.UPCEWriter())
            BarcodeFormat.EAN_13 -> writer = f_2.of(com.google.zxing.oned.EAN13Writer())
            BarcodeFormat.UPC_A -> writer = f_2.of(com.google.zxing.oned.UPCAWriter())
            BarcodeFormat.QR_CODE -> writer = f_2.of(com.google.zxing.qrcode.QRCodeWriter())
            BarcodeFormat.CODE_39 -> writer = f_2.of(com.google.zxing.oned.Code39Writer())
            BarcodeFormat.CODE_93 -> writer = f_2.of(com.google.zxing.oned.Code93Writer())
            BarcodeFormat.CODE_128 -> writer = f_2.of(com.google.zxing.oned.Code128Writer())
            BarcodeFormat.ITF -> writer = f_2.of(com.google.zxing.oned.ITFWriter())
            BarcodeFormat.PDF_417 -> writer = f_2.of(com.google.zxing.pdf417.PDF417Writer())
            BarcodeFormat.CODABAR -> writer = f_2.of(com.google.zxing.oned.CodaBarWriter())
            BarcodeFormat.DATA_MATRIX -> writer = f_2.of(com.google.zxing.datamatrix.DataMatrixWriter())
            BarcodeFormat.AZTEC -> writer = f_2.of(com.google.zxing.aztec.AztecWriter())
            else -> {
                // An unsupported format is reported through Checks.fail, and no matrix is
                // returned.
                Checks.fail("No encoder available for format " + format)
                return null
            }
        }
        return writer.q(contents, format, hints)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Signatures can still be null.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Logs the error text through o8_2.v, tagged with this class; a null error appears as the text
     * null.
     */
    public override fun onFailure(error: String?) {
        o8_2.v(
            AppCallbacks::class.java,
            "Obsalio -> Error occured when trying to init session with Obsalio. Error::$error"
        )
    }

    public override fun onSuccess() {
        o8_2.v(AppCallbacks::class.java, "Obsalio -> Session init completed")
    }

    companion object {
        @JvmStatic
        fun containsIgnoreCase(value: String, values: Array<String?>?): Boolean {
            if (values != null) {
                for (candidate: String? in values) {
                    if (value.equals(candidate, ignoreCase = true)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun findFieldValue(request: PhotoGalleryRequest?, title: String?, key: String?): String? {
            if (request != null && request.data != null
                && request.data!!.superContent != null
                && request.data!!.superContent!!.template != null
            ) {
                // Every control from every region goes into one flat list, in region order.
                val controls = request.data!!.superContent!!.template!!.regions
                val allCriteria: ArrayList<ControlUiModel> = ArrayList<ControlUiModel>()
                for (control in controls) {
                    allCriteria.addAll((control as RegionUiModel).controls as ArrayList<ControlUiModel>)
                }
                // Criteria whose "Title" property equals the given title
                val matchingModels: ArrayList<ControlUiModel> = ArrayList<ControlUiModel>()
                for (model: ControlUiModel in allCriteria) {
                    if (model.properties.isEmpty()) {
                        continue
                    }
                    for (data: PropertyUiModel in model.properties as ArrayList<PropertyUiModel>) {
                        if (data.ixName == "Title" && data.value == title) {
                            matchingModels.add(model)
                            break
                        }
                    }
                }
                // The key is then searched across the properties of all matching controls, in
                // order, and the first hit wins. For example, with title "Price" and key
                // "Currency", the first control whose Title is "Price" and that has a Currency
                // property supplies the value.
                val allProperties: ArrayList<PropertyUiModel> = ArrayList<PropertyUiModel>()
                for (model: ControlUiModel in matchingModels) {
                    allProperties.addAll(model.properties as ArrayList<PropertyUiModel>)
                }
                for (data: PropertyUiModel in allProperties) {
                    if (data.ixName == key) {
                        return data.value
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun shortenText(text: CharSequence?, maxLength: Int): String {
            var cleaned = ""
            if (text != null && text.length != 0) {
                cleaned = text.toString().replace(" \n", " ")
                    .replace("\n", " ").replace("\"", "")
                if (cleaned.length > maxLength) {
                    return cleaned.substring(0, maxLength) + "..."
                }
            }
            return cleaned
        }

        @JvmStatic
        fun dumpViewHierarchy(prefix: String?, writer: PrintWriter?, args: Array<String?>?): Boolean {
            if (args != null && args.size > 0 && "e2e" == args[0]) {
                if (HierarchyDumper.instance == null) {
                    HierarchyDumper.instance = HierarchyDumper()
                }
                val d: HierarchyDumper? = HierarchyDumper.instance
                if (d == null) {
                    return true
                }
                writer!!.print(prefix)
                writer.println("Top Level Window View Hierarchy:")
                // The flags are matched in every argument, ignoring case, including the leading
                // "e2e".
                val dumpAllWindows: Boolean = containsIgnoreCase("all-roots", args)
                val setBasePositionAndLevel: Boolean = containsIgnoreCase("top-root", args)
                val dump: Boolean = containsIgnoreCase("webview", args)
                val dumpText: Boolean = containsIgnoreCase("props", args)
                try {
                    val list = d.rootResolver.listRoots()
                    if (list == null || list.isEmpty()) {
                        return true
                    }
                    // Reversed so that iteration starts from the last root the resolver lists.
                    Collections.reverse(list)
                    var prevParams: WindowManager.LayoutParams? = null
                    for (entry in list) {
                        if (entry == null) {
                            continue
                        }
                        val p: WindowManager.LayoutParams = entry.params
                        val root: View? = entry.view
                        // Hidden roots are skipped and do not count as previous.
                        if (root == null || root.visibility != View.VISIBLE) {
                            continue
                        }
                        // Unless all roots are wanted, stop at the first window not stacked right next to the previous one
                        if (!dumpAllWindows && prevParams != null
                            && Math.abs(p.type - prevParams.type) != 1
                        ) {
                            break
                        }
                        d.dumpView(prefix + "  ", writer, root, 0, 0, dump, dumpText)
                        // With top-root, only the first visible root is dumped.
                        if (setBasePositionAndLevel) {
                            break
                        }
                        prevParams = p
                    }
                    // Extra output follows the roots only when the list was non-empty and nothing
                    // threw.
                    d.extraDumper.dump(writer)
                } catch (ex: Exception) {
                    writer.println("Failure in view hierarchy dump: " + ex.message)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun dumpViewTag(writer: PrintWriter, view: View) {
            val viewTag: Any? = view.tag
            // A null tag also passes this check, so the null test below is what filters it out;
            // non-String tags print nothing.
            if (viewTag is String?) {
                val tagText: String? = viewTag
                if (tagText != null && tagText.length != 0) {
                    writer.print(" app:tag/")
                    // Tag text longer than 60 characters is cut, and newlines and quotes are
                    // cleaned up, as in shortenText.
                    writer.print(shortenText(tagText, 60))
                }
            }
        }

        @JvmField
        var instance: AppCallbacks? = null
    }
}
