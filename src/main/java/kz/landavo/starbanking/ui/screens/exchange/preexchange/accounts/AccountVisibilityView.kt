/*
 * A frame layout holding the account-visibility list, a progress overlay and a Next button.
 * onFinishInflate creates the adapter, which sends switch toggles to the view model. bind then
 * connects progress, product list, single-row updates and validation LiveData to these views for
 * the bottom sheet's lifecycle.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.utils.extension.visible

class AccountVisibilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A provider is stored instead of a model, and toggles read it lazily. bind must therefore run
     * before any switch changes.
     */
    private lateinit var vm: () -> AccountVisibilityViewModel

    private lateinit var adapter: AccountVisibilityAdapter

    /**
     * These getters call findViewById on every access.
     */
    private val vProgress get() = findViewById<FullProgressView>(R.id.account_visibility_progress)

    private val vList get() = findViewById<RecyclerView>(R.id.account_visibility_list)

    private val vNext get() = findViewById<AppCompatButton>(R.id.account_visibility_next_button)

    private var onNextClick: () -> Unit = {}

    override fun onFinishInflate() {
        super.onFinishInflate()

        vList.adapter = AccountVisibilityAdapter { vm().sectionSwitchChanged(it) }.apply {
            adapter = this
        }

        vNext.setOnClickListener { onNextClick.invoke() }
    }

    fun bind(provider: () -> AccountVisibilityViewModel, target: StrongBottomSheetDialogFragment) {
        this.vm = provider

        val vm = vm.invoke()

        vm.progress.observe(target) {
            // Null emissions are ignored and leave the view unchanged.
            vProgress.visible(it ?: return@observe)
        }

        vm.products.observe(target) {
            adapter.setItems(it ?: return@observe)
        }

        vm.updateHomeItemDvo.observe(target) {
            adapter.updateItem(it ?: return@observe)
        }

        vm.validation.observe(target) {
            // Next is enabled only when validation last emitted true.
            vNext.isEnabled = it ?: return@observe
        }
    }

    /**
     * Replaces the Next handler; the default does nothing.
     */
    fun onNextClick(onNext: () -> Unit) {
        this.onNextClick = onNext
    }
}
