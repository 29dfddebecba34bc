/*
 * Shows a moneybox creation step where the user picks an image, enters a name and a target amount,
 * chooses a term, and moves on. Input flows one way into MoneyboxDetailsViewModel through its on*
 * methods. The view model's LiveData flows back to fill the image list and the term spinner, and
 * to set whether the Next button is enabled. The view model is built from the launcher stored by
 * newInstance, so the fragment must be created through it.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images.MoneyboxImagesAdapter
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxDetailsFragment : StrongFragment(), AdapterView.OnItemSelectedListener {

    companion object {
        private const val LAUNCHER = "LAUNCHER"

        /**
         * Stores the launcher in the arguments bundle under LAUNCHER, the same key
         * provideViewModel reads it back from, and arguments survive the fragment being recreated.
         */
        fun newInstance(launcher: MoneyboxDetailsLauncher): MoneyboxDetailsFragment {
            return MoneyboxDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LAUNCHER, launcher)
                }
            }
        }
    }

    override val layoutId = R.layout.moneybox_create_details_fragment

    /**
     * Each getter looks its view up again on every access and yields null when the fragment has no
     * view, so the !! uses below throw if reached outside the view's lifetime or if the layout
     * lacks the id.
     */
    private val vTitle get() = view?.findViewById<AppCompatTextView>(R.id.title)
    private val vBack get() = view?.findViewById<IconView>(R.id.back_icon)
    private val vDot1 get() = view?.findViewById<AppCompatImageView>(R.id.dot_1)
    private val vDot2 get() = view?.findViewById<AppCompatImageView>(R.id.dot_2)
    private val vImagesList get() = view?.findViewById<RecyclerView>(R.id.moneybox_images_recycler_view)
    private val vName get() = view?.findViewById<AppCompatEditText>(R.id.moneybox_name_edit)
    private val vAmount get() = view?.findViewById<AppCompatEditText>(R.id.moneybox_amount_edit)
    private val vTerm get() = view?.findViewById<Spinner>(R.id.moneybox_term_spinner)
    private val vNext get() = view?.findViewById<AppCompatButton>(R.id.moneybox_details_next)

    private lateinit var imagesAdapter: MoneyboxImagesAdapter

    private val detailsVm get() = vm(MoneyboxDetailsViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vTitle!!.setText(Localizer.getString(R.string.moneybox_create_details_title))
        vBack!!.setOnClickListener {
            activity?.onBackPressed()
        }
        vDot1!!.setImageResource(R.drawable.gray_circle_shape)
        vDot2!!.setImageResource(R.drawable.green_circle_shape)
        // The adapter must exist before configViewModel attaches the images observer, which writes
        // into it; reading it earlier would make lateinit throw.
        imagesAdapter = MoneyboxImagesAdapter {
            detailsVm.onImageSelected(it)
        }
        vImagesList!!.adapter = imagesAdapter
        vName!!.addTextWatcher {
            detailsVm.onNameChanged(it.toString())
        }
        // On each change the field's current text is parsed; null text or a null result from
        // toAmount is sent as BigDecimal.ZERO.
        vAmount!!.addTextChangedListener(AmountFormatter(null, false) {
            detailsVm.onAmountChanged(vAmount!!.text?.toString()?.toAmount() ?: BigDecimal.ZERO)
        })
        vTerm!!.onItemSelectedListener = this
        vNext!!.setOnClickListener {
            detailsVm.onNext()
        }
        configViewModel()
    }

    /**
     * The position is passed on as is; it indexes the periods list, because that same list backs
     * the spinner's ArrayAdapter.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        detailsVm.onTermSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { /* do nothing */
    }

    /**
     * Maps the view model class to a factory that holds the launcher read from the arguments
     * written by newInstance.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(
            MoneyboxDetailsViewModel::class,
            MoneyboxDetailsViewModelFactory(
                requiredArg { getParcelable<MoneyboxDetailsLauncher>(LAUNCHER) }
            )
        )
    )

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, which is
     * when the view getters start returning null; each observer skips null values.
     */
    private fun configViewModel() {
        with(detailsVm) {
            images.observe(viewLifecycleOwner) { it ?: return@observe
                imagesAdapter.setItems(it)
            }
            validated.observe(viewLifecycleOwner) { it ?: return@observe
                // Next stays clickable only while the view model reports the input as valid.
                vNext!!.isEnabled = it
            }
            name.observe(viewLifecycleOwner) { it ?: return@observe
            }
            periods.observe(viewLifecycleOwner) { it ?: return@observe
                // Each emission replaces the adapter with a new one, so the spinner's entries
                // always match the latest periods list.
                vTerm!!.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it)
            }
        }
    }

}
