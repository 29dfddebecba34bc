/*
 * Inflates a phone entry layout and binds it to a PhoneInputViewModel obtained from vmCreator.
 * With the hosting activity as lifecycle owner, it pushes the model's phone into the edit field
 * and the model's validation messages into the error view. Text edits and taps on the contacts
 * button go back to the model, and detaching the view disposes the model's subscriptions.
 */
package kz.landavo.starbanking.ui.widgets.phoneview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.PhoneTextInputEditText
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.obtainStyledAttributes

/**
 * Простой ввод номера телефона.
 */
class PhoneInputView @JvmOverloads
constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), StrongVmViewExt<PhoneInputViewModel> {

    // These getters call findViewById on every access, so they resolve only after init has
    // inflated the layout into this view.
    private val vPhone: PhoneTextInputEditText get() = findViewById(R.id.phone_view_phone_edit)
    private val vOpenContact: IconView get() = findViewById(R.id.phone_view_open_contact)
    private val vHint: TextView get() = findViewById(R.id.phone_view_hint)
    private val vError: ErrorTextView get() = findViewById(R.id.phone_view_error)

    private val validator = PhoneInputValidator()

    init {
        LayoutInflater.from(context).inflate(R.layout.phone_input_view, this, true)
        val styleable = R.styleable.PhoneInputView
        attrs.obtainStyledAttributes(context, styleable) {
            vHint.text = it.getStringLocalized(R.styleable.PhoneInputView_pivHint)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindVmActions()

        // Observers are registered only when both an activity and a view model are present;
        // otherwise none are attached.
        activity?.let { act ->
            vm?.let {
                with(it) {
                    progress.observe(act, PhoneInputProgressObserver())
                    phone.observe(act, Observer { res ->
                        res ?: return@Observer
                        vPhone.setText(res)
                    })
                    validation.observe(act, Observer { res ->
                        res ?: return@Observer
                        // Every validation update replaces the error text, including the loading
                        // state that onPhoneChanged sets on each edit.
                        this@PhoneInputView.error = res.message(context)
                    })
                }
            }
        }

        vOpenContact.setOnClickListener {
            vm?.openContacts()
        }

        vPhone.addTextWatcher {
            vm?.onPhoneChanged(it.toString())
        }
    }

    override fun onDetachedFromWindow() {
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    // Returns the last ten digits of the field. It returns an empty string when the field has ten
    // or fewer digits or when there is no view model.
    var phone : String
        get() = vm?.getValidPhone(vPhone.text.toString()).orEmpty()
        set(value) { vPhone.setText(value) }

    var error: String
        get() = vError.error
        set(value) { vError.error = value }

    // The non-null assertion throws if validation has never been set; onPhoneChanged sets it on
    // each edit.
    fun isValid(): Boolean =
        validator.validate(vError, vm?.isPhoneValid(vPhone.text.toString()) ?: false, vm?.validation?.value!!)

    override val viewModelProvider get() =
        vmCreator(PhoneInputViewModel::class)
}
