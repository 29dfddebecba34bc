/*
 * Parcelable holder for a code word whose validity is judged against a five-to-twenty-letter
 * pattern.
 */
package kz.landavo.starbanking.ui.widgets.codeword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.common.utils.ValidationUtil

@Parcelize
data class CodeWordDvo(val value: String) : Parcelable {

    fun isValid() = ValidationUtil.validate(value, "^[A-Za-z]{5,20}$")

}
