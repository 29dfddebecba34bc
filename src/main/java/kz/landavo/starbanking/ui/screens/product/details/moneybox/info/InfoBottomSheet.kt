/*
 * A bottom sheet dialog that lists info items supplied by InfoViewModel. After layout it sets its
 * peek height to its own measured height and fades the more icon while the sheet is dragged.
 * LiveData from the view model drives the progress view, the list adapter, the empty state and a
 * retry view whose clicks go back to the view model. start shows a new instance through the
 * activity's support fragment manager under a fixed tag.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.info

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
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

class InfoBottomSheet : StrongBottomSheetDialogFragment() {

  override val layoutId: Int = R.layout.exchange_info_fragment

  override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
    return mapOf(vmCreator(InfoViewModel::class))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The listener runs after layout, so view.height is measured. The behavior is taken from the
    // parent view, and the peek height becomes the content's full height.
    view.setOnGlobalLayoutListener {
      val parent = view.parent as View
      val behavior = BottomSheetBehavior.from(parent)
      behavior.peekHeight = view.height
      // Fades the "more" icon as the sheet is dragged
      behavior.setBottomSheetCallback(
          this@InfoBottomSheet.bottomSheetCallback { _, slide ->
            vMore!!.alpha = 0.7f - abs(slide)
          }
      )
    }

    // The lateinit adapter must be assigned here, before the infoList observer can pass items to
    // it.
    adapter = ExchangeInfoAdapter()
    vList!!.adapter = adapter

    // Null values are skipped in every observer except retry, which hands its value straight to
    // showRetry.
    vm.progress.observe(viewLifecycleOwner) { if (it != null) vProgress!!.visible(it, View.GONE) }
    vm.infoList.observe(viewLifecycleOwner) { if (it != null) adapter.setItems(it) }
    vm.emptyState.observe(viewLifecycleOwner) { if (it != null) vEmptyState!!.visible(it) }
    vm.emptyDvo.observe(viewLifecycleOwner) { if (it != null) vEmptyState!!.showData(it) }
    vm.retry.observe(viewLifecycleOwner) { vRetry!!.showRetry(it) { id -> vm.onRetryClicked(id) } }
  }

  private val vList: RecyclerView?
    get() = view?.findViewById(R.id.exchange_info_list)

  internal val vMore: AppCompatImageView?
    get() = view?.findViewById(R.id.exchange_info_more_icon)

  private val vProgress: ProgressView?
    get() = view?.findViewById(R.id.progress)

  private val vEmptyState: EmptyStateView?
    get() = view?.findViewById(R.id.exchange_info_empty_state)

  private val vRetry: RetryView?
    get() = view?.findViewById(R.id.exchange_info_retry)

  private val vm: InfoViewModel
    get() = vm(InfoViewModel::class)

  private lateinit var adapter: ExchangeInfoAdapter

  companion object {
    fun start(activity: StrongActivity) {
      val fragment = InfoBottomSheet()
      fragment.show(activity.supportFragmentManager, "ExchangeInfoBottomSheet")
    }
  }
}
