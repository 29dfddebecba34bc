/*
 * Shows the card-registration form: first and last name fields forced to upper case, a code word
 * field, and a holder line that mirrors the two names as they change. The host must call bind
 * before the continue or info button is tapped, because those handlers call vm(). bind stores the
 * view-model supplier and observes the view-model's progress and prefilled names. Tapping
 * continue, or pressing enter on the code word, runs the validator. Only input that passes the
 * validator reaches onRegCard.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.card

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.setOnEnterKeyListener
import kz.landavo.starbanking.utils.extension.visible

class IdentifyOpenCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

/**
 * Runs before validator below is assigned, since Kotlin initializes members in declaration order.
 * The listeners set here use validator only when they are later invoked.
 */
init {
    View.inflate(context, R.layout.identify_open_card_view, this)
    // TextView applies its InputFilters to setText as well, so names prefilled from the view-model
    // are also upper-cased.
    vFirstName.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    vLastName.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    setListeners()
    addTextWatchers()
}

private lateinit var vm: () -> IdentifyOpenCardViewModel

/**
 * Each of these getters calls findViewById on every access, so they resolve only after the inflate
 * in init has run.
 */
private val vHolder
    get() = findViewById<AppCompatTextView>(R.id.identify_open_card_holder)
private val vFirstName
    get() = findViewById<AppCompatEditText>(R.id.identify_open_card_holder_first_name)
private val vLastName
    get() = findViewById<AppCompatEditText>(R.id.identify_open_card_holder_last_name)
private val vCodeWord
    get() = findViewById<AppCompatEditText>(R.id.identify_open_card_code_word)
private val vInfo
    get() = findViewById<AppCompatImageView>(R.id.identify_open_card_code_word_info)
private val vContinue
    get() = findViewById<AppCompatButton>(R.id.identify_open_card_continue)
private val vProgress
    get() = findViewById<FullProgressView>(R.id.identify_open_card_progress_dialog)

private val validator = RegisterCardValidator()

private fun addTextWatchers() {
    vFirstName.addTextWatcher {
        onHolderChanged()
    }
    vLastName.addTextWatcher {
        onHolderChanged()
    }
    vCodeWord.setOnEnterKeyListener {
        vCodeWord.closeKeyboard()
        onNextClick()
        false
    }
}

private fun onHolderChanged() {
    val firstName = vFirstName.text.toString()
    val lastName = vLastName.text.toString()
    updateHolder(firstName, lastName)
}

/**
 * Always inserts one space, even when a part is empty: IVAN and PETROV give "IVAN PETROV", and an
 * empty first name gives " PETROV".
 */
private fun updateHolder(firstName: String, lastName: String) {
    vHolder.text = StringBuilder().apply {
        append(firstName)
        append(" ")
        append(lastName)
    }
}

fun bind(
    target: StrongFragment, vm: () -> IdentifyOpenCardViewModel
) {
    this.vm = vm
    // The supplier is called once here only to attach observers with target as lifecycle owner.
    // The click handlers call it again each time they fire.
    val vm = vm()
    vm.progress.observe(target) {
        if (it == null) return@observe
        vProgress.visible(it, View.GONE)
    }
    vm.firstNameLive.observe(target) {
        if (it == null) return@observe
        vFirstName.setText(it)
    }
    vm.lastNameLive.observe(target) {
        if (it == null) return@observe
        vLastName.setText(it)
    }
}

private fun setListeners() {
    vContinue.setOnClickListener { onNextClick() }
    vInfo.setOnClickListener { vm().onCodeWordInfoClick() }
}

private fun onNextClick() {
    validator.validate(vFirstName, vLastName, vCodeWord) { firstName, lastName, codeWord ->
        vm().onRegCard(firstName, lastName, codeWord)
    }
}
}
