/*
 * Lets the user pick one reason for closing an account and send the request. The account launcher
 * is read from the fragment arguments and passed into the view model factory. onViewCreated sets
 * the toolbar title, preselects the first reason, wires the clicks and then observes the view
 * model's progress flag. Each reason tap restyles all six reason views and reports the tapped
 * view's label text as the chosen reason. The send button only calls sendRequest; the view model
 * does the rest.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.close_account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CloseAccountFragment : BaseSecondaryFragment() {

    override val layoutId = R.layout.product_settings_close_account_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            CloseAccountViewModel::class,
            CloseAccountViewModel.Factory(launcher = requiredArg {
                // Reads the launcher under the same key that newInstance uses to store it.
                getParcelable<CloseAccountLauncher>(CloseAccountLauncher.EXTRA_ACCOUNT_ID)
            })
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        initViews()
        setClickListeners()
        configViewModel()
    }

    private fun setTitle() {
        vToolbar?.let {
            setupToolbar(it, Localizer.getString(R.string.product_settings_close_account))
        }
    }

    /**
     * Each view getter calls findViewById on every access through requireView, so it throws if the
     * fragment has no view yet.
     */
    private val vReasonCity: TextView
        get() = requireView().findViewById(R.id.close_account_city_reason)

    private val vReasonBank: TextView
        get() = requireView().findViewById(R.id.close_account_bank_reason)

    private val vReasonUselessness: TextView
        get() = requireView().findViewById(R.id.close_account_uselessness_reason)

    private val vReasonService: TextView
        get() = requireView().findViewById(R.id.close_account_service_reason)

    private val vReasonCompetitor: TextView
        get() = requireView().findViewById(R.id.close_account_competitor_reason)

    private val vReasonAnother: TextView
        get() = requireView().findViewById(R.id.close_account_another_reason)

    /**
     * Built fresh on every access, in layout order; the listener walks it to keep exactly one
     * reason selected.
     */
    private val reasons: List<TextView>
        get() = listOf(
            vReasonCity,
            vReasonBank,
            vReasonUselessness,
            vReasonService,
            vReasonCompetitor,
            vReasonAnother
        )

    private val vSendRequestBtn: Button
        get() = requireView().findViewById(R.id.close_account_btn)

    private val vProgress: FullProgressView
        get() = requireView().findViewById(R.id.progress_dialog)

    // Marks the clicked reason as selected and all the others as unselected
    private val listener: (View) -> Unit = { view ->
        reasons.forEach { reasonView ->
            if (reasonView.id == view.id) {
                setReasonViewState(reasonView, isSelected = true)
                // The reason sent is the label's displayed text, not an id, so changing the label
                // text changes the reason value.
                viewModel.selectReason(reasonView.text.toString())
            } else {
                setReasonViewState(reasonView, isSelected = false)
            }
        }
    }

    private fun initViews() {
        // Preselects the city reason so the view model already has a reason if the user presses
        // send without tapping one.
        listener(vReasonCity)
    }

    private fun setClickListeners() {
        vReasonCity.setOnClickListener(listener)
        vReasonBank.setOnClickListener(listener)
        vReasonUselessness.setOnClickListener(listener)
        vReasonService.setOnClickListener(listener)
        vReasonCompetitor.setOnClickListener(listener)
        vReasonAnother.setOnClickListener(listener)
        vSendRequestBtn.setOnClickListener { viewModel.sendRequest() }
    }

    private fun configViewModel() {
        viewModel.progress.observe(viewLifecycleOwner) {
            // A null progress value counts as not in progress.
            vProgress.visible(it == true, View.GONE)
        }
    }

    private val viewModel: CloseAccountViewModel
        get() = vm(CloseAccountViewModel::class)

    private fun setReasonViewState(reasonView: TextView, isSelected: Boolean) {
        if (isSelected) {
            // Selected state shows green text with a check icon as the right-hand compound
            // drawable.
            reasonView.setTextColor(requireContext().getColorCompat(R.color.textColorGreen))
            reasonView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                requireContext().getDrawableCompat(R.drawable.ic_check_accent),
                null
            )
        } else {
            reasonView.setTextColor(requireContext().getColorCompat(R.color.textColor))
            // Clears every compound drawable, which removes the check icon.
            reasonView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    companion object {
        /**
         * Stores the launcher under EXTRA_ACCOUNT_ID, which provideViewModel reads back when it
         * creates the view model.
         */
        fun newInstance(launcher: CloseAccountLauncher) = CloseAccountFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CloseAccountLauncher.EXTRA_ACCOUNT_ID, launcher)
            }
        }
    }

}
