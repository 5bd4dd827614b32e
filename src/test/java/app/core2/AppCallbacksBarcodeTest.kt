/*
 * Each BitMatrix is turned into ARGB pixels and decoded by zxing, limited to its own format, then
 * compared with the text given to the writer. All three 2D formats share one text that includes
 * punctuation and non-ASCII letters. CODE_128 gets a short text of its own.
 */
package app.core2

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import java.util.EnumMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Barcode writing goes through AppCallbacks.q, which picks the writer by format. What it writes
 * must read back with zxing's reader.
 */
@RunWith(RobolectricTestRunner::class)
class AppCallbacksBarcodeTest {
    private fun read(matrix: BitMatrix, format: BarcodeFormat): String {
        // Row-major: index i is column i % width and row i / width. Set modules become opaque
        // black, and the rest become -1, which is opaque white (0xFFFFFFFF).
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else -1
        }
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(matrix.width, matrix.height, pixels)))
        // PURE_BARCODE tells the reader that the image holds only the code, with no rotation or
        // noise. Limiting POSSIBLE_FORMATS stops it from trying other decoders.
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(format), DecodeHintType.PURE_BARCODE to true)
        return MultiFormatReader().decode(bitmap, hints).text
    }

    @Test
    fun writtenBarcodesReadBackAsTheirContents() {
        val callbacks = AppCallbacks()
        // An empty hint map, so q gets no hint entries at all.
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        val text = "Selsano: hello, world 12345. Çay & simit!"
        for (format in listOf(BarcodeFormat.AZTEC, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX)) {
            assertEquals(format.name, text, read(callbacks.q(text, format, hints)!!, format))
        }
        assertEquals("CODE-128 42", read(callbacks.q("CODE-128 42", BarcodeFormat.CODE_128, hints)!!, BarcodeFormat.CODE_128))
    }
}
