/*
 * A card-style picker that shows one selected KNP and reports it through onKnpSelected. On attach
 * it observes the view model's progress, selection and list LiveData against the host activity: a
 * spinner replaces the label while loading, each selection updates the label and fires the
 * callback, and each new list decides whether the widget is shown at all. Callers supply
 * setDirection and setTaxPayerType, and the list loads only after both are known. Tapping the card
 * asks the view model to open the dropdown just below this widget. Observers are removed and the
 * view model is disposed on detach.
 */
package kz.landavo.starbanking.ui.widgets.pickers.knp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class KnpsPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StrongVmViewExt<KnpsPickerViewModel> {

    override val viewModelProvider by lazy { vmCreator(KnpsPickerViewModel::class) }

    private val vCard: CardView get() = findViewById(R.id.include_knp_picker_card)
    private val vName: TextView get() = findViewById(R.id.include_knp_picker_name)
    private val vNameContainer: RelativeLayout get() = findViewById(R.id.include_knp_picker_name_container)
    private val vHint: TextView get() = findViewById(R.id.include_kbe_picker_hint)
    private val vOpenIcon: AppCompatImageView get() = findViewById(R.id.include_knp_picker_open_icon)
    private val vProgress: ProgressView get() = findViewById(R.id.include_knp_picker_progress)


    /**
     * Runs after the label update for each non-null selectedKnp emission, including the empty
     * initial one.
     */
    var onKnpSelected: (KnpItemDvo?) -> Unit = {}

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.include_knp_picker, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindVmActions()

        // Resets the label on every attach. The selectedKnp observer overwrites it once it
        // delivers the current value.
        vName.text = Localizer.getString(R.string.shared_select)

        // Starts in the loading state. The progress observer delivers the view model's current
        // value once the activity is active, and that clears it.
        showProgress(true)

        // Passes the widget's on-screen y plus 8 converted by px, so the dropdown opens a little
        // below this view.
        setOnClickListener { vm?.onOpenKnpListClicked(getAbsolutePostion().y + 8.px(context)) }

        activity?.apply {
            vm?.progress?.observe(this) {
                // Null emissions are ignored, so a null value never hides the spinner.
                it ?: return@observe

                showProgress(it)
            }
            vm?.selectedKnp?.observe(this) {
                it ?: return@observe

                vName.text = it.ifNull?.title ?: Localizer.getString(R.string.shared_select)

                onKnpSelected(it.ifNull)
            }
            vm?.knps?.observe(this) {
                it ?: return@observe

                updateKnpVisibility()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Each attach registers new observers on the activity, so they must be removed here.
        // Otherwise repeated attach and detach would stack duplicate observers.
        activity?.let {
            vm?.progress?.removeObservers(it)
            vm?.selectedKnp?.removeObservers(it)
            vm?.knps?.removeObservers(it)
        }
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    /**
     * Returns an empty Optional when there is no view model or no value yet.
     */
    fun getSelectedKnp(): Optional<KnpItemDvo> = vm?.selectedKnp?.value ?: Optional.empty()

    /**
     * The content is made INVISIBLE rather than GONE, so it keeps its space while the spinner
     * shows.
     */
    private fun showProgress(show: Boolean) {
        vProgress.visible(show, View.GONE)
        vName.visible(!show, View.INVISIBLE)
        vOpenIcon.visible(!show, View.INVISIBLE)
        vHint.visible(!show, View.INVISIBLE)
        vNameContainer.visible(!show, View.INVISIBLE)
    }

    fun setDirection(direction: String) {
        vm?.onSelectDirection(direction)
    }

    fun setTaxPayerType(taxPayerType: Int) {
        vm?.onSelectTaxPayerType(taxPayerType)
    }

    private fun updateKnpVisibility() {
        // The whole widget becomes GONE unless there are at least two choices. With zero or one
        // KNP there is nothing to pick.
        visible(this.getKnpList().size > 1, View.GONE)
    }

    /**
     * Items that are not KnpItemDvo are dropped. A missing view model or list yields an empty
     * list.
     */
    fun getKnpList() = vm?.knps?.value?.mapNotNull { it as? KnpItemDvo } ?: listOf()

    /**
     * Routes every click listener, including the one set on attach, to the inner card instead of
     * the frame.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        vCard.setOnClickListener(l)
    }
}
