/*
 * Keeps regular expressions for phone numbers, Cyrillic names, code words, card and account
 * numbers, passwords and emails, tests a whole string against any of them, and checks digit
 * strings with the Luhn checksum.
 */
package kz.landavo.starbanking.common.utils

import java.util.regex.Pattern

object ValidationUtil {
  const val PHONE_NUMBER = "^\\+(7)[0-9]{10}$"
  const val PHONE_REMOVE_ALL = "[()\\s]+"
  const val PHONE_REMOVE_SCOPES = "[()]+"
  const val PHONE_NUMBER_SHORT = "^[0-9]{10}\$"
  const val CYRILLIC_NAME = "^[\u0430-\u044f\u0410-\u042f\u0451\u0401\u049a\u049b\u04d8\u04d9\u04ba\u04bb\u0406\u0456\u04a2\u04a3\u0492\u0493\u04b0\u04b1\u04e8\u04e9\u04ae\u04af\\- ]{0,250}$"
  const val CODEWORD = "^[A-Za-z]{5,20}\$"
  const val CREDIT_CARD = "^[0-9]{16}$"
  const val ACCOUNT_NUMBER = "^KZ[0-9A-Z]{18}$"
  const val PASSWORD = "^[A-Za-z0-9]{8,}\$"
  const val IIN = "^[0-9]{12}\$"
  const val EMAIL =
    "^[_A-Za-z0-9-._%+-\\+]+(\\.[_A-Za-z0-9-._%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
  const val PIN_CODE = "\\d{4}"
  const val CODEWORD_LETTERS = "^[A-Za-z]{1,}\$"
  const val CODEWORD_LATIN = "[a-zA-Z]+"

  const val NUMBER_AND_LETTERS = "[^A-Za-z0-9]"
  const val NUMBER_AND_LETTERS_AND_SPECIFIC_LETTERS = "[^A-Za-z0-9!@#$%^&*()_+ \\\\]"

  const val DOUBLE_VALUE = "[0-9]+(\\.[0-9]*)?"
  /**
   * matches() needs the entire text to fit, so unanchored patterns such as PIN_CODE still reject
   * extra characters.
   */
  fun validate(text: String?, regex: String?): Boolean {
    val pattern = Pattern.compile(regex)
    return pattern
      .matcher(text)
      .matches()
  }

  fun luhn(ccNumber: String): Boolean {
    var sum = 0
    var alternate = false
    for (i in ccNumber.length - 1 downTo 0) {
      var n = ccNumber.substring(i, i + 1).toInt()
      // The rightmost digit is not doubled; every second digit leftward is.
      if (alternate) {
        n *= 2
        if (n > 9) {
          // For 7, doubling gives 14, and 14 % 10 + 1 = 5, its digit sum.
          n = n % 10 + 1
        }
      }
      sum += n
      alternate = !alternate
    }
    // An empty string sums to 0 and passes.
    return sum % 10 == 0
  }
}
