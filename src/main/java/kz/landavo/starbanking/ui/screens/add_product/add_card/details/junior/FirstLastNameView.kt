/*
 * A compound view holding first and last name fields, each with its own error label.
 * AddJuniorValidator reads and writes it through the firstName, lastName and error properties.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.extension.addTextWatcher

class FirstLastNameView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Inflation must come before the watchers are added, because vNameEdit and vLastNameEdit find
   * their views with findViewById. These properties have no backing fields, so using them in init
   * before their declarations works.
   */
  init {
    orientation = VERTICAL
    View.inflate(context, R.layout.first_last_name_view, this)

    // Any edit clears that field's error, so a message set by validate goes away once the user
    // starts correcting the field.
    vNameEdit.addTextWatcher {
      nameError = ""
    }

    vLastNameEdit.addTextWatcher {
      lastNameError = ""
    }
  }


  //Views
  val vNameEdit: AppCompatEditText
    get() = findViewById(R.id.flnv_name_edit)

  private val vNameError: ErrorTextView
    get() = findViewById(R.id.flnv_name_error)

  val vLastNameEdit: AppCompatEditText
    get() = findViewById(R.id.flnv_last_name_edit)

  private val vLastNameError: ErrorTextView
    get() = findViewById(R.id.flnv_last_name_error)


  var nameError: String
    get() = vNameError.error
    set(value) {
      vNameError.setError(value)
    }

  var lastNameError: String
    get() = vLastNameError.error
    set(value) {
      vLastNameError.setError(value)
    }

  /**
   * Reads the edit's current text on each access rather than caching it.
   */
  var firstName: String
    get() = vNameEdit.text.toString()
    set(value) {
      vNameEdit.setText(value)
    }

  var lastName: String
    get() = vLastNameEdit.text.toString()
    set(value) {
      vLastNameEdit.setText(value)
    }
}
