/*
 * Shows a bottom sheet dialog that lists exchange info items, with progress, empty, retry and hint
 * states. The launcher goes in through the fragment arguments: start stores it under
 * ExchangeInfoLauncher.LAUNCHER, and provideViewModel reads it back to build
 * ExchangeInfoViewModel.Factory. onViewCreated first sizes the sheet, then creates the adapter,
 * then subscribes each LiveData to its view for the lifetime of the view. The sheet's state moves
 * only one way, from the view model to the views; the retry view is the only path from a tap back
 * into the view model.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.bottomSheetCallback
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.extension.visible

class ExchangeInfoBottomSheet : StrongBottomSheetDialogFragment() {
    companion object {
        /**
         * Any other way of opening the sheet must also put a launcher under LAUNCHER, because
         * provideViewModel reads it from the arguments.
         */
        fun start(activity: StrongActivity, launcher: ExchangeInfoLauncher) {
            ExchangeInfoBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ExchangeInfoLauncher.LAUNCHER, launcher)
                }
            }.show(activity.supportFragmentManager, "ExchangeInfoBottomSheet")
        }
    }

    override val layoutId: Int
        get() = R.layout.exchange_info_fragment

    private lateinit var adapter: ExchangeInfoAdapter
    /**
     * Each view getter looks its view up again on every access and gives null when there is no
     * view, so the ?. calls below then skip the update.
     */
    internal val vMore get() = view?.findViewById<AppCompatImageView>(R.id.exchange_info_more_icon)
    private val vList get() = view?.findViewById<RecyclerView>(R.id.exchange_info_list)
    private val vProgress get() = view?.findViewById<ProgressView>(R.id.progress)
    private val vEmptyState get() = view?.findViewById<EmptyStateView>(R.id.exchange_info_empty_state)
    private val vRetry get() = view?.findViewById<RetryView>(R.id.exchange_info_retry)
    private val vInfoTitle get() = view?.findViewById<AppCompatTextView>(R.id.exchange_info_hint)
    internal val vm: ExchangeInfoViewModel get() = vm(ExchangeInfoViewModel::class)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            ExchangeInfoViewModel::class,
            ExchangeInfoViewModel.Factory(requiredArg {
                // Reads back the launcher that start stored under the same key.
                it.getParcelable<ExchangeInfoLauncher>(ExchangeInfoLauncher.LAUNCHER)
            })
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is used because view.height is only known after layout. Setting peekHeight
        // to that height makes the collapsed sheet show the whole content.
        view.setOnGlobalLayoutListener {
            // The parent is the sheet container. BottomSheetBehavior.from throws if that container
            // has no BottomSheetBehavior. The fade works out as alpha = 0.7 - |slideOffset|:
            // offset 0 gives 0.7 and offset 0.5 gives 0.2.
            BottomSheetBehavior.from(view.parent as View).apply {
                peekHeight = view.height
                // Fade the "more" icon as the sheet slides
                setBottomSheetCallback(bottomSheetCallback { _, slideOffset ->
                    vMore?.alpha = 0.7f - abs(slideOffset)
                })
            }
        }

        // The adapter must be set before the observers are added, because the infoList observer
        // uses this lateinit field.
        adapter = ExchangeInfoAdapter()
        vList?.adapter = adapter
        vm.run {
            // A null emission returns early, so the view keeps its last state; the observers below
            // do the same.
            progress.observe(viewLifecycleOwner) { vProgress?.visible(it ?: return@observe, View.GONE) }
            infoList.observe(viewLifecycleOwner) { adapter.setItems(it ?: return@observe) }
            emptyState.observe(viewLifecycleOwner) {
                vEmptyState?.visible(it ?: return@observe)
            }
            emptyDvo.observe(viewLifecycleOwner) {
                vEmptyState?.showData(it ?: return@observe)
            }
            retry.observe(viewLifecycleOwner) {
                // Unlike the others, this observer passes null through to showRetry, and a tap
                // hands the same value back to onRetryClicked.
                vRetry?.showRetry(it) { onRetryClicked(it) }
            }
            infoTitle.observe(viewLifecycleOwner) {
                vInfoTitle?.text = it ?: return@observe
            }
        }
    }
}
