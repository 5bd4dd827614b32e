/*
 * Gives PasswordValidator passwords that each break one rule and checks which error the first
 * failing rule produces. SuccessState comes back only when every rule passes.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import forms.ErrorState;
import forms.SuccessState;
import selsano.view.R;

/** The password rule LoginViewModel.validatePassword hands to: empty, then length and the four character classes. */
public class PasswordValidatorTest {

    @Test
    public void firstFailedRuleGivesTheResult() {
        assertEquals(new ErrorState(R.string.error_password_required), PasswordValidator.validatePassword(""));
        // Ab1! has an upper case letter, a lower case letter, a digit and a symbol yet still
        // fails, so length alone fails it.
        assertEquals(new ErrorState(R.string.error_password_complexity), PasswordValidator.validatePassword("Ab1!"));
        assertEquals(new ErrorState(R.string.error_password_complexity), PasswordValidator.validatePassword("Abcdefg1"));
        // No upper case letter fails, even at nine characters.
        assertEquals(new ErrorState(R.string.error_password_complexity), PasswordValidator.validatePassword("abcdefg1!"));
        assertEquals(SuccessState.INSTANCE, PasswordValidator.validatePassword("Abcdefg1 "));
    }
}
