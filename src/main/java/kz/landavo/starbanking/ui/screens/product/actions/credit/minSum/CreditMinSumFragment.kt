/*
 * A bottom sheet that offers two credit repayment choices, the full amount or the minimum amount,
 * built from a CreditMinSumLauncher. The launcher passed to the constructor supplies the amounts
 * shown in the texts, and it also builds the CreditMinSumViewModel factory. The view model feeds
 * back the product, whose note goes into the title, and a close signal. Pressing next sends the
 * Amount tagged on the checked radio button to the view model. The dialog is styled in onCreate
 * and forced to full height and expanded state each time it is shown.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.minSum

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.utils.localizer.Localizer

public class CreditMinSumFragment : StrongBottomSheetDialogFragment {
    override val layoutId: Int = R.layout.fragment_credit_min_sum

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, and level
     * ERROR stops Kotlin code from calling it directly, so callers must go through the launcher
     * constructor.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "")
    public constructor() : super()
    /**
     * Stores the launcher through the base class's launcher helper, which the launcher property
     * below reads back and casts.
     */
    public constructor(launcher: CreditMinSumLauncher) : super() {
        this.launcher(launcher)
    }

    /**
     * Throws ClassCastException if the stored launcher is not a CreditMinSumLauncher.
     */
    private val launcher get() = launcher() as CreditMinSumLauncher
    private val viewModel get() = vm(CreditMinSumViewModel::class)

    /**
     * The view model's factory is built from the launcher, so the launcher must already be stored
     * by the time the base class asks for view models.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            CreditMinSumViewModel::class,
            CreditMinSumViewModel.Factory(launcher)
        )
    )

    // Bindings
    private val vTitle get() = view?.findViewById<TextView?>(R.id.fragment_credit_min_sum_title)
    /**
     * Each binding runs findViewById again on every access and gives null before the view exists
     * or after it is destroyed; the !! uses below rely on the layout having every id.
     */
    private val vInfo get() = view?.findViewById<TextView?>(R.id.fragment_credit_min_sum_info)
    private val vManager get() = view?.findViewById<RadioButton?>(R.id.fragment_credit_min_sum_variant_manager)
    private val vManagerText get() = view?.findViewById<TextView?>(R.id.fragment_credit_min_sum_variant_manager_text)
    private val vMinSum get() = view?.findViewById<RadioButton?>(R.id.fragment_credit_min_sum_variant_min_sum)
    private val vMinSumText get() = view?.findViewById<TextView?>(R.id.fragment_credit_min_sum_variant_min_sum_text)
    private val vNext get() = view?.findViewById<Button?>(R.id.fragment_credit_min_sum_next)
    private val vVariantGroup get() = view?.findViewById<RadioGroup?>(R.id.fragment_credit_min_sum_variant_group)
    private val vDismiss get() = view?.findViewById<AppCompatImageView?>(R.id.fragment_credit_min_sum_dismiss)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null product is skipped, and the title is only filled once a product arrives.
        viewModel.product.observe(viewLifecycleOwner) {
            it ?: return@observe

            vTitle!!.text =
                Localizer.getString(R.string.cr_loan_shedule) + ": \n “" + it.note + "”"
        }
        vInfo!!.text = Localizer.getString(R.string.cr_repayment_min_amount) + " " + launcher.minAmount.formattedAmount()
        vManagerText!!.text = Localizer.getString(R.string.cr_repay) + " " + launcher.amount.formattedAmount()
        vMinSumText!!.text =
            Localizer.getString(R.string.cr_repay) + " " + launcher.minAmount.formattedAmount() + " " + Localizer.getString(
                R.string.cr_up
            )

        vNext!!.setOnClickListener {
            // Sends the checked button's tag if it is an Amount, and null otherwise, including
            // when nothing is checked.
            viewModel.onNextClicked(checkedVariant?.tag as? Amount)
        }

        // Only the minimum-sum button gets a tag here, so choosing it sends launcher.minAmount.
        vMinSum!!.tag = launcher.minAmount

        // Next is enabled as soon as any radio button in the group is checked.
        vVariantGroup!!.setOnCheckedChangeListener { _, _ ->
            vNext!!.isEnabled = checkedVariant?.isChecked == true
        }

        viewModel.close.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Null and false values are ignored, and only true dismisses the sheet.
            if (it) dismiss()
        }

        vDismiss!!.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Takes the first checked RadioButton among the group's direct children, ignoring children of
     * other types.
     */
    private val checkedVariant get() = vVariantGroup!!.children.filterIsInstance<RadioButton>().firstOrNull { it.isChecked }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog runs, because the dialog below is built with
        // theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view is only looked up after the dialog is shown, and if it is missing nothing
        // is changed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                // Starting expanded skips the collapsed peek height, so the full-height sheet
                // opens fully.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Changes the existing layout params in place and sets them back so the sheet fills its
     * parent's height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


}
