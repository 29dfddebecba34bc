/*
 * Checks the three form fields and sets an error on each one that fails. It calls block with the
 * field texts only when every check passes, so all errors show at once.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.card

import android.widget.EditText
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer
import java.util.regex.Pattern

class RegisterCardValidator {

/**
 * The * also matches an empty string, so empty names are caught only by the blank checks.
 */
private val pattern = Pattern.compile("^[a-zA-Z]*$")

fun validate(
    vFirstName: EditText,
    vLastName: EditText,
    vCodeWord: EditText,
    block: (String, String, String) -> Unit,
) {
    val firstName = vFirstName.text.toString()
    val lastName = vLastName.text.toString()
    val codeWord = vCodeWord.text.toString()

    var valid = true

    if (firstName.isBlank()) {
        vFirstName.error = "Поле не может быть пустым"
        valid = false
    }
    // A name of only spaces fails both checks, and this later error replaces the empty-field one.
    // A Cyrillic name gets only this error.
    if (!pattern.toRegex().matches(firstName)) {
        vFirstName.error = Localizer.getString(R.string.not_client_first_name_latin)
        valid = false
    }

    if (lastName.isBlank()) {
        vLastName.error = "Поле не может быть пустым"
        valid = false
    }
    if (!pattern.toRegex().matches(lastName)) {
        vLastName.error = Localizer.getString(R.string.not_client_last_name_latin)
        valid = false
    }

    // The code word is checked only for being non-blank; it may contain any characters.
    if (codeWord.isBlank()) {
        vCodeWord.error = "Поле не может быть пустым"
        valid = false
    }

    if (!valid) return
    block(firstName, lastName, codeWord)
}
}
