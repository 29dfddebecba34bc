/*
 * Shows an account-opening screen whose texts, header color and currency choices all come from the
 * behavior carried in a parcelable launcher. The launcher arrives through the constructor, is read
 * back by the launcher property, and is also handed to the view model factory. After the view is
 * created, intiView builds one tappable TextView per currency and preselects the first one.
 * Tapping a currency restyles all of them and records it in selectedCurrency. The open button
 * stays disabled until the requirements box is checked, and then sends selectedCurrency to the
 * view model, whose currency and progress LiveData drive reselection and the progress indicator.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import by.kirich1409.viewbindingdelegate.viewBinding

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.ext.getDrawableCompat
import kz.landavo.starbanking.databinding.FragmentAddAccountBinding
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.add_product.add_account.behavior.AddAccountBehavior
import kz.landavo.starbanking.ui.screens.add_product.add_account.behavior.StandardAddAccountBehavior

class AddAccountFragment : StrongFragment {

    /**
     * Calling this from code is a compile error, yet a no-argument constructor remains for the
     * framework when it recreates the fragment.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: AddAccountLauncher) : super() {
        // Hands the launcher to the base class so that the launcher property can fetch it back
        // with launcher().
        launcher(launcher)
    }

    class AddAccountLauncher(
        val currency: String? = null,
        val behavior: AddAccountBehavior = StandardAddAccountBehavior(MainScreenNavigation())
    ) : Parcelable {
        companion object {
            const val LAUNCHER = "LAUNCHER"
            @JvmField
            val CREATOR: Parcelable.Creator<AddAccountLauncher> =
                object : Parcelable.Creator<AddAccountLauncher> {
                    // Reads fields in the same order that writeToParcel writes them, currency and
                    // then behavior; a null behavior makes the !! throw.
                    override fun createFromParcel(parcel: Parcel) =
                        AddAccountLauncher(
                            parcel.readString(),
                            parcel.readParcelable(AddAccountLauncher::class.java.classLoader)!!
                        )


                    override fun newArray(size: Int): Array<AddAccountLauncher?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(currency)
            out.writeParcelable(behavior, flags)
        }
    }

    override val layoutId = R.layout.fragment_add_account

    private val binding by viewBinding(FragmentAddAccountBinding::bind)
    private val launcher: AddAccountLauncher get() = launcher() as AddAccountLauncher


    private val vAgreement get() = binding.addAccountRequirementsTv
    private val openAccountBtn get() = binding.openAccount
    private val requirementsView get() = binding.addAccountRequirements
    private val closeBtn get() = binding.addAccountCloseBtn

    /**
     * The cast is needed because filter returns a Sequence of View; it holds because only
     * TextViews pass the filter.
     */
    @Suppress("UNCHECKED_CAST")
    private val currencyListView
        get() = vCurrencyContainer.children.filter { v -> v is TextView } as Sequence<TextView>

    private val vHeader get() = binding.depositHeaderContainer
    private val vTitle get() = binding.title
    private val vName get() = binding.addAccountSecondaryHeader
    private val vCurrencyContainer get() = binding.currenciesContainer
    private val vProgress get() = binding.progress
    /**
     * This is only a fallback that a currency click replaces. intiView clicks the first currency,
     * so the value stays "KZT" only when the behavior lists no currencies.
     */
    private var selectedCurrency = "KZT"

    override fun provideViewModel() = mapOf(
        vmCreator(AddAccountViewModel::class, AddAccountViewModel.Factory(this.launcher))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intiView()

        vm(AddAccountViewModel::class).apply {
            currency.observe(viewLifecycleOwner) { currency ->
                currency?.let {
                    // A simulated click reuses the normal tap path, so the matching view is both
                    // highlighted and stored; a value with no matching label is ignored.
                    currencyListView.firstOrNull { tv -> tv.text == it }?.callOnClick()
                }
            }
            progress.observe(viewLifecycleOwner) {
                it?.let {
                    vProgress.visibility = if (it) View.VISIBLE else View.GONE
                }
            }

        }

    }

    private fun intiView() {

        vAgreement.text = launcher.behavior.agreementText()

        closeBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        openAccountBtn.text = launcher.behavior.openBtnText()
        openAccountBtn.setOnClickListener {
            viewModel().openAccount(selectedCurrency)
        }

        requirementsView.apply {
            // Checking the requirements box is the only thing that enables the open button.
            setOnCheckedChangeListener { _, isChecked ->
                openAccountBtn.isEnabled = isChecked
            }
            isChecked = false
        }

        // Assigning false above fires the listener only if the box was already checked, so the
        // button is disabled here regardless.
        openAccountBtn.isEnabled = false

        vHeader.setBackgroundColor(launcher.behavior.headerBgColor())
        vTitle.text = launcher.behavior.title()
        vName.text = launcher.behavior.name()
        vCurrencyContainer.apply {
            gravity = launcher.behavior.currencyListGravity()
            // Clears earlier children so that repeated calls don't duplicate the currency views.
            removeAllViews()
            launcher.behavior.currencyList().forEachIndexed { index, currency ->
                createCurrencyView(index, currency).let { addView(it) }
            }
        }
        // Preselects the first currency; with currencies A, B and C, A is highlighted and becomes
        // selectedCurrency.
        currencyListView.firstOrNull()?.callOnClick()
    }

    private fun createCurrencyView(index: Int, currency: String) = TextView(requireContext())
        .apply {
            // Each item is a 48dp square. Only items after the first get a 12dp start margin, so
            // there is spacing between items but none before the first.
            val currencySize = 48.dp
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                currencySize,
                currencySize
            ).apply {
                // Keeps the existing end margin and assigns it back after the other margins are
                // set.
                val marginEnd = marginEnd
                marginStart = if (index == 0) 0 else 12.dp
                topMargin = 4.dp
                bottomMargin = 4.dp
                this.marginEnd = marginEnd
            }
            background = requireContext().getDrawableCompat(R.drawable.add_account_white_shape)
            elevation = 2f.dp.toFloat()
            gravity = Gravity.CENTER
            setTextColor(requireContext().getColorCompat(R.color.add_account_gray_text))
            textSize = 16f
            text = currency
            tag = index
            // Restyles the views first, then records the choice that the open button will send.
            setOnClickListener {
                changeCurrencyView(this)
                selectedCurrency = currency
            }
        }

    /**
     * Gives the tapped view the green shape with white text and resets every other view to the
     * white shape with gray text, so only the tapped currency looks selected.
     */
    private fun changeCurrencyView(currencyView: TextView) {
        currencyListView.forEach {
            if (it == currencyView) {
                it.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.add_account_green_shape)
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                it.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.add_account_white_shape)
                it.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.add_account_gray_text
                    )
                )
            }
        }
    }

    fun viewModel() = vm(AddAccountViewModel::class)

}
