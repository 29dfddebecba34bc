/*
 * Shows a moneybox's editable name, target amount and term, together with a list of its images.
 * The product id comes from the fragment arguments and reaches the view model through its factory.
 * Edits, term selection and Next clicks are forwarded to the view model, and the observed state is
 * written back into the views. In onViewCreated, listeners are attached before configViewModel
 * starts observing.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.information

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images.MoneyboxImagesAdapter
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxDetailsFragment : StrongFragment(), AdapterView.OnItemSelectedListener {

    override val layoutId = R.layout.moneybox_details_fragment

    /**
     * Each getter searches the view tree on every access and returns null once the view is gone,
     * so the !! uses are only valid while the view exists.
     */
    private val vImagesList get() = view?.findViewById<RecyclerView>(R.id.moneybox_images_recycler_view)
    private val vName get() = view?.findViewById<AppCompatEditText>(R.id.moneybox_name_edit)
    private val vAmount get() = view?.findViewById<AppCompatEditText>(R.id.moneybox_amount_edit)
    private val vTerm get() = view?.findViewById<AppCompatEditText>(R.id.moneybox_term_edit)
    private val vNext get() = view?.findViewById<AppCompatButton>(R.id.moneybox_details_next)
    private val vToolbar get() = view?.findViewById<Toolbar>(R.id.toolbar)

    private val vm: MoneyboxDetailsViewModel get() = vm(MoneyboxDetailsViewModel::class)

    private lateinit var imagesAdapter: MoneyboxImagesAdapter

    /**
     * The factory receives the product id that newInstance stored, so the fragment should be
     * created through newInstance.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(
            MoneyboxDetailsViewModel::class,
            MoneyboxDetailsViewModelFactory(
                requiredArg { getLong(ARG_PRODUCT_ID) }
            )
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.shared_information)) }

        // Image taps are given an empty handler and do nothing.
        imagesAdapter = MoneyboxImagesAdapter {}
        vImagesList!!.adapter = imagesAdapter
        vName!!.addTextWatcher { vm.onNameChanged(it.toString()) }
        // The watcher reads the field's current text and parses it with toAmount, sending
        // BigDecimal.ZERO when the text is null or cannot be parsed.
        vAmount!!.addTextChangedListener(AmountFormatter(decimal = false, textCallback = { vm.onAmountChanged(vAmount?.text?.toString()?.toAmount() ?: BigDecimal.ZERO) }))
        vNext!!.setOnClickListener { vm.onSave() }

        configViewModel()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * The raw spinner position is passed on; mapping it to a period is left to the view model.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
       vm.onTermSelected(position)
    }

    private fun configViewModel() = vm.run {
        moneybox.observe(viewLifecycleOwner) { item ->
            item ?: return@observe

            vName!!.setText(item.name)
            vAmount!!.setText(item.endAmount.formattedAmount())
            vTerm!!.setText(item.term.toString())
        }
        selectedPeriod.observe(viewLifecycleOwner) { position ->
           position ?: return@observe

            // The cursor moves only to a position inside the term text. With the text "12",
            // positions 0 to 2 are used and 5 is ignored, which avoids the
            // IndexOutOfBoundsException setSelection would throw.
            if (position in 0..(vTerm!!.text?.length ?: 0)) vTerm!!.setSelection(position)
        }
        images.observe(viewLifecycleOwner) { items ->
            items ?: return@observe

            imagesAdapter.setItems(items)
            // The list is hidden with GONE when there are no images, so it takes up no space.
            vImagesList!!.visible(items.isNotEmpty(), View.GONE)
        }
        validated.observe(viewLifecycleOwner) { isValidated ->
            isValidated ?: return@observe

            // Next is clickable only while the view model reports the inputs as valid.
            vNext!!.isEnabled = isValidated
        }
        periods.observe(viewLifecycleOwner) { periods ->
            periods ?: return@observe
        }
    }

    companion object {
        fun newInstance(productId: Long) = MoneyboxDetailsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_PRODUCT_ID, productId)
            }
        }

        /**
         * The same key is written in newInstance and read in provideViewModel.
         */
        private const val ARG_PRODUCT_ID = "ARG_CATEGORY_ID"
    }
}
