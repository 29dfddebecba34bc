/*
 * Shows the chosen KBE on a clickable card that is bound to KbesPickerViewModel. When attached, it
 * shows progress, sends card clicks to the view model with a screen y position, and follows the
 * progress and selectedKbe live data. Each selection updates the label and calls onKbeSelected.
 * When detached, it disposes the view model subscriptions and removes both observers, so attach
 * and detach must stay paired. getSelectedKbe and getKbeList read the view model's current values.
 */
package kz.landavo.starbanking.ui.widgets.pickers.kbe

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
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class KbesPickerView : FrameLayout, StrongVmViewExt<KbesPickerViewModel> {

    override val viewModelProvider by lazy { vmCreator(KbesPickerViewModel::class) }

    var onKbeSelected: (KbeDvo?) -> Unit = {}

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Each getter calls findViewById on every access, so it only works after init has inflated the
     * layout.
     */
    private val vCard get() = findViewById<CardView>(R.id.include_kbe_picker_card)
    private val vName get() = findViewById<TextView>(R.id.include_kbe_picker_name)
    private val vNameContainer get() = findViewById<RelativeLayout>(R.id.include_kbe_picker_name_container)
    private val vHint get() = findViewById<TextView>(R.id.include_kbe_picker_hint)
    private val vOpenIcon get() = findViewById<AppCompatImageView>(R.id.include_kbe_picker_open_icon)
    private val vProgress get() = findViewById<ProgressView>(R.id.include_kbe_picker_progress)

    private fun init(attributeSet: AttributeSet?) {
        // Using this as the root attaches the layout's children straight to this FrameLayout.
        inflate(context, R.layout.include_kbe_picker, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()
        vName.text = Localizer.getString(R.string.shared_select)
        // If activity or vm turns out null below, no observers are added and the progress stays
        // visible.
        showProgress(true)
        setOnClickListener {
            // The popup offset is the view's absolute y plus 8.px(context). For a view at y 300,
            // the value passed is 300 plus that converted 8.
            vm?.onChooseKbesClicked(getAbsolutePostion().y + 8.px(context))
        }
        val activity = activity ?: return
        val vm = vm ?: return
        // The activity is the lifecycle owner, so these observers outlive this view unless they
        // are removed on detach.
        vm.progress.observe(activity) {
            showProgress(it ?: return@observe)
        }
        vm.selectedKbe.observe(activity) { optKbe ->
            val kbe = optKbe ?: return@observe
            vName.text = kbe.ifNull?.title ?: Localizer.getString(R.string.shared_select)
            onKbeSelected(kbe.ifNull)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Subscriptions and observers end on detach. The next attach binds them again.
        vm?.disposeAll()
        // Without an activity the observers cannot be removed by owner, so the method stops here.
        val activity = activity ?: return
        vm?.progress?.removeObservers(activity)
        vm?.selectedKbe?.removeObservers(activity)
    }

    fun getSelectedKbe(): Optional<KbeDvo> {
        // Returns an empty Optional when there is no view model or no value yet.
        return vm?.selectedKbe?.value ?: Optional.empty()
    }

    fun getKbeList(): List<KbeDvo> {
        val vm = vm ?: return emptyList()
        // Drops TitleDvo header entries, so only selectable KBEs remain.
        return vm.kbes.value?.filterIsInstance<KbeDvo>() ?: emptyList()
    }

    private fun showProgress(show: Boolean) {
        // The progress is hidden with GONE and the other views with INVISIBLE, so those keep their
        // space while loading.
        vProgress.visible(show, View.GONE)
        vName.visible(!show, View.INVISIBLE)
        vOpenIcon.visible(!show, View.INVISIBLE)
        vHint.visible(!show, View.INVISIBLE)
        vNameContainer.visible(!show, View.INVISIBLE)
    }

    // Clicks are taken by the card instead of the whole view
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Because of this override, the click listener set in onAttachedToWindow ends up on the
        // card.
        vCard.setOnClickListener(onClickListener)
    }

}
