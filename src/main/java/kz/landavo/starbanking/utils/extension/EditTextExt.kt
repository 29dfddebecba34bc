/*
 * Adds a TextWatcher that passes the finished text as a String after every edit, with empty
 * before- and on-change callbacks.
 */
package kz.landavo.starbanking.utils.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Every call adds another watcher, so two calls run both lambdas.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

}
