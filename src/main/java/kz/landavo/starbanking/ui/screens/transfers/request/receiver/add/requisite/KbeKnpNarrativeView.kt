/*
 * A compound view that collects a KNP code, a KBE code, a narrative text and a requirements
 * checkbox, and reports them to one listener as a KnpKbeNarrativeDvo. Every selection, keystroke,
 * checkbox toggle and setter call builds a fresh snapshot through postKnpKbeNarrative. The host
 * calls setDirection and setTaxPayerType, and both values are forwarded to the KNP picker, which
 * supplies the KNP list. Picker visibility changes only after both values are set. Error labels
 * appear only when validateUi is called, so posting a snapshot never reveals an error by itself.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbeDvo
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbesPickerView
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpsPickerView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class KbeKnpNarrativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StrongVmViewExt<KbeKnpNarrativeViewModel> {

    override val viewModelProvider: Pair<KClass<*>, () -> StrongViewModel>
        get() = vmCreator(KbeKnpNarrativeViewModel::class)

    /**
     * The empty string and -1 mark values that are not set yet, and the visibility updates skip
     * their work until both are set.
     */
    private var lastDirection: String = ""
    private var lastTaxPayerType: Int = -1

    /**
     * Each access looks the child up by id, so these getters only work after the layout is
     * inflated in init.
     */
    private val vKnpPicker: KnpsPickerView get() = findViewById(R.id.knp_picker)
    private val vKnpError: TextView get() = findViewById(R.id.knp_error)

    private val vKbePicker: KbesPickerView get() = findViewById(R.id.kbe_picker)
    private val vKbeError: TextView get() = findViewById(R.id.kbe_error)

    private val vNarrative: EditText get() = findViewById(R.id.narrative_edit)
    private val vRequirements: CheckBox get() = findViewById(R.id.requirements_checkbox)
    private val vRequirementsText: HtmlTextView get() = findViewById(R.id.requirements_text)

    init {
        // This inflation must come before the listeners below, because every view getter resolves
        // a child from this layout.
        View.inflate(context, R.layout.kbe_knp_narrative_picker_view, this)

        // A null selection returns without posting, so the listener keeps the last snapshot it
        // received.
        vKnpPicker.onKnpSelected = onKnpSelected@{
            if(it == null) {
                return@onKnpSelected
            }
            postKnpKbeNarrative()
        }
        vKbePicker.onKbeSelected = onKbeSelected@{
            if(it == null) {
                return@onKbeSelected
            }
            postKnpKbeNarrative()
        }

        // Each text change and each checkbox toggle posts a full snapshot, not just the field that
        // changed.
        vNarrative.addTextWatcher { postKnpKbeNarrative() }
        vRequirements.setOnCheckedChangeListener { _, _ -> postKnpKbeNarrative() }

        vRequirementsText.setText(Localizer.getString(R.string.transfer_add_requisite_requirement))
    }

    fun setDirection(direction: String) {
        this.lastDirection = direction
        // invalidateUi reads vKnpPicker.getKnpList(), so the picker gets the new direction first.
        vKnpPicker.setDirection(direction)
        invalidateUi()
    }

    /**
     * Forwarding to the picker first lets invalidateUi read a KNP list that already matches the
     * new tax payer type.
     */
    fun setTaxPayerType(taxPayerType: Int) {
        this.lastTaxPayerType = taxPayerType
        vKnpPicker.setTaxPayerType(taxPayerType)
        invalidateUi()
    }

    /**
     * Visibility is updated before the snapshot is posted. A snapshot is posted even when
     * direction or tax payer type is still unset.
     */
    private fun invalidateUi() {
        updateKbeVisibility()
        updateKnpVisibility()
        postKnpKbeNarrative()
    }

    /**
     * The KBE picker is shown only for direction "EXTERNAL" with tax payer type 1. For example,
     * "INTERNAL" with type 1 hides both the picker and its error label.
     */
    private fun updateKbeVisibility() {
        if(lastDirection.isNotEmpty() && lastTaxPayerType != -1) {
            val isShow = lastDirection == "EXTERNAL" && lastTaxPayerType == 1
            vKbePicker.visible(isShow, View.GONE)
            if(!isShow) {
                vKbeError.visible(false, View.GONE)
            }
        }
    }

    /**
     * The KNP picker is shown only when it offers at least two codes. With zero or one code it is
     * hidden, and isKnpValid treats KNP as valid.
     */
    private fun updateKnpVisibility() {
        if(lastDirection.isNotEmpty() && lastTaxPayerType != -1) {
            val isShow = vKnpPicker.getKnpList().size > 1
            vKnpPicker.visible(isShow, View.GONE)
            if(!isShow) {
                vKnpError.visible(false, View.GONE)
            }
        }
    }

    private fun postKnpKbeNarrative() {
        // An empty KNP list forces an empty code even if the picker still reports a selection.
        // Otherwise the selected code, or "" when nothing is selected, is used.
        var knpCode = if(vKnpPicker.getKnpList().isEmpty()) "" else {
            getSelectedKnp().ifNull?.code ?: ""
        }
        var kbeCode = getSelectedKbe().ifNull?.code ?: ""
        // The snapshot is valid only when KBE passes, KNP passes and the requirements box is
        // ticked.
        var isValid = isKbeValid() && isKnpValid() && vRequirements.isChecked
        onKnpKbeSelected(KnpKbeNarrativeDvo(
            knpCode = knpCode,
            kbeCode = kbeCode,
            narrative = vNarrative.text.toString(),
            isValid = isValid
        ))
    }

    /**
     * For example, a list of three codes with nothing selected is invalid, while a list of one
     * code passes without any selection.
     */
    private fun isKnpValid() : Boolean {
        if(vKnpPicker.getKnpList().size > 1) {
            return !getSelectedKnp().ifNull?.code.isNullOrEmpty()
        }
        return true
    }

    private fun isKbeValid() : Boolean {
        if(lastDirection == "EXTERNAL" && lastTaxPayerType == 1) {
            return !getSelectedKbe().ifNull?.code.isNullOrEmpty()
        }
        return true
    }

    /**
     * The default does nothing, so snapshots posted before a listener is registered are dropped.
     */
    private var onKnpKbeSelected : (KnpKbeNarrativeDvo) -> Unit = {}
    fun onKnpKbeChangedListener(onKnpKbeSelected: (KnpKbeNarrativeDvo) -> Unit) {
        this.onKnpKbeSelected = onKnpKbeSelected
    }

    /**
     * Each error label is shown when its check fails and hidden otherwise, reusing the same checks
     * that set isValid.
     */
    fun validateUi() {
        vKnpError.visible(!isKnpValid(), View.GONE)
        vKbeError.visible(!isKbeValid(), View.GONE)
    }

    private fun getSelectedKnp(): Optional<KnpItemDvo> = vKnpPicker.getSelectedKnp()

    private fun getSelectedKbe(): Optional<KbeDvo> = vKbePicker.getSelectedKbe()

}
