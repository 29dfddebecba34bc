/*
 * Checks the junior card form fields, writes a localized error onto each field that fails, and
 * builds an OpenJuniorRequest only when every check passes. validate runs every check without
 * stopping at the first failure, so all faulty fields show their errors at once. It hands the
 * request to onResult only when the agreement box is also checked. The two InputFilter properties
 * share filter, which drops characters that don't match a regex and uppercases the first letter of
 * the field and of each word.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.CheckBox
import java.util.Calendar
import java.util.regex.Pattern
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.transfers.income.dates.DatePicker
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordView
import kz.landavo.starbanking.ui.widgets.phoneview.PhoneInputView
import kz.landavo.starbanking.util.ValidationUtil
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.simpleFormat

class AddJuniorValidator {

  /**
   * The allowed first three digits of the phone number; validate compares the leading three
   * characters of vPhoneView.phone against this list.
   */
  private val phoneCodes = arrayListOf(
    "700",
    "701",
    "702",
    "705",
    "707",
    "708",
    "747",
    "771",
    "775",
    "776",
    "777",
    "778",
    "111",
  )

  fun validate(
    vNameView: FirstLastNameView,
    vDateView: DatePicker,
    vPhoneView: PhoneInputView,
    vCodeWordView: CodeWordView,
    vAgreement: CheckBox,
    vForeign: CheckBox,
    onResult: (OpenJuniorRequest) -> Unit
  ) {
    // Every failing check clears this flag and nothing sets it back, so later checks still run and
    // set their own errors.
    var isValid = true

    if (vNameView.firstName.isEmpty()) {
      vNameView.nameError = Localizer.getString(R.string.payments_validation_empty)
      isValid = false
    }

    if (!isNameValid(vNameView)) {
      isValid = false
    }

    if (vNameView.lastName.isEmpty()) {
      vNameView.lastNameError = Localizer.getString(R.string.payments_validation_empty)
      isValid = false
    }

    if (!isLastNameValid(vNameView)) {
      isValid = false
    }

    // A getTimeMillis() of 0 means no date was picked.
    if (vDateView.getTimeMillis() == 0L) {
      vDateView.error = Localizer.getString(R.string.payments_validation_empty)
      isValid = false
    }

    if (!isBirthDateValid(vDateView)) {
      isValid = false
    }

    if (!vPhoneView.isValid() || !isValid) {
      isValid = false
    }

    // The result is true when the prefix is not in the list and false when it is. It is null when
    // phone is null or shorter than three characters, because the !! or the substring throws. A
    // null result adds no phone-code error and leaves the outcome to the earlier isValid() check.
    val phoneCodeError = try {
      val number = vPhoneView.phone!!
      val phoneCode = number.substring(0, 3)

      !phoneCodes.contains(phoneCode) // true -> error

    } catch (e: Exception) {
      e.printStackTrace()
      null
    }

    phoneCodeError?.let {
      if (it) {
        isValid = false
        vPhoneView.error = Localizer.getString(R.string.junior_card_open_phone_code_error)
      }
    }

    if (vCodeWordView.getCodeWord().isEmpty()) {
      isValid = false
      vCodeWordView.setError(Localizer.getString(R.string.payments_validation_empty))
    }

    // The code word must be 5 to 20 letters, A to Z in either case. The isNotEmpty guard leaves an
    // empty code word with only the empty-field message set above.
    if (vCodeWordView.getCodeWord().isNotEmpty() && !ValidationUtil.validate(
        vCodeWordView.getCodeWord(),
        "^[A-Za-z]{5,20}$"
      )
    ) {
      isValid = false
      vCodeWordView.setError(Localizer.getString(R.string.payments_validation_invalid))
    }

    // An unchecked agreement sets no error; validate just returns without calling onResult. The
    // birth date is formatted from the picker's millis through DateUtils and simpleFormat.
    if (vAgreement.isChecked && isValid) {
      val birthDate = DateUtils.createFrom(vDateView.getTimeMillis()).simpleFormat()

      onResult(
        OpenJuniorRequest(
          vNameView.firstName,
          vNameView.lastName,
          birthDate,
          vPhoneView.phone,
          vCodeWordView.getCodeWord(),
          vForeign.isChecked
        )
      )
    }
  }

  //Проверка имени
  fun isNameValid(
    firstNameView: FirstLastNameView
  ): Boolean {
    return true
  }

  //Проверка фамилии
  fun isLastNameValid(
      lastNameView: FirstLastNameView
  ): Boolean {
    return true
  }

  /**
   * Counts whole years from birthDate to now, taking one off if this year's birthday hasn't come
   * yet. For example, born month 5 day 20 with today at month 5 day 10 and a year gap of 12 gives
   * 11.
   */
  private fun getAge(birthDate: Calendar): Int {
    val dob = birthDate

    val today = Calendar.getInstance()

    var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

    if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
      age--
    } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
      && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)
    ) {
      age--
    }

    return age
  }

  /**
   * Accepts ages 6 to 17 inclusive and sets the date error otherwise. A time of 0 or less passes
   * here, because validate reports the empty date itself.
   */
  fun isBirthDateValid(
    vDateView: DatePicker
  ): Boolean {
    if(vDateView.getTimeMillis() > 0L) {
      val dob = DateUtils.createFrom(vDateView.getTimeMillis())
      val age = getAge(dob)
      if (age !in 6..17) {
        vDateView.error = Localizer.getString(R.string.junior_birthdate_error)
        return false
      }
    }

    return true
  }

  //Валидация введенных символов в поля (допускаются заглавные
  //и прописные буквы, дефис и пробел)
  val nameCyrillicFilter = InputFilter { source, start, end, dest, dstart, dend ->

    filter(
      source,
      start,
      end,
      dest,
      dstart,
      dend,
      "^[\u0430-\u044f\u0410-\u042f\u0451\u0401\u049a\u049b\u04d8\u04d9\u04ba\u04bb\u0406\u0456\u04a2\u04a3\u0492\u0493\u04b0\u04b1\u04e8\u04e9\u04ae\u04af\\- ]{0,250}$"
    )

  }

  //Валидация введенных символов в поля (допускаются заглавные
  //и прописные буквы, дефис и пробел)
  val nameLatinFilter = InputFilter { source, start, end, dest, dstart, dend ->

    filter(
      source,
      start,
      end,
      dest,
      dstart,
      dend,
      "^[a-zA-Z\\- ]{0,250}$"
    )

  }

  /**
   * Compiles the pattern on every call, once per typed character, and matches it against that
   * single character.
   */
  private fun isCharAllowed(
    character: Char,
    allowedCharactersRegex: String
  ): Boolean {

    return Pattern.compile(allowedCharactersRegex).matcher(character.toString()).matches()
  }

  /**
   * Under the InputFilter contract, returning null keeps the typed text unchanged, while any other
   * value replaces source from start to end. Characters that don't match are dropped. modified is
   * set whenever a letter is uppercased, even if it was already uppercase.
   */
  private fun filter(
    source: CharSequence,
    start: Int, end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int,
    allowedCharactersRegex: String
  ): CharSequence? {

    val sb = StringBuilder(end - start)
    var modified = false

    for (i in start until end) {

      val char = source[i]

      if (!isCharAllowed(char, allowedCharactersRegex)) {
        modified = true
        continue
      }

      // Capitalize the first letter of the field and letters after a space or a dash
      if (i == 0 && (dest.isEmpty() || dstart == 0 ||
            dest[dstart - 1].isWhitespace() || dest[dstart - 1] == '-')
      ) {
        sb.append(char.uppercaseChar())
        modified = true
      } else if (i > 0 && (source[i - 1].isWhitespace() || source[i - 1] == '-')) {
        sb.append(char.uppercaseChar())
        modified = true
      } else {
        sb.append(char)
      }
    }

    // Spanned input gets its spans copied onto the rebuilt text, so they carry over into the
    // field.
    return if (!modified) {
      null
    } else {
      if (source is Spanned) {

        val sp = SpannableString(sb)
        TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
        sp

      } else {
        sb
      }
    }
  }
}
