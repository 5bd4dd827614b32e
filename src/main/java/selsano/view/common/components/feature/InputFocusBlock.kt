package selsano.view.common.components.feature

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import selsano.view.R

/**
 * A form field's focus change (SearchFocusListener's lifecycle kind, the work androidx.room.m0_2
 * kind 1 does): once the field takes focus it loses the error look (blue hint, normal background),
 * as CoroutineUtils.bindValidation does once the user types again. Losing focus changes nothing.
 */
class InputFocusBlock(
    val text: AppCompatEditText,
    val layout: TextInputLayout,
    val hasFocus: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (hasFocus) {
            layout.setHintTextColor(ContextCompat.getColorStateList(layout.context, R.color.hint_color_blue))
            layout.setBackgroundResource(R.drawable.bg_login_register_titles)
        }
    }
}
