/*
 * Shows the user's cards whose system is "VISA" in a swipeable list and lets the user confirm one
 * for the alias flow. The launcher supplies the product id to preselect and a behavior that sets
 * the toolbar title, info text and gravity, and button text. The view model is built from that
 * launcher and exposes flows of cards and of a phone number. Each card-list emission re-filters
 * the cards, restores the selection and refreshes the card labels. Confirm is enabled only while
 * the terms box is checked, and it hands the current card to the view model.
 */
package kz.landavo.starbanking.ui.screens.visaAlias.selectCard

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.onEach
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.launchWhenStarted
import kz.landavo.starbanking.coreui.ui.BaseFragment
import kz.landavo.starbanking.coreui.ui.launcher
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.databinding.FragmentAliasSelectCardBinding
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo

class AliasSelectCardFragment : BaseFragment {

    companion object {
        private const val VISA_SYSTEM = "VISA"
    }

    @Deprecated(
        message = "",
        level = DeprecationLevel.ERROR
    )
    constructor()

    /**
     * Hands the launcher to the base launcher(...) helper; the getter for launcher reads it back
     * with the typed launcher<AliasSelectCardLauncher>() call.
     */
    constructor(launcher: AliasSelectCardLauncher) {
        launcher(launcher)

    }

    override fun getLayoutId(): Int = R.layout.fragment_alias_select_card

    /**
     * Built lazily, so the factory receives the launcher stored by the constructor.
     */
    override val viewModels: Map<String, () -> BaseViewModel?> by lazy {
        mapOf(
            vmCreator(
                AliasSelectCardViewModel::class,
                AliasSelectCardViewModel.Factory(
                    launcher = launcher
                )
            )
        )
    }

    private val binding by viewBinding(FragmentAliasSelectCardBinding::bind)

    private val launcher get() = launcher<AliasSelectCardLauncher>()
    private val viewModel get() = vm(AliasSelectCardViewModel::class)

    private val vToolbar get() = binding.toolbar

    private val vList get() = binding.list
    private val vCardName get() = binding.cardName
    private val vCardPan get() = binding.cardPan

    private val vPhone get() = binding.phone
    private val vInfo get() = binding.info
    private val vTerms get() = binding.terms

    private val vConfirm get() = binding.confirm

    /**
     * Last card shown, so the selection survives a new emission of the card list.
     */
    private var selectedCardDvo: ApplicationCardDvo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar.setupToolbar(launcher.behavior.title())
        vList.setTitle("")
        vList.vSection.visibility = View.GONE
        // Swiping refreshes the card labels and the stored selection.
        vList.onPageChangeListener = { currentItem() }

        // Because currentItem() unchecks the terms on every card change, agreement must be given
        // again for each card chosen.
        vTerms.setOnCheckedChangeListener { _, isChecked -> vConfirm.isEnabled = isChecked }
        vConfirm.setOnClickListener {
            vList.currentItem?.let { viewModel?.onConfirmClicked(it) }
        }

        // info() yields a pair: first is the text, second the gravity, applied to both the text
        // and its layout params.
        vInfo.text = launcher.behavior.info().first
        vInfo.gravity = launcher.behavior.info().second
        // The cast assumes the view's parent is a LinearLayoutCompat.
        val params = vInfo.layoutParams as LinearLayoutCompat.LayoutParams
        params.gravity = launcher.behavior.info().second
        vInfo.layoutParams = params
        vPhone.enabledEditing = false
        vConfirm.text = launcher.behavior.btnText()

        observe()
    }

    private fun observe() {
        viewModel?.let { viewModel ->
            viewModel.list.onEach {
                val listVisa = it.filter { card -> card.system == VISA_SYSTEM }
                vList.setHeaderData(listVisa, false)
                // Keep the previously selected card, otherwise preselect the launched product
                val currentIndex = if (selectedCardDvo != null)
                    // If the kept card is missing from the filtered list, indexOfFirst gives -1;
                    // it does not fall back to productId.
                    listVisa.indexOfFirst { card -> card.id == selectedCardDvo?.id }
                else
                    listVisa.indexOfFirst { card -> card.id == launcher.productId }
                vList.currentItemIndex = currentIndex
                // Called directly so the labels and selectedCardDvo follow the index just set.
                currentItem()
            }.launchWhenStarted(viewLifecycleOwner)
            viewModel.phone.onEach {
                vPhone.text = it
            }.launchWhenStarted(viewLifecycleOwner)
        }
    }

    /**
     * Does nothing when the list has no current item.
     */
    private fun currentItem() {
        vList.currentItem?.let { item ->
            vTerms.isChecked = false
            vCardName.text = item.description
            vCardPan.text = item.subTitle
            selectedCardDvo = item
        }
    }
}
