/*
 * A custom account picker that inflates one layout child and reads its XML attributes, then binds
 * to a view model on attach whose prefix key comes from the apvUniqueKey attribute. Four LiveData
 * streams drive it: clickable toggles the open icon, progress swaps the spinner and the content,
 * accounts go to onAccounts, and selectedAccount fills the name, mask and payment-system icon
 * before calling onAccountSelected. Card clicks reach the view model with the view's on-screen
 * position. On detach, only this attach's observers are removed before disposeAll runs. The public
 * methods fall back to doing nothing, or to an empty Optional, while vm is null.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.obtainStyledAttributes

class AccountsPickerView : FrameLayout, StrongVmViewExt<AccountsPickerViewModel> {

    /**
     * Each getter calls findViewById on every access and none is cached, so they resolve only
     * after init has added the inflated layout.
     */
    private val vName: TextView get() = findViewById(R.id.include_account_picker_name)
    private val vSubTitle: TextView get() = findViewById(R.id.include_account_picker_subtitle)
    private val vPsys: AppCompatImageView get() = findViewById(R.id.include_account_picker_mcc_icon)
    private val vHint: TextView get() = findViewById(R.id.include_account_picker_hint)
    private val vError: ErrorTextView get() = findViewById(R.id.include_account_picker_error)
    private val vProgress: ProgressView get() = findViewById(R.id.include_account_picker_progress)
    private val vOpenIcon: AppCompatImageView get() = findViewById(R.id.include_account_picker_open_icon)
    private val vCard: LinearLayout get() = findViewById(R.id.include_account_picker_card)
    private val vContent: RelativeLayout get() = findViewById(R.id.include_account_picker_content_margin)
    /**
     * This is lazy, so vmCreator runs on first use rather than during construction.
     */
    override val viewModelProvider: Pair<KClass<AccountsPickerViewModel>, () -> StrongViewModel> by lazy {
        vmCreator(AccountsPickerViewModel::class)
    }
    private var viewModelKey: String = ""
    /**
     * Set at attach: removes that attach's observers from the view model it used, as vm may give
     * another screen's by the time this view detaches.
     */
    private var removeVmObservers: (() -> Unit)? = null

    /**
     * It gets the account from each selectedAccount emission, or null when the Optional holds
     * none, and by default it does nothing.
     */
    var onAccountSelected: (acc: AccountItemDvo?) -> Unit = {  }
        /**
         * The setter is renamed on the JVM so it does not clash with setOnAccountSelected, which
         * has the same signature.
         */
        @JvmName("assignOnAccountSelected") set

    /**
     * The call form of the onAccountSelected setter, which screens use.
     */
    fun setOnAccountSelected(listener: (acc: AccountItemDvo?) -> Unit) {
        onAccountSelected = listener
    }
    /**
     * It gets every non-null list from the view model's accounts stream.
     */
    var onAccounts: (accs: List<AccountsPickerAdapterItem>) -> Unit = {}

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    override val viewModelPrefixKey: String
        get() = viewModelKey

    /**
     * The error view holds this value, and each selectedAccount emission resets it to "".
     */
    var error: String
        get() = vError.error
        set(value) {
            vError.error = value
        }

    private fun init(attrs: AttributeSet?) {
        // The layout is inflated without attaching and then added as the only child, so the
        // getters above find their ids inside it.
        LayoutInflater.from(context).inflate(R.layout.include_account_picker, this, false)
            .also { addView(it) }

        attrs.obtainStyledAttributes(context, R.styleable.AccountsPickerView) {
            vHint.text = it.getStringLocalized(R.styleable.AccountsPickerView_apvHint)
            // viewModelPrefixKey returns this value, and a missing attribute gives an empty key.
            viewModelKey = it.getString(R.styleable.AccountsPickerView_apvUniqueKey) ?: ""
            val padding =
                it.getDimensionPixelOffset(R.styleable.AccountsPickerView_apvPadding, 16.dp)
            // Only the left, top and bottom sides take the attribute value, and the right padding
            // stays 0.
            vContent.setPadding(padding, padding, 0, padding)
            // The shadow is on unless the attribute is false, and elevation is set only from
            // Lollipop up.
            if (it.getBoolean(R.styleable.AccountsPickerView_apvShadow, true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    vCard.elevation = 1F.dp
                    vCard.translationZ = 1F.dp
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview gets only the placeholder texts, and no view model or listener is
        // touched.
        if (isInEditMode) {
            vName.text = Localizer.getString(R.string.shared_select)
            vSubTitle.text = "•••• ••••"
        } else {
            bindVmActions()

            // Each attach resets the view to placeholders with progress shown until the view
            // model's streams report otherwise.
            vPsys.visible(false)
            vName.text = Localizer.getString(R.string.shared_select)
            vSubTitle.text = "•••• ••••"

            showProgress(true)

            // The override below routes this listener to vCard, and the view model gets the view's
            // absolute y plus 8.dp.
            setOnClickListener {
                vm?.onChooseAccountsClicked(getAbsolutePostion().y + 8.dp)
            }
            // The activity is the lifecycle owner, so with no activity or no vm nothing is
            // observed and removeVmObservers stays null.
            activity?.let { owner ->
                vm?.apply {
                    val clickableObserver = Observer<Boolean> {
                        // Null values are skipped, so the views keep their last state.
                        it ?: return@Observer
                        vOpenIcon.visible(it)
                    }
                    val progressObserver = Observer<Boolean> {
                        it ?: return@Observer
                        showProgress(it)
                    }
                    val accountsObserver = Observer<List<AccountsPickerAdapterItem>> {
                        it ?: return@Observer
                        onAccounts(it)
                    }
                    val selectedAccountObserver = Observer<Optional<AccountItemDvo>> {
                        it ?: return@Observer

                        // getIfNull gives the held account or null, and null brings back the
                        // placeholder name and mask.
                        val account = it.getIfNull()
                        vName.text =
                            account?.nameWithAmountFormatted(context)
                                ?: Localizer.getString(R.string.shared_select)
                        vSubTitle.text = account?.mask ?: "•••• ••••"
                        // The icon hidden on attach becomes visible only when an account with
                        // paySys arrives, and without paySys only its image is cleared.
                        account?.paySys?.let {
                            vPsys.loadImage(it)
                            vPsys.visibility = View.VISIBLE
                        } ?: vPsys.setImageBitmap(null)
                        error = ""

                        // The listener is called after the views update, so the new name and mask
                        // are already shown.
                        onAccountSelected(account)
                    }
                    clickable.observe(owner, clickableObserver)
                    progress.observe(owner, progressObserver)
                    accounts.observe(owner, accountsObserver)
                    selectedAccount.observe(owner, selectedAccountObserver)
                    // Only this view's observers go, as other pickers with the same key share this
                    // view model; the actions' observers go once the last of them has detached.
                    removeVmObservers = {
                        clickable.removeObserver(clickableObserver)
                        progress.removeObserver(progressObserver)
                        accounts.removeObserver(accountsObserver)
                        selectedAccount.removeObserver(selectedAccountObserver)
                        if (!selectedAccount.hasObservers()) activityActionBehavior.removeObservers(owner)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observers go first, and the reference is then cleared so a repeated detach removes
        // nothing more.
        removeVmObservers?.invoke()
        removeVmObservers = null
        vm?.disposeAll()
    }

    fun getSelectedAccount(): Optional<AccountItemDvo> {
        // An empty Optional is returned both when vm is null and when selectedAccount has no value
        // yet.
        return vm?.selectedAccount?.value ?: Optional.empty()
    }

    fun setEmptyAccount() {
        // Setting the value makes the observer bring back the placeholders and call
        // onAccountSelected with null.
        vm?.selectedAccount?.value = Optional.empty()
    }

    fun applyAccountsBehavior(behavior: AccountsPickerBehavior) {
        vm?.apply { applyNewBehavior(behavior) }
    }

    private fun showProgress(show: Boolean) {
        vProgress.visibility = if (show) View.VISIBLE else View.GONE
        // The spinner and the content are never shown together.
        vContent.visible(!show)
    }

    /**
     * Clicks attach to the card rather than the whole frame, and this includes the listener set in
     * onAttachedToWindow.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        vCard.setOnClickListener(l)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are forwarded unchanged and are dropped while vm is null.
        vm?.onActivityResult(requestCode, resultCode, data)
    }

}
