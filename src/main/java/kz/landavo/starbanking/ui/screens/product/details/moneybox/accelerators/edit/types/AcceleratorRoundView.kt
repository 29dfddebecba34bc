/*
 * Shows a rounding setting as a three-entry spinner and reports the user's choice as an
 * AcceleratorEditRoundDvo. updateData stores the caller's object and syncs the icon, title and
 * spinner position. Spinner picks then write the matching step into that same object and pass it
 * to onChanged. An info icon shows or hides a localized description.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

class AcceleratorRoundView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Declared above the init block so that the list is already built when initView gives it to
     * the adapter. The entry order must match the position mapping in onItemSelected and
     * updateData.
     */
    private val spinnerList = arrayOf(
        Localizer.getString(R.string.shared_no),
        Localizer.getString(R.string.moneybox_accelerator_round_hundred_),
        Localizer.getString(R.string.moneybox_accelerator_round_thousand)
    )

    private lateinit var vIcon: ImageView
    private lateinit var vTitle: TextView
    private lateinit var vSpinner: Spinner
    private lateinit var vInfo: ImageView
    private lateinit var vDescription: TextView

    /**
     * updateData replaces this object, and the listener changes whichever instance is held here,
     * so the caller's own object sees the new value.
     */
    private var data: AcceleratorEditRoundDvo = AcceleratorEditRoundDvo()

    var onChanged: (AcceleratorEditRoundDvo) -> Unit = {}

    init {
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.fragment_accelerator_options_round, this, true)

        vIcon = view.findViewById(R.id.accelerator_edit_round_icon)
        vTitle = view.findViewById(R.id.accelerator_edit_round_title)
        vSpinner = view.findViewById(R.id.accelerator_edit_round_spinner)
        vInfo = view.findViewById(R.id.accelerator_edit_round_info)
        vDescription = view.findViewById(R.id.accelerator_edit_round_description)

        vDescription.text = Localizer.getString(R.string.moneybox_accelerator_round_description)

        vInfo.setOnClickListener {
            // Each tap flips the description between VISIBLE and GONE, so hiding it also frees its
            // layout space.
            vDescription.visibility = if (vDescription.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        val arrayAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnerList)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        vSpinner.adapter = arrayAdapter
        vSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions map to rounding steps: none, 100, 1000
                data.value = when (position) {
                    0 -> 0
                    1 -> 100
                    2 -> 1000
                    else -> { data.value }
                }

                onChanged.invoke(data)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    fun updateData(data: AcceleratorEditRoundDvo) {
        this.data = data

        // An iconId of -1 skips the call and leaves the image the view already shows.
        if (data.iconId != -1) vIcon.setImageResource(data.iconId)
        vTitle.text = data.title

        // Only 0, 100 and 1000 move the spinner. Any other value, such as 500, leaves the previous
        // position selected.
        when (data.value) {
            0 -> vSpinner.setSelection(0)
            100 -> vSpinner.setSelection(1)
            1000 -> vSpinner.setSelection(2)
        }
    }
}
