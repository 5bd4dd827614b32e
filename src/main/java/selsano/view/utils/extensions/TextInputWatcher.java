/*
 * Reacts to each finished edit of the field by launching a coroutine in the stored scope, built
 * from the edit text and its input layout. The before-change and on-change hooks do nothing.
 */
package selsano.view.utils.extensions;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.w;
import androidx.lifecycle.y_2;

import com.google.android.material.textfield.TextInputLayout;

import coroutines.CoroutineLauncher;

public final class TextInputWatcher implements TextWatcher {

	public final y_2 scope;

	public final AppCompatEditText editText;

	public final TextInputLayout inputLayout;

	public TextInputWatcher(AppCompatEditText editText, y_2 scope, TextInputLayout inputLayout) {
		this.scope = scope;
		this.editText = editText;
		this.inputLayout = inputLayout;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		y_2 holder = this.scope;
		TextInputLayout inputLayout = this.inputLayout;
		AppCompatEditText editText = this.editText;
		// The Editable is not passed along; the block gets editText itself. Each edit starts a
		// separate launch, and nothing in this class cancels an earlier one.
		w block = new w(editText, inputLayout, null, 26);
		CoroutineLauncher.launch(holder, null, null, block, 3);
	}
}
