/*
 * Shows four expandable accelerator panels (income, expense, round and regular) and sends the data
 * of the panel last expanded to the view model when Next is pressed. The view model is built from
 * a launcher stored in the fragment arguments, so the fragment should be created through
 * newInstance. Expanding a panel records it in expandedView and collapses the other three.
 * Collapsing a panel disables Next. Each panel's validation result sets whether Next is enabled.
 * The view model's LiveData drives the progress overlay and the account picker behaviour shared by
 * all four panels.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class AcceleratorCreateFragment : StrongFragment() {

    override val layoutId = R.layout.moneybox_accelerator_create_fragment


    /**
     * Each view property is a getter that calls findViewById through requireView on every access,
     * so it only works while the fragment's view exists.
     */
    private val vBack: IconView get() = requireView().findViewById(R.id.back_icon)
    private val vProgress: FullProgressView get() = requireView().findViewById(R.id.full_progress_dialog)
    private val vIncome: AcceleratorCreateDetailsView get() = requireView().findViewById(R.id.accelerator_income)
    private val vExpense: AcceleratorCreateDetailsView get() = requireView().findViewById(R.id.accelerator_expense)
    private val vRound: AcceleratorCreateDetailsView get() = requireView().findViewById(R.id.accelerator_round)
    private val vRegular: AcceleratorCreateDetailsView get() = requireView().findViewById(R.id.accelerator_regular)
    private val vNext: AppCompatButton get() = requireView().findViewById(R.id.moneybox_accelerator_create_next)
    private val vTitle: TextView get() = requireView().findViewById(R.id.title)

    /**
     * The view model is looked up through vm on each access; the instance comes from the creator
     * registered in provideViewModel.
     */
    private val acceleratorVm: AcceleratorCreateViewModel
        get() = vm(AcceleratorCreateViewModel::class)
    /**
     * The panel whose data Next submits. It is set whenever a panel reports that it was expanded,
     * and it stays null until that happens.
     */
    private var expandedView: AcceleratorCreateDetailsView? = null
    /**
     * All four panels share this listener, so the validity reported by whichever panel validated
     * last becomes Next's enabled state.
     */
    private val validateListener: (Boolean) -> Unit = {
        vNext.isEnabled = it
    }

    /**
     * The launcher that newInstance stored under LAUNCHER is passed into the factory.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(
                AcceleratorCreateViewModel::class,
                AcceleratorCreateViewModelFactory(requiredArg { getParcelable<AcceleratorCreateLauncher>(LAUNCHER) })
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTitle()
        setupView()
        setupViewModel()
        vNext.setOnClickListener {
            // If no panel has been expanded yet, or getData returns null, the click does nothing.
            val data = expandedView?.getData() ?: return@setOnClickListener
            acceleratorVm.onNext(data)
        }
    }

    private fun initTitle() {
        vTitle.text = Localizer.getString(R.string.moneybox_accelerator_create_title)
    }

    private fun setupView() {

        vBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Expanding this panel makes it the submit target and collapses the other three.
        // Collapsing it disables Next. The expand flag is also passed to Next's visibility. The
        // next three panels repeat this pattern with their own roles swapped in.
        vIncome.setExpandListener {
            if (it) {
                expandedView = vIncome
                vExpense.setExpanded(false)
                vRound.setExpanded(false)
                vRegular.setExpanded(false)
            } else {
                vNext.isEnabled = false
            }
            vNext.visibility(it)
        }
        vIncome.setValidateListener(validateListener)

        vExpense.setExpandListener {
            if (it) {
                expandedView = vExpense
                vIncome.setExpanded(false)
                vRound.setExpanded(false)
                vRegular.setExpanded(false)
            } else {
                vNext.isEnabled = false
            }
            vNext.visibility(it)
        }
        vExpense.setValidateListener(validateListener)

        vRound.setExpandListener {
            if (it) {
                expandedView = vRound
                vIncome.setExpanded(false)
                vExpense.setExpanded(false)
                vRegular.setExpanded(false)
            } else {
                vNext.isEnabled = false
            }
            vNext.visibility(it)
        }
        vRound.setValidateListener(validateListener)

        vRegular.setExpandListener {
            if (it) {
                expandedView = vRegular
                vIncome.setExpanded(false)
                vExpense.setExpanded(false)
                vRound.setExpanded(false)
            } else {
                vNext.isEnabled = false
            }
            vNext.visibility(it)
        }
        vRegular.setValidateListener(validateListener)
    }

    private fun setupViewModel() {
        // Null values are ignored; otherwise the flag sets the visibility of the full-screen
        // progress view.
        acceleratorVm.progress.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            vProgress.visibility(it)
        })

        // The same behavior value is applied to all four panels, so their account pickers stay
        // consistent.
        acceleratorVm.accountPickerBehavior.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            vIncome.applyAccountBehavior(it)
            vExpense.applyAccountBehavior(it)
            vRound.applyAccountBehavior(it)
            vRegular.applyAccountBehavior(it)
        })
    }

    companion object {
        private const val LAUNCHER = "LAUNCHER"

        /**
         * The launcher goes into the arguments Bundle so that provideViewModel can read it back.
         */
        fun newInstance(launcher: AcceleratorCreateLauncher): AcceleratorCreateFragment {
            val fragment = AcceleratorCreateFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(LAUNCHER, launcher)
            }
            return fragment
        }
    }
}
