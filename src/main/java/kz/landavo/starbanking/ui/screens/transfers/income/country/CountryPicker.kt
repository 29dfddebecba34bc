/*
 * Shows the chosen country in a clickable row with a progress indicator and an error line, all
 * driven by a CountryViewModel. bind must run before the row is clicked or getSelectedCountry is
 * called, because both call the vm provider, a lateinit that throws until it is set. After bind,
 * the view observes the view model's progress and selectedCountry and renders them. Clicking the
 * row hands control to the view model's pick flow.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CountryPicker(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr, 0) {

    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val vRoot: RelativeLayout get() = findViewById(R.id.country_picker_root)
    private val vName: AppCompatTextView get() = findViewById(R.id.country_picker_value)
    private val vError: ErrorTextView get() = findViewById(R.id.country_picker_error)
    private val vProgress: ProgressView get() = findViewById(R.id.country_picker_progress)

    var error: String
        get() = vError.error
        set(value) {
            vError.error = value
        }

    /**
     * Invoked on every use instead of being captured once.
     */
    private lateinit var vm: () -> CountryViewModel

    init {
        LayoutInflater.from(context).inflate(R.layout.country_picker, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        vRoot.setOnClickListener { vm().onCountryPickClick() }
    }

    fun bind(target: LifecycleOwner, vm: () -> CountryViewModel) {
        this.vm = vm

        vm().apply {
            progress.observe(target, Observer {
                if (it == null) {
                    return@Observer
                }

                vProgress.visible(it, View.GONE)
            })

            selectedCountry.observe(target, Observer {
                if (it == null) {
                    return@Observer
                }

                // When ifNull gives null, the row shows the localized choose prompt in gray
                // instead of a name; each emission also clears the error text.
                vName.text = it.ifNull?.name ?: (
                    Truss()
                        .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.gray)))
                        .append(Localizer.getString(R.string.shared_choose))
                        .popSpan()
                        .build()
                )

                this@CountryPicker.error = ""
            })
        }
    }

    /**
     * Falls back to an empty Optional when the LiveData has no value yet.
     */
    fun getSelectedCountry(): Optional<CountryDvo> = vm().selectedCountry.value ?: Optional.empty()
}
