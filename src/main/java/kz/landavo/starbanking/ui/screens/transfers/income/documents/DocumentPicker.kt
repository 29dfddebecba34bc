/*
 * A compound view where the user picks a document type from tabs, attaches a file and enters a
 * date and number, then validates the choice and packs it into a DocItemDvo. bind must run before
 * any tab or click callback, because those read the lateinit vm provider. Tab position 0 means no
 * document: the extra fields stay hidden, and validation passes once the user has clicked a tab.
 * isValid refuses until a tab click has marked the picker focused.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.google.android.material.tabs.TabLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.transfers.income.dates.DatePicker
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class DocumentPicker(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    /**
     * Stays false until the first onTabClick, so the automatic selection of the first added tab
     * does not mark the picker focused.
     */
    private var onTabSelectedFirstInit = false
    /**
     * Set only by activateTabs and never cleared.
     */
    private var focused = false

    /**
     * Holds a provider, so each callback asks for the current view model.
     */
    private lateinit var vm: () -> DocumentPickerViewModel

    private val vClear get() = findViewById<AppCompatImageView>(R.id.document_clear_btn)
    private val vTabs get() = findViewById<TabLayout>(R.id.document_tabs)
    private val vDocNameContainer get() = findViewById<LinearLayout>(R.id.document_name_container)
    private val vAttachBtn get() = findViewById<AppCompatTextView>(R.id.document_attach_btn)
    private val vDatePicker get() = findViewById<DatePicker>(R.id.document_date_picker)
    private val vDocNumber get() = findViewById<DocNumberInput>(R.id.document_number)
    private val vName get() = findViewById<AppCompatTextView>(R.id.document_file_name)
    private val vError get() = findViewById<ErrorTextView>(R.id.doc_picker_error)

    init {
        LayoutInflater.from(context).inflate(R.layout.document_picker, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        vTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselection counts as a click, so tapping the already selected first tab still
            // focuses the picker.
            override fun onTabReselected(tab: TabLayout.Tab?) { onTabClick() }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabClick()
                updateUi()
            }
        })
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        vAttachBtn.setOnClickListener { vm().onAttachClick() }
        vClear.setOnClickListener { vm().onClearClick() }
    }

    fun bind(target: StrongFragment, vm: () -> DocumentPickerViewModel) {
        this.vm = vm
        val model = vm()
        // TabLayout selects the first tab added to an empty layout, which fires onTabSelected
        // while onTabSelectedFirstInit is still false.
        model.tabs.observe(target, Observer { list ->
            if (list == null) return@Observer
            list.forEach { str ->
                vTabs.addTab(
                    vTabs.newTab()
                        .setContentDescription(str)
                        .setText(str)
                        .setTag(str)
                )
            }
        })
        model.fileName.observe(target, Observer<String> { text ->
            if (text == null) return@Observer
            vName.text = text

            // Position 0 is the no-document tab, so the attach button appears only off tab 0 while
            // no file name is set.
            val tabSelected = vTabs.selectedTabPosition != 0
            vDocNameContainer.visible(text.isNotEmpty())
            vAttachBtn.visible(text.isEmpty() && tabSelected)

            // A chosen file clears an earlier attach prompt set by isFilePicked.
            if (text.isNotEmpty()) {
                vError.setError("")
                vError.visible(false)
            }
        })
    }

    private fun onTabClick() {
        vError.setError("")
        // The first call only sets the flag; every later call runs activateTabs.
        if (onTabSelectedFirstInit) {
            activateTabs()
        }
        onTabSelectedFirstInit = true
    }

    /**
     * Runs on each selection. On tab 0 all document fields hide; elsewhere the name row or the
     * attach button shows, depending on the file name.
     */
    private fun updateUi() {
        val tabSelected = vTabs.selectedTabPosition != 0
        // a missing file name counts as not empty here
        val showFile = vm().fileName.value?.isEmpty() == true
        vDocNameContainer.visible(tabSelected && !showFile)
        vAttachBtn.visible(tabSelected && showFile)
        vDatePicker.visible(tabSelected)
        vDocNumber.visible(tabSelected)
    }

    fun getDocItem(): DocItemDvo {
        val num = vDocNumber.vNumber.text.toString()
        val type = docType()
        val date = DateUtils.createFrom(vDatePicker.getTimeMillis()).simpleFormat()
        // An empty number becomes "1" and a null path becomes an empty string; for example, tab 2
        // with a blank number gives INVOICE and "1".
        return DocItemDvo(type, date, num.ifEmpty { "1" }, vm().path ?: "")
    }

    fun isFilePicked(): Boolean {
        // Both null and empty fileName count as no file.
        val picked = !vm().fileName.value.isNullOrEmpty()
        if (!picked) vError.setError(Localizer.getString(R.string.income_transfer_attach_doc))
        return picked
    }

    fun isValid(): Boolean {
        // Before a user tab click nothing counts as chosen, even though tab 0 is already selected.
        if (!focused) {
            vError.setError(Localizer.getString(R.string.select_doc_type))
            return false
        }
        if (vTabs.selectedTabPosition == 0) return true
        // The checks short-circuit, so only the first failing part shows its error; a missing file
        // leaves the date and number errors unshown.
        return isFilePicked() && vDatePicker.isValid() && vDocNumber.isValid()
    }

    /**
     * Position 0, and any position past 2, gives EMPTY.
     */
    private fun docType(): String = when (vTabs.selectedTabPosition) {
        1 -> DocType.CONTRACT
        2 -> DocType.INVOICE
        else -> DocType.EMPTY
    }

    private fun activateTabs() {
        // Tabs are recolored only on the first activation.
        if (!focused) {
            vTabs.setTabTextColors(
                context.getColorCompat(R.color.textColorTab),
                context.getColorCompat(R.color.colorAccent))
            vTabs.setSelectedTabIndicatorColor(context.getColorCompat(R.color.colorAccent))
        }
        focused = true
    }
}
