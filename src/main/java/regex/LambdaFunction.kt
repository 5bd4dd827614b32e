package regex

import app.model2.ResultUiModel
import com.dailymotion.player.android.sdk.e_2
import com.melvatec.pharmacysubapp.data.local.DistrictDao_Impl
import app.result.Pair
import androidx.sqlite.SQLiteConnection

// Single-argument lambda; [caseIndex] selects the behaviour.
class LambdaFunction(@JvmField val value: String, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // A blank line shorter than value is replaced by value, and a longer one is kept as
            // is. With value "  ", "x" becomes "  x".
            0 -> {
                // Blank lines are padded up to the indent, other lines get it prepended.
                var line: String = input as String
                val blank: Boolean = line.isBlank()
                if (blank) {
                    if (line.length < value.length) {
                        line = value
                    }
                } else {
                    line = "$value$line"
                }
                return line
            }
            // True only when the pair's first component equals value.
            1 -> {
                val pair = input as Pair<*, *>
                return pair.first == value
            }
            2 -> {
                return DistrictDao_Impl.querySearchDistricts(value, input as SQLiteConnection)
            }
            3 -> {
                val result: ResultUiModel = input as ResultUiModel
                return result.id == value
            }
            4 -> {
                // The SDK's chunked debug log: the chunk is only checked, the captured message is logged.
                input as String
                return e_2.a(value)
            }
        }
        // Case 3 and every caseIndex outside 0..4 end up in this id comparison.
        val result: ResultUiModel = input as ResultUiModel
        return result.id == value
    }
}
