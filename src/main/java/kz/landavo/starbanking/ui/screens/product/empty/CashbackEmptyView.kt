/*
 * Shows the cashback empty state with an image, a card carousel and call-back and branch buttons,
 * and forwards user actions to a NewApplicationViewModel. After inflation, bindVmActions,
 * configViewModel and initViews run in that order. configViewModel observes progress and card data
 * through the lifecycle owner, and disposeAll is called on the view model when the view is
 * detached.
 */
package kz.landavo.starbanking.ui.screens.product.empty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton

import kotlin.Pair
import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader
import kz.landavo.starbanking.ui.screens.add_product.card_block.CardsBlockView
import kz.landavo.starbanking.ui.screens.add_product.new_application.NewApplicationViewModel
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView
import kz.landavo.starbanking.utils.extension.visible

class CashbackEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), StrongVmViewExt<NewApplicationViewModel> {

    /**
     * Child views are looked up on every access, so they must only be read after inflation has
     * added them.
     */
    private val vProgress: FullProgressView
        get() = findViewById(R.id.progress)

    private val vIcon: RoundedImageView
        get() = findViewById(R.id.cashback_empty_icon)

    private val vCards: CardsBlockView
        get() = findViewById(R.id.cards_container)

    private val vCallBackBtn: AppCompatButton
        get() = findViewById(R.id.cashback_empty_call_back_button)

    private val vBranchBtn: AppCompatButton
        get() = findViewById(R.id.cashback_empty_map_branch_button)

    /**
     * Each access does a fresh injector lookup, called on a throwaway Any receiver.
     */
    private val imageLoader: StatementsImageLoader
        get() = Any().getInjector().getStatementsImageLoader()

    override fun onFinishInflate() {
        super.onFinishInflate()

        bindVmActions()
        configViewModel()
        initViews()
    }

    private fun initViews() {
        val Builder = imageLoader
                .image("avatar/order_card.png")
                .error(R.drawable.ic_cashback_not_reached)
        Builder
                .into(vIcon)

        vCards.onCardClickListener = { card ->
            vm?.openCardDetails(card)
        }

        vCallBackBtn.setOnClickListener {
            // With no current card, the product code passed on is an empty string rather than
            // null.
            vm?.onRequestCallClick(vCards.currentItem?.productCode.orEmpty())
        }

        vBranchBtn.setOnClickListener {
            vm?.onBranchesClick()
        }
    }

    override fun onDetachedFromWindow() {
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    private fun configViewModel() {
        // If the lifecycle owner or the view model is null at inflation, no observers are
        // registered.
        lifecycleOwner?.let { owner ->
            vm?.apply {
                progress.observe(owner) {
                    // A null emission is skipped and leaves the progress view unchanged.
                    vProgress.visible(it ?: return@observe, View.GONE)
                }

                // Only the first card offering installments is shown in the header
                cards.observe(owner) {
                    val card = (it ?: return@observe).find { it.hasInstallment }
                    // If no card has installments, the header keeps its previous data instead of
                    // being cleared.
                    if (card != null) {
                        vCards.setHeaderData(listOf(card))
                    }
                }
            }
        }
    }

    override val viewModelProvider: Pair<KClass<*>, () -> StrongViewModel>
        get() = vmCreator(NewApplicationViewModel::class, NewApplicationViewModel.Factory())
}
