/*
 * Shows one moneybox accelerator type as a row: a value that plus and minus step through, and a
 * radio list of options that appears while the row is focused. show() stores the DVO and callback
 * and binds the views. Each tap changes the DVO in place (selected option, step, focused) and
 * passes it to the callback. The view does not refresh its value or buttons after a change; only
 * another show() call redraws them. Most methods do nothing unless the DVO is an
 * AcceleratorSingleChooseEditTypeDvo.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.AcceleratorEditTypeDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView
import kz.landavo.starbanking.utils.localizer.Localizer

@Suppress("LeakingThis")
open class AcceleratorEditTypeView(context: Context) : FrameLayout(context) {

    protected var dvoItem: AcceleratorEditTypeDvo? = null
    protected var onChange: (AcceleratorEditTypeDvo) -> Unit = {}

    /**
     * These getters call findViewById on every access and find nothing until init has inflated the
     * layout.
     */
    val vTitle: TextView get() = findViewById(R.id.fragment_accelerator_options_title)
    val vValue: TextView get() = findViewById(R.id.fragment_accelerator_options_value)
    val vSelectedHint: TextView get() = findViewById(R.id.fragment_accelerator_options_selected_hint)
    val vHint: TextView get() = findViewById(R.id.fragment_accelerator_options_hint)
    val vMinus: RoundedImageView get() = findViewById(R.id.fragment_accelerator_control_minus)
    val vPlus: RoundedImageView get() = findViewById(R.id.fragment_accelerator_control_plus)
    val vOptions: LinearLayout get() = findViewById(R.id.fragment_accelerator_options)

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.fragment_accelerator_options, this, false))
    }

    protected open fun setValue() {
        // Falls back to the shared "no" string when nothing is selected or the selected option has
        // no step.
        vValue.setText(getDvo()?.selected?.step?.value ?: Localizer.getString(R.string.shared_no))
    }

    protected open fun setPlusMinusState() {
        // Plus stays enabled only while a step follows the current one: with steps [a, b, c], at b
        // indexOf gives 1 and getOrNull(2) is c, but at c it is null. With no selection it stays
        // enabled, so the first tap can pick an option.
        vPlus.isEnabled = getDvo()?.selected?.let { it.allSteps.getOrNull(it.allSteps.indexOf(it.step) + 1) != null } ?: true
    }

    open fun show(dvoItem: AcceleratorEditTypeDvo, onChange: (AcceleratorEditTypeDvo) -> Unit) {
        this.dvoItem = dvoItem
        this.onChange = onChange

        vTitle.text = dvoItem.title
        setValue()

        vMinus.setOnClickListener { this.onChange(false) }
        vPlus.setOnClickListener { this.onChange(true) }

        updateHints()

        // A focused row unfocuses, an unselected row acts like plus, and a selected row gains
        // focus and shows its options.
        setOnClickListener {
            if (dvoItem.focused) {
                dvoItem.focused = false
                onChange(dvoItem)
                return@setOnClickListener
            }

            if (!dvoItem.isSelected()) {
                vPlus.callOnClick()
                return@setOnClickListener
            }

            dvoItem.focused = true
            vOptions.isVisible = true
            buildOptions()
            onChange(dvoItem)
        }
        setPlusMinusState()

        // Each bind starts with the options hidden and empty; they are rebuilt only for a
        // selected, focused item.
        vOptions.isVisible = false
        vOptions.removeAllViews()

        if (dvoItem.isSelected()) {
            vMinus.isEnabled = true

            if (dvoItem.focused) {
                buildOptions()
            }
        } else {
            vMinus.isEnabled = false
        }
    }

    open fun updateHints() {
        val dvo = getDvo() ?: return

        vHint.text = dvo.hint

        vSelectedHint.text = dvo.selected?.title ?: ""
        // The hint shows only while focused with a step; the chosen option's title shows only
        // while unfocused.
        vHint.isVisible = dvo.selected?.step != null && dvo.focused
        vSelectedHint.isVisible = dvo.selected != null && !dvo.focused
    }

    open fun buildOptions() {
        updateHints()

        vOptions.isVisible = true

        // Picking an option resets its step to that option's first step before notifying.
        fun onChangeOption(option: AcceleratorSingleChooseEditTypeDvo.Option) {
            getDvo()?.selected = option
            getDvo()?.selected?.step = getDvo()?.selected?.allSteps?.firstOrNull()

            onChange(getDvo() ?: return)
        }

        vOptions.removeAllViews()

        getDvo()?.options?.forEach { option ->
            vOptions.addView(DividerView(vOptions.context))

            val view = LayoutInflater.from(vOptions.context).inflate(R.layout.fragment_accelerator_option_single, vOptions, false)
            // isChecked is set before the listener is attached, so setting the initial state does
            // not trigger a selection.
            view.findViewById<RadioButton>(R.id.fragment_accelerator_option_single_check).isChecked = option.id == getDvo()?.selected?.id
            view.findViewById<RadioButton>(R.id.fragment_accelerator_option_single_check).setOnCheckedChangeListener { _, _ ->
                onChangeOption(option)
            }
            view.findViewById<TextView>(R.id.fragment_accelerator_option_single_title).text = option.title
            view.findViewById<TextView>(R.id.fragment_accelerator_option_single_subtitle).text = option.subTitle
            view.setOnClickListener {
                onChangeOption(option)
            }
            vOptions.addView(view)
        }
    }

    open fun onChange(add: Boolean) {
        val dvo = getDvo() ?: return
        dvo.focused = true
        if (add && dvo.selected == null) {
            dvo.selected = dvo.options.firstOrNull()
            dvo.selected?.step = dvo.selected?.allSteps?.firstOrNull()
            onChange(dvo)
            return
        }
        val dvoItem = dvo.selected ?: return
        if (add) {
            dvoItem.step = dvoItem.allSteps.getOrNull(dvoItem.allSteps.indexOf(dvoItem.step) + 1)
        } else {
            // Stepping down from the first step gives getOrNull(-1), which is null, so the
            // selection and focus are cleared.
            dvoItem.step = dvoItem.allSteps.getOrNull(dvoItem.allSteps.indexOf(dvoItem.step) - 1)
            if (dvoItem.step == null) {
                dvo.selected = null
                dvo.focused = false
            }
        }

        onChange(dvo)
    }

    /**
     * Returns null for any other DVO type, which makes the callers above return early.
     */
    private fun getDvo(): AcceleratorSingleChooseEditTypeDvo? {
        return dvoItem as? AcceleratorSingleChooseEditTypeDvo
    }
}
