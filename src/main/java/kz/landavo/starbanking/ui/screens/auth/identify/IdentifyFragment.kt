/*
 * Shows the identify steps. It reads the IdentifyLauncher from its arguments, builds
 * IdentifyViewModel and IdentifyOpenCardViewModel from it, and picks a state view according to the
 * launcher's behavior type. It observes the view model's state LiveData and passes each non-null
 * state to the state view, then shows only the controls for that step. Clicks, back presses and
 * invalidation go straight to the view model, which owns all state changes. onViewCreated sets up
 * the state view and the observer before it asks the view model to invalidate.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.card.IdentifyOpenCardView
import kz.landavo.starbanking.ui.screens.auth.identify.card.IdentifyOpenCardViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.card.IdentifyOpenCardViewModelFactory
import kz.landavo.starbanking.ui.screens.auth.identify.state.FullIdentifyStateView
import kz.landavo.starbanking.ui.screens.auth.identify.state.SelfieDocIdentifyStateView
import kz.landavo.starbanking.ui.screens.auth.identify.state.StateView
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class IdentifyFragment : StrongFragment(), Invalidator {

    companion object {

        /**
         * The launcher is stored in the arguments under LAUNCHER so that provideViewModel and
         * setStateView can read it back, including after the fragment is recreated.
         */
        fun newInstance(launcher: IdentifyLauncher): IdentifyFragment {
            val fragment = IdentifyFragment()
            val args = Bundle()
            args.putParcelable(IdentifyLauncher.LAUNCHER, launcher)

            fragment.arguments = args

            return fragment
        }
    }

    override val layoutId: Int = R.layout.identify_fragment

    /**
     * Each factory gets its input from the launcher: the identify view model gets the whole
     * launcher, and the open-card view model gets only the onboard flag.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg { getParcelable<IdentifyLauncher>(IdentifyLauncher.LAUNCHER) }

        return mapOf(
            vmCreator(IdentifyViewModel::class, IdentifyViewModelFactory(launcher)),
            vmCreator(IdentifyOpenCardViewModel::class, IdentifyOpenCardViewModelFactory(launcher.onboard))
        )
    }

    /**
     * Assigned in setStateView and null before that; handleState reaches it through a safe call.
     */
    private var stateView: StateView? = null

    /**
     * Each getter looks the view up again on every access, so through requireView it throws if
     * used before the view exists or after the view is destroyed.
     */
    private val vToolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val vStateContainer: FrameLayout get() = requireView().findViewById(R.id.identify_state_view_container)
    private val vOpenPhoto: CardView get() = requireView().findViewById(R.id.identify_open_photo_container)
    private val vOpenDocument: CardView get() = requireView().findViewById(R.id.identify_open_document_container)
    private val vOpenCard: IdentifyOpenCardView get() = requireView().findViewById(R.id.identify_open_card_view)
    private val vNextHint: HtmlTextView get() = requireView().findViewById(R.id.identify_next_hint)
    private val vNext: AppCompatButton get() = requireView().findViewById(R.id.identify_next_button)

    private val vm: IdentifyViewModel get() = vm(IdentifyViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            vToolbar,
            Localizer.getString(R.string.not_client_identify_data),
            R.drawable.ic_back_black
        )
        setListeners()
        // setStateView runs before configVm so that a delivered state reaches the state view
        // instead of being skipped by the null-safe call in handleState.
        setStateView()
        configVm()
        bindOpenCardView()

        // Runs on every view creation, including after the view is recreated.
        vm.invalidate()
    }

    private fun bindOpenCardView() {
        // The card view gets this fragment and a lambda that returns the open-card view model from
        // this fragment's view models.
        vOpenCard.bind(this) {
            vm(IdentifyOpenCardViewModel::class)
        }
    }

    private fun setListeners() {
        vOpenPhoto.setOnClickListener {
            vm.onMakeSelfieClick()
        }
        vOpenDocument.setOnClickListener {
            vm.onTakeDocumentPhotoClick()
        }
        vNext.setOnClickListener {
            vm.onNextClick()
        }
    }

    private fun configVm() {
        vm.state.observe(viewLifecycleOwner, Observer {
            // A null state is ignored, so the controls keep their last visibility.
            if (it == null) return@Observer
            handleState(it)
        })
    }

    private fun setStateView() {
        val launcher = requiredArg { getParcelable<IdentifyLauncher>(IdentifyLauncher.LAUNCHER) }
        // The container is emptied first so that it holds only the state view chosen here.
        vStateContainer.removeAllViews()
        // Only FullIdentifyBehavior gets the full state view; every other behavior gets the
        // selfie-and-document view. vNext.context serves only as the view context.
        val view: StateView = if (launcher.behavior is FullIdentifyBehavior) {
            FullIdentifyStateView(vNext.context)
        } else {
            SelfieDocIdentifyStateView(vNext.context)
        }
        stateView = view
        // The cast requires the chosen StateView to be a View; otherwise it throws
        // ClassCastException.
        vStateContainer.addView(stateView as View)
    }

    override fun handleActivityBackPressed(): Boolean {
        // Returning true consumes the activity's back press, and the view model decides what back
        // does.
        vm.onBackPressed()

        return true
    }

    private fun handleState(@IdentifyState state: Int) {
        stateView?.setState(state)
        updateContent(state)
    }

    private fun updateContent(@IdentifyState state: Int) {
        // Each control is visible in exactly one state and GONE in all others. For example, state
        // 2 (CONFIRM_NEXT) shows only the hint and the next button. A value outside IdentifyState
        // hides every control.
        vOpenPhoto.visible(state == IdentifyState.SELECT_PHOTO, View.GONE)
        vOpenDocument.visible(state == IdentifyState.SELECT_DOCUMENT, View.GONE)
        vNextHint.visible(state == IdentifyState.CONFIRM_NEXT, View.GONE)
        vNext.visible(state == IdentifyState.CONFIRM_NEXT, View.GONE)
        vOpenCard.visible(state == IdentifyState.OPEN_CARD, View.GONE)
    }

    /**
     * Invalidator callback that forwards to the view model, the same call onViewCreated makes.
     */
    override fun invalidate() {
        vm.invalidate()
    }
}
