/*
 * Shows the details of one card product and forwards the user's button taps to
 * AddCardDetailsViewModel. newInstance builds the fragment with an AddCardDetailsLauncher in its
 * arguments, and provideViewModel reads that launcher back to create the view model. In
 * onViewCreated the fragment subscribes to progress, currentProduct and rows, then wires the
 * close, open, callback and branch buttons. Each currentProduct emission is mapped to a card DVO,
 * which switches the labels and buttons between an installment layout and a regular one.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class AddCardDetailsFragment : StrongFragment() {

    /**
     * Every view getter calls requireView(), which throws IllegalStateException when there is no
     * view, so the getters are usable only from onViewCreated until the view is destroyed.
     */
    private val vCardBlock: AddCardDetailCardView get() = requireView().findViewById(R.id.add_card_details_card_block)
    private val vProgress: FullProgressView get() = requireView().findViewById(R.id.progress_dialog)
    private val vYearFeeHint: AppCompatTextView get() = requireView().findViewById(R.id.year_fee_hint)
    private val vYearFee: AppCompatTextView get() = requireView().findViewById(R.id.year_fee)
    private val vCurrenciesHint: AppCompatTextView get() = requireView().findViewById(R.id.currencies_hint)
    private val vCurrencies: AppCompatTextView get() = requireView().findViewById(R.id.currencies)
    private val vFirstYearFeeHint: AppCompatTextView get() = requireView().findViewById(R.id.first_year_fee_hint)
    private val vFirstYearFee: AppCompatTextView get() = requireView().findViewById(R.id.first_year_fee)
    private val vRows: LinearLayout get() = requireView().findViewById(R.id.add_card_rows)
    private val cardCloseBtn: IconView get() = requireView().findViewById(R.id.add_card_details_close_btn)
    private val requestCallBackBtn: AppCompatButton get() = requireView().findViewById(R.id.add_card_call_back_button)
    private val openBranchBtn: AppCompatButton get() = requireView().findViewById(R.id.add_card_map_branch_button)
    private val kartakartOpenContainer: LinearLayout get() = requireView().findViewById(R.id.add_card_open_button_container)
    private val openBtn: Button get() = requireView().findViewById(R.id.open_card_btn)

    /**
     * Reads the launcher that newInstance stores under CARD_TYPE_ENTITY and hands it to
     * AddCardDetailsViewModel.Factory, so both sides must use the same key.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
            vmCreator(AddCardDetailsViewModel::class,
                    AddCardDetailsViewModel.Factory(
                            requiredArg { getParcelable<AddCardDetailsLauncher>(AddCardDetailsLauncher.CARD_TYPE_ENTITY) }))
    )

    override val layoutId: Int = R.layout.fragment_add_card_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the click listeners and bound to viewLifecycleOwner, so
        // they stop receiving updates once this view is destroyed and are registered again for a
        // recreated view.
        configViewModel()
        cardCloseBtn.setOnClickListener { activity!!.onBackPressed() }
        // openBtn is visible only for products without installment (see updateView).
        openBtn.setOnClickListener { vm(AddCardDetailsViewModel::class).openCardForm() }
        requestCallBackBtn.setOnClickListener { vm(AddCardDetailsViewModel::class).requestCallBack() }
        openBranchBtn.setOnClickListener { vm(AddCardDetailsViewModel::class).openBranches() }
    }

    private fun configViewModel() {
        val model = viewModel()
        model.progress.observe(viewLifecycleOwner, Observer { isVisible ->
            if (isVisible == null) return@Observer
            vProgress.visible(isVisible, View.GONE)
        })
        model.currentProduct.observe(viewLifecycleOwner, Observer { product ->
            if (product == null) return@Observer
            updateView(product)
        })

        model.rows.observe(viewLifecycleOwner, Observer { rows ->
            if (rows == null) return@Observer
            // Each emission replaces the children of vRows with newly created views.
            vRows.removeAllViews()
            rows.forEach { dvo -> vRows.addView(dvo.createView(vRows)) }
        })
    }

    private fun updateView(cardTypeEntity: CardTypeEntity) {

        // A new DVO is mapped for each currentProduct emission, and that DVO drives every field
        // below except the open button's text.
        val dvo = getInjector().getNewApplicationDvoMapper()
                .mapToNewApplicationPopularCardDvo(cardTypeEntity)

        vCardBlock.bind(dvo)
        // Hidden after bind so the tile shows no more button on this screen.
        vCardBlock.vMoreBtn.visible(false)

        // Each label and value pair switches on hasInstallment. With installment, both texts come
        // from fixed localized strings; without it, the value comes from the DVO. For example,
        // when hasInstallment is false this pair shows the yearly service label with
        // dvo.firstYearFee.
        vFirstYearFeeHint.text = if (dvo.hasInstallment) Localizer.getString(R.string.credit_limit)
        else Localizer.getString(R.string.add_product_year_service)
        vFirstYearFee.text = if (dvo.hasInstallment) Localizer.getString(R.string.kartakarta_max_credit_limit)
        else dvo.firstYearFee

        vCurrenciesHint.text = if (dvo.hasInstallment) Localizer.getString(R.string.shared_cashback)
        else Localizer.getString(R.string.shared_currency)
        vCurrencies.text = if (dvo.hasInstallment) Localizer.getString(R.string.kartakarta_max_cashback)
        else dvo.allCurrencies


        vYearFeeHint.text = if (dvo.hasInstallment) Localizer.getString(R.string.kartakarta_card_issue_title)
        else Localizer.getString(R.string.card_issue_type)
        // Without installment, this shows dvo.releaseAmount through formattedAmount(), next to the
        // card_issue_type label.
        vYearFee.text = if (dvo.hasInstallment) Localizer.getString(R.string.kartakarta_card_issue_value)
        else dvo.releaseAmount.formattedAmount()

        // Exactly one of the two open controls is visible: kartakartOpenContainer for installment
        // products and openBtn otherwise.
        kartakartOpenContainer.visible(dvo.hasInstallment, View.GONE)
        openBtn.visible(!dvo.hasInstallment, View.GONE)
        // The text is chosen from cardTypeEntity.isDesign and is set even when openBtn is hidden.
        openBtn.text = if (cardTypeEntity.isDesign) Localizer.getString(R.string.account_open_custom_design)
        else Localizer.getString(R.string.account_open_online)
    }

    private fun viewModel() = vm(AddCardDetailsViewModel::class)

    companion object {

        // Stores the launcher as a Parcelable under CARD_TYPE_ENTITY, which is the key
        // provideViewModel reads.
        fun newInstance(addCardsDetailsLauncher: AddCardDetailsLauncher) =
                AddCardDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(AddCardDetailsLauncher.CARD_TYPE_ENTITY, addCardsDetailsLauncher)
                    }
                }

    }
}
