/*
 * Edit row for an accelerator whose setting is chosen with two linked spinners: a list of
 * dropdowns and the values of the chosen dropdown. It reads and changes the
 * AcceleratorDropdownTypeDvo held by the base view. Plus and minus, through onChange(Boolean),
 * move the step along allSteps. The first spinner swaps the selected dropdown and the second sets
 * its value. Changes are passed on through onChange with the whole item, and buildOptions shows
 * spinners only once selected is set.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.Spinner
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

class AcceleratorDropdownTypeView(context: Context) : AcceleratorEditTypeView(context) {

    /**
     * Null whenever the base item is another dvo type; the methods then do nothing or fall back to
     * defaults.
     */
    private val dvo: AcceleratorDropdownTypeDvo?
        get() = dvoItem as? AcceleratorDropdownTypeDvo

    override fun setValue() {
        vValue.text = dvo?.step?.value ?: Localizer.getString(R.string.shared_no)
    }

    override fun setPlusMinusState() {
        // Plus stays enabled while no step is chosen; otherwise only while a next step exists,
        // e.g. allSteps [a, b] with step b gives index 2, getOrNull null, so plus is disabled.
        vPlus.isEnabled = dvo?.step?.let {
            dvo!!.allSteps.indexOf(it).inc().let { dvo!!.allSteps.getOrNull(it) } != null
        } ?: true
        vMinus.isEnabled = dvo?.step != null
    }

    override fun updateHints() {
        dvo ?: return
        // Shows the chosen dropdown as "name: value", with an empty value part when no value is
        // picked.
        vSelectedHint.text = dvo?.selected?.let { "${it.name}: ${it.value?.value ?: ""}" } ?: ""
        vHint.text = dvo?.hint
        // The hint and the summary hint never show together: focused shows the hint, unfocused the
        // summary, and both hide with no selection.
        vHint.visibility =
            if (dvo?.selected != null && dvo!!.focused) VISIBLE else GONE
        vSelectedHint.visibility =
            if (dvo?.selected != null && !dvo!!.focused) VISIBLE else GONE
    }

    override fun buildOptions() {
        vOptions.visibility = VISIBLE
        vOptions.removeAllViews()
        updateHints()
        // Without a selected dropdown the panel stays visible but empty, since it was cleared
        // above.
        val selected = dvo?.selected ?: return
        val dropdowns = dvo?.dropdowns ?: emptyList()

        val view =
            LayoutInflater.from(vOptions.context)
                .inflate(R.layout.fragment_accelerator_option_dropdown, vOptions, false)
        view.findViewById<Spinner>(R.id.fragment_accelerator_option_edit_input).apply {
            adapter = object :
                ArrayAdapter<AcceleratorDropdownTypeDvo.Dropdown>(context, 0, dropdowns) {
                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    return LayoutInflater.from(context)
                        .inflate(
                            android.R.layout.simple_spinner_dropdown_item,
                            parent, false
                        )
                        .apply {
                            (this as? CheckedTextView)?.text = dropdowns[position].name
                        }
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    return LayoutInflater.from(context)
                        .inflate(
                            android.R.layout.simple_spinner_dropdown_item,
                            parent, false
                        )
                        .apply {
                            (this as? CheckedTextView)?.text = dropdowns[position].name
                        }
                }
            }

            // Preselects the stored dropdown; the listener is attached only in the posted block
            // below, after this call.
            setSelection(dropdowns.indexOf(selected))

            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        dvo?.let {
                            // Picking another dropdown resets that dropdown's value to its first
                            // entry before the base view is notified with the whole item.
                            it.selected = dropdowns[position].apply {
                                value = values.firstOrNull()
                            }
                            onChange(dvoItem ?: return@let)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }

        view.findViewById<Spinner>(R.id.fragment_accelerator_option_edit_title).apply {
            // Lists the values of the dropdown that was selected when the panel was built.
            adapter = object : ArrayAdapter<AcceleratorDropdownTypeDvo.DropdownValue>(context, 0, selected.values) {
                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    return LayoutInflater.from(context)
                        .inflate(
                            android.R.layout.simple_spinner_dropdown_item,
                            parent, false
                        )
                        .apply {
                            (this as? CheckedTextView)?.text = selected.values[position].value
                        }
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    return LayoutInflater.from(context)
                        .inflate(
                            android.R.layout.simple_spinner_dropdown_item,
                            parent, false
                        )
                        .apply {
                            (this as? CheckedTextView)?.text = selected.values[position].value
                        }
                }
            }

            setSelection(selected.values.indexOf(selected.value))

            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        dvo?.let {
                            // Only updates the chosen value and the hints; unlike the first
                            // spinner it does not call onChange.
                            selected.value = selected.values[position]
                            updateHints()
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }

        vOptions.addView(view)
    }

    /**
     * Handles plus (add = true) and minus, and always marks the item focused first. The first plus
     * on an item with no selection picks the first step, dropdown and value; later presses move
     * the step one place in allSteps.
     */
    override fun onChange(add: Boolean) {
        dvo ?: return
        dvo!!.focused = true
        if (add && dvo!!.selected == null) {
            dvo!!.step = dvo!!.allSteps.firstOrNull()
            dvo!!.selected = dvo!!.dropdowns.firstOrNull()?.apply {
                value = values.firstOrNull()
            }
            onChange(dvo!!)
            return
        }

        if (add) {
            // getOrNull turns running past the end into null, e.g. steps [a, b, c] at c gives
            // index 3, so null. With step null, indexOf is -1, so plus lands on index 0.
            dvo!!.step = dvo!!.allSteps.indexOf(dvo!!.step).inc().let { dvo!!.allSteps.getOrNull(it) }
        } else {
            dvo!!.step = dvo!!.allSteps.indexOf(dvo!!.step).dec().let { dvo!!.allSteps.getOrNull(it) }
            // Stepping below the first step (index -1) clears the selection and focus, returning
            // the item to unset.
            if (dvo!!.step == null) {
                dvo!!.selected = null
                dvo!!.focused = false
            }
        }

        // Reports the updated item through the base view's onChange overload.
        onChange(dvo!!)
    }
}
