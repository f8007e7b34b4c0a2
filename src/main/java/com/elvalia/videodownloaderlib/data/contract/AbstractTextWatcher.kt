package com.elvalia.videodownloaderlib.data.contract

import android.text.Editable
import android.text.TextWatcher

/**
 * Basic implementation of {@link TextWatcher}. Every callback is empty, so subclasses override only
 * the text events they need.
 */
abstract class AbstractTextWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
