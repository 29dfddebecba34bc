/*
 * Reformats an amount field as the user types and reports the parsed number. afterTextChanged
 * either collapses leading zeros or lets DecimalFormatter rewrite the text. It then parses the
 * text, clamps it to maxAmount and passes the value to textCallback; if parsing fails, it clears
 * the field and passes null. beforeTextChanged stores the prior text, which is used to skip
 * unchanged input and to restore rejected input.
 */
package kz.landavo.starbanking.ui.widgets

import android.text.Editable
import android.text.TextWatcher
import java.math.BigDecimal
import java.math.RoundingMode

open class AmountFormatter(
    val maxAmount: BigDecimal? = null,
    val decimal: Boolean = true,
    val decimalCount: Int = 2,
    private val textCallback: (Double?) -> Unit = {}
) : TextWatcher {

    val formatter = DecimalFormatter(decimal, decimalCount)
    private var beforeText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeText = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Every s.replace below notifies this watcher again, so the nested pass sees the rewritten
        // text, with beforeText holding the text from before that rewrite.
        if (s.isNotEmpty() && s.toString() != beforeText) {
            if (s.length > 1 && s.startsWith("0")) {
                // Strip or collapse leading zeros
                val str = s.toString()
                // Examples: "007" parses to 7, and its two zeros are dropped to give "7"; "00.5"
                // has num 0 and the dot at index 2, so it becomes "0.5"; "000" becomes "0"; "0.5"
                // matches no branch and stays.
                val num = str.replace(formatter.groupingSeparator.toString(), "").toDoubleOrNull()?.toInt() ?: 0
                if (num > 0) {
                    var index = -1
                    for (i in s.indices) {
                        if (s[i] != '0') {
                            index = i
                            break
                        }
                    }
                    s.replace(0, index, "")
                } else if (num == 0 && s.contains('.') && s.indexOf('.') > 1) {
                    s.replace(0, s.indexOf('.'), "0")
                } else if (num == 0 && str.length > 1 && !s.contains('.')) {
                    s.replace(0, str.length, "0")
                }
            } else {
                val text = formatter.formatText(s.toString())
                // A non-empty input that the formatter turns into empty text is rejected by
                // restoring beforeText.
                if (text.isEmpty() && s.isNotEmpty()) {
                    s.replace(0, s.length, beforeText)
                } else if (s.toString() != text) {
                    s.replace(0, s.length, text)
                }
            }
        }

        try {
            var num = s.toString().replace(" ", "").replace(".", ".").toDouble()
            // Clamp the input to the maximum amount
            if (maxAmount != null && BigDecimal.valueOf(num) > maxAmount) {
                // E.g. with maxAmount 999999999 and decimal on, typing 1000000000 rewrites the
                // field to the formatted 999999999.00 and reports 999999999.0.
                val text = formatter.formatText(
                    maxAmount.setScale(
                        if (decimal) {
                            2
                        } else {
                            0
                        }, RoundingMode.DOWN
                    ).toString()
                )
                if (s.toString() != text) {
                    s.replace(0, s.length, text)
                }
                num = maxAmount.setScale(if (decimal) 2 else 0, RoundingMode.DOWN).toDouble()
            }
            textCallback.invoke(num)
        } catch (e: Exception) {
            s.clear()
            textCallback.invoke(null)
        }
    }

    companion object {

        const val SCALE = 10
    }
}
