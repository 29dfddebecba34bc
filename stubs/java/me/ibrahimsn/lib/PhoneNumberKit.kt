/*
 * Stand-in for PhoneNumberKit (me.ibrahimsn:PhoneNumberKit, JitPack only; of it only BuildConfig is in the sources),
 * on the served libphonenumber. attachToInput makes the field a phone field that holds an international number:
 * "+" and the digits typed (only the country's code when the digits are wiped), kept formatted with its groups split
 * by spaces (e.g. "+7 701 234 5678"). Attaching leaves the field's text as it is (its owner may watch it already).
 */
package me.ibrahimsn.lib

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.lang.ref.WeakReference
import java.util.Locale

class PhoneNumberKit(context: Context) {

    private val util = PhoneNumberUtil.getInstance()
    private var input: WeakReference<EditText>? = null
    private var country: String? = null

    /** countryNameCode: the region whose code an empty field starts with (and the formatting region), e.g. "KZ". */
    fun attachToInput(input: AppCompatEditText, countryNameCode: String) {
        val region = countryNameCode.uppercase(Locale.ROOT)
        val prefix = "+" + util.getCountryCodeForRegion(region)
        this.input = WeakReference(input)
        country = region
        if (input.inputType and InputType.TYPE_MASK_CLASS != InputType.TYPE_CLASS_PHONE) input.inputType = InputType.TYPE_CLASS_PHONE
        input.addTextChangedListener(object : TextWatcher {
            private var formatting = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val formatted = format(s.toString(), prefix, region)
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }

    /** Whether the attached field holds a valid number. */
    fun isValid(): Boolean = validate(input?.get()?.text?.toString(), country)

    fun validate(number: String?, default: String?): Boolean =
        parsePhoneNumber(number, default)?.let { util.isValidNumber(it) } ?: false

    /** null when the number cannot be read; without a region the number is read as international (its code first). */
    fun parsePhoneNumber(number: String?, defaultRegion: String?): Phonenumber.PhoneNumber? =
        number?.let {
            try {
                if (defaultRegion == null && !it.trimStart().startsWith("+")) util.parse("+$it", null)
                else util.parse(it, defaultRegion?.uppercase(Locale.ROOT))
            } catch (e: NumberParseException) {
                null
            }
        }

    private fun format(text: String, prefix: String, region: String): String {
        val digits = text.filter { it.isDigit() }
        val number = if (digits.isEmpty()) prefix else "+$digits"
        val formatter = util.getAsYouTypeFormatter(region)
        var formatted = number
        number.forEach { formatted = formatter.inputDigit(it) }
        return formatted.replace('-', ' ')
    }
}
