/*
 * A picker widget that inflates a card layout, reads a hint and a view-model key from XML
 * attributes, and hands requisite loading and selection to RequisitesPickerViewModel. On attach it
 * binds view-model actions, shows a placeholder with progress, sends card taps to the view model,
 * observes progress and the selected requisite against the activity, then requests requisites.
 * Each selected value arrives as an Optional; every emission updates the name, subtitle and icon
 * and is passed to onRequisiteSelected. On detach the observers are removed and disposeAll is
 * called, so attach and detach work as a pair.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.obtainStyledAttributes

import timber.log.Timber

class RequisitesPickerView : FrameLayout, StrongVmViewExt<RequisitesPickerViewModel> {

	constructor(context: Context) : this(context, null)

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
		: super(context, attrs, defStyleAttr) {
		init(attrs)
	}

	/**
	 * Set from the ipvUniqueKey attribute during construction and exposed as viewModelPrefixKey.
	 */
	private var viewModelKey: String = ""

	override val viewModelPrefixKey get() = viewModelKey

	var onRequisiteSelected: (RequisiteItemDvo?) -> Unit = {}

	/**
	 * These views are looked up on every access rather than cached, so they only resolve after
	 * init has inflated the layout.
	 */
	private val vName get() = findViewById<TextView>(R.id.include_requisite_picker_name)
	private val vSubTitle get() = findViewById<TextView>(R.id.include_requisite_picker_subtitle)
	private val vPsysIcon get() = findViewById<AppCompatImageView>(R.id.include_requisite_picker_icon)
	private val vHint get() = findViewById<TextView>(R.id.include_requisite_picker_hint)
	private val vProgress get() = findViewById<ProgressView>(R.id.include_requisite_picker_progress)
	private val vOpenIcon get() = findViewById<AppCompatImageView>(R.id.include_requisite_picker_open_icon)
	private val vCard get() = findViewById<CardView>(R.id.include_requisite_picker_card)

	override val viewModelProvider get() =
		vmCreator(RequisitesPickerViewModel::class, RequisitesPickerViewModel.Factory())

	private fun init(attrs: AttributeSet?) {
		View.inflate(context, R.layout.include_requisite_picker, this)

		// The layout has to be inflated before this block, because vHint is found among the
		// inflated children.
		attrs.obtainStyledAttributes(context, R.styleable.RequisitesPickerView) {
			vHint.text = it.getStringLocalized(R.styleable.RequisitesPickerView_ipvHint)
			viewModelKey = it.getStringLocalized(R.styleable.RequisitesPickerView_ipvUniqueKey)
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		bindVmActions()

		vPsysIcon.visible(false)
		vName.text = Localizer.getString(R.string.shared_select)
		vSubTitle.text = "•••• ••••"
		showProgress(true)

		// Through the overridden setOnClickListener this listener lands on the inner card, so only
		// the card reacts to taps.
		setOnClickListener {
			onChooseRequisitesClicked(AddRequisiteLauncher())
		}

		// Observers are tied to the activity, not to this view, which is why onDetachedFromWindow
		// removes them explicitly; with no activity nothing is observed.
		activity?.let {
			vm?.apply {
				progress.observe(it) { status ->
					status ?: return@observe
					showProgress(status)
				}
				selectedRequisite.observe(it) { optional ->
					optional ?: return@observe

					val dvo = optional.ifNull
					val requisiteName = dvo?.name
					// A null dvo and a null name both fall back to the localized select text, and
					// a null accountCr falls back to the masked placeholder.
					vName.text = if (requisiteName == null) Localizer.getString(R.string.shared_select) else requisiteName
					vSubTitle.text = dvo?.accountCr ?: "•••• ••••"

					if (dvo?.psysIcon != null)
						vPsysIcon.loadImage(dvo.psysIcon!!)
					else vPsysIcon.setImageBitmap(null)

					Timber.d("onRequisiteSelected $optional")
					onRequisiteSelected(dvo)
				}
			}
		}
		vm?.requestRequisites()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		activity?.let {
			vm?.progress?.removeObservers(it)
			vm?.selectedRequisite?.removeObservers(it)
		}
		vm?.disposeAll()
	}

	fun onChooseRequisitesClicked(launcher: AddRequisiteLauncher) {
		// The position passed is the view's absolute y plus 8.px(context).
		vm?.onChooseRequisitesClicked(getAbsolutePostion().y + 8.px(context), launcher)
	}


	fun onAddRequisiteClick(launcher: AddRequisiteLauncher) {
		vm?.onAddRequisiteClicked(launcher)
	}

	/**
	 * Всегда не null, равняется [Optional.empty] в случае,
	 * когда значение ещё не задано
	 * */
	fun getSelectedRequisite(): Optional<RequisiteItemDvo> = vm?.selectedRequisite?.value ?: Optional.empty()

	fun setEmptyRequisite() {
		vm?.selectedRequisite?.value = Optional.empty()
	}

	fun applyRequisitesBehavior(behavior: RequisitesPickerBehavior) {
		vm?.applyNewBehavior(behavior)
	}

	/**
	 * The progress view becomes GONE when hidden, while the content views only become INVISIBLE,
	 * so the card keeps its laid-out size during loading.
	 */
	fun showProgress(show: Boolean) {
		vProgress.visible(show, View.GONE)
		vName.visible(!show, View.INVISIBLE)
		vPsysIcon.visible(!show, View.INVISIBLE)
		vSubTitle.visible(!show, View.INVISIBLE)
		vOpenIcon.visible(!show, View.INVISIBLE)
	}

	/**
	 * Every click listener set on this view goes to the card instead of the FrameLayout itself.
	 */
	override fun setOnClickListener(l: OnClickListener?) {
		vCard.setOnClickListener(l)
	}
}
