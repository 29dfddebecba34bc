/*
 * A bank picker widget that inflates its layout, reads a hint and a view-model key from XML
 * attributes, and binds to a BanksPickerViewModel while attached to a window. On attach it
 * observes the view model's progress, selected bank and alias state. On detach it removes those
 * observers and disposes the view model. Clicks ask the view model to open the bank list at the
 * view's on-screen position. Callers push behaviour and selections in through
 * applyRequisitesBehavior and onSelectBank, and receive results through the onBankSelected and
 * onAliasChecked callbacks.
 */
package kz.landavo.starbanking.ui.widgets.pickers.banks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.obtainStyledAttributes
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.localizer.Localizer

class BanksPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), StrongVmViewExt<BanksPickerViewModel> {

    /**
     * These getters call findViewById on every access instead of caching, so they only resolve
     * once init has inflated the layout.
     */
    private val vName: TextView get() = findViewById(R.id.include_bank_picker_name)
    private val vIcon: AppCompatImageView get() = findViewById(R.id.bank_bank_picker_icon)
    private val vHint: TextView get() = findViewById(R.id.include_bank_picker_hint)
    private val vProgress: ProgressView get() = findViewById(R.id.include_bank_picker_progress)
    private val vOpenIcon: AppCompatImageView get() = findViewById(R.id.include_bank_picker_open_icon)
    private val vCard: CardView get() = findViewById(R.id.include_requisite_picker_card)

    /**
     * Last bank reported through onBankSelected, cleared when that same bank is emitted again.
     */
    private var dvo: BankItemDvo? = null
    override val viewModelProvider by lazy { vmCreator(BanksPickerViewModel::class, BanksPickerViewModel.Factory()) }
    override val viewModelPrefixKey: String get() = viewModelKey
    /**
     * Declared before the init block, so this empty default is assigned first and the bpvUniqueKey
     * value that init writes afterwards is kept.
     */
    private var viewModelKey = ""

    var onBankSelected: (BankItemDvo?) -> Unit = {  }
    var onAliasChecked: (Boolean) -> Unit = {  }
    var changeTitleIfAliasChecked = false

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.include_bank_picker, this)
        attrs.obtainStyledAttributes(context, R.styleable.BanksPickerView) { styled ->
            vHint.text = styled.getStringLocalized(R.styleable.BanksPickerView_bpvHint)
            viewModelKey = styled.getStringLocalized(R.styleable.BanksPickerView_bpvUniqueKey)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()
        vIcon.visibility = View.GONE
        vName.text = Localizer.getString(R.string.transfers_choose_bank)
        // The spinner shows from attach until the progress LiveData emits otherwise.
        showProgress(true)
        // The y passed is the view's absolute y coordinate plus 8.dp, so the list opens just below
        // the picker's top edge.
        setOnClickListener { vm?.onChooseBanksClicked(getAbsolutePostion().y + 8.dp) }
        activity?.let { owner ->
            vm?.run {
                progress.observe(owner) {
                    showProgress(it)
                }

                selectedBank.observe(owner) { shownBank ->
                    shownBank ?: return@observe
                    val newDvo = shownBank.ifNull
                    // The same bank coming back only restores its title and is not reported again
                    if (dvo.isEquals(newDvo)) {
                        vName.text = newDvo?.name ?: Localizer.getString(R.string.transfers_choose_bank)
                        dvo = null
                    } else {
                        vName.text = newDvo?.name ?: Localizer.getString(R.string.transfers_choose_bank)

                        newDvo?.icon?.also { icon ->
                            vIcon.loadImage(icon)
                        } ?: vIcon.setImageBitmap(null)

                        dvo = newDvo
                        onBankSelected(newDvo)
                    }
                }

                // With changeTitleIfAliasChecked set, a checked alias replaces the title with the
                // send-by-phone text, and unchecking calls fetchBanks rather than restoring the
                // old title.
                isAliasChecked.observe(owner) { show ->
                    onAliasChecked.invoke(show)
                    if(changeTitleIfAliasChecked) {
                        if(show) {
                            vName.text = Localizer.getString(R.string.ads_send_by_phone)
                        } else {
                            fetchBanks()
                        }
                    }
                }
            }
        }
    }

    /**
     * Removing the observers registered on attach stops a later reattach from stacking duplicate
     * observers before the view model's disposeAll runs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activity?.let { owner ->
            vm?.run {
                progress.removeObservers(owner)
                selectedBank.removeObservers(owner)
                isAliasChecked.removeObservers(owner)
            }
        }
        vm?.disposeAll()
    }

    fun applyRequisitesBehavior(behavior: BanksPickerBehavior) {
        vm?.applyNewBehavior(behavior)
    }

    fun onSelectBank(bankDvo: BankItemDvo?, leaveAlias: Boolean) {
        vm?.onSelectNewBank(bankDvo, leaveAlias)
    }

    private fun showProgress(visible: Boolean) {
        vProgress.visibility = if (visible) View.VISIBLE else View.GONE
        // Name and arrow use INVISIBLE rather than GONE so the picker keeps its size while the
        // progress view shows.
        vName.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        vOpenIcon.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Listeners go to the inner card, so the listener set in onAttachedToWindow fires on taps on
     * the card.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        vCard.setOnClickListener(l)
    }
}
