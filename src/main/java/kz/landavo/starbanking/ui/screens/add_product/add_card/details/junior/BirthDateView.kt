/*
 * A compound view for typing a birth date as masked text, with an error label below it. Both
 * children are looked up with findViewById on every access, so the layout inflated in init must
 * contain both ids.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.decoro.DATE_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.decoro.onTextFormatted
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class BirthDateView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    View.inflate(context, R.layout.birth_date_view, this)
  }

  val vBirthDate: AppCompatEditText
    get() = findViewById(R.id.bdv_birth_date_edit)

  private val vBirthDateError: ErrorTextView
    get() = findViewById(R.id.bdv_birth_date_error)

  /**
   * Setting an empty string clears the shown message, which is what the formatter callback does.
   */
  var error: String
    get() = vBirthDateError.error
    set(value) {
      vBirthDateError.setError(value)
    }

  var birthDate: String
    get() = vBirthDate.text.toString()
    set(value) {
      vBirthDate.setText(value)
    }

  /**
   * The framework calls this after inflating from XML. It installs a MaskFormatWatcher built from
   * DATE_MASK on the edit text, and every reformatted input clears the error.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()

    val mask = MaskUtils.createSlotsFromMask(DATE_MASK, true)
    val maskImpl = MaskImpl(mask, true)
    val formatWatcher = MaskFormatWatcher(maskImpl)

    formatWatcher.installOn(vBirthDate)

    formatWatcher.onTextFormatted {
      error = ""
    }
  }


}
