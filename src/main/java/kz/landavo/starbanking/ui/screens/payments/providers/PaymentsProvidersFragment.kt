/*
 * Shows a list of payment providers for the PaymentsProvidersLauncher stored in its arguments:
 * newInstance puts the launcher under LAUNCHER, and provideViewModel reads it back to build the
 * PaymentsProvidersViewModel. After the view exists, onViewCreated binds that view model's retry,
 * title, progress and items streams to the toolbar, list and status widgets, and sends list clicks
 * back to the view model.
 */
package kz.landavo.starbanking.ui.screens.payments.providers

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.PaymentsProvidersLauncher
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoriesAdapter
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible

class PaymentsProvidersFragment : StrongFragment() {

    override val layoutId: Int = R.layout.payments_provider_fragment

    override val attachToFragmentContext: Boolean = true

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            PaymentsProvidersViewModel::class,
            PaymentsProvidersViewModelFactory(
                requiredArg { getParcelable<PaymentsProvidersLauncher>(LAUNCHER) }
            )
        )
    )

    /**
     * Each getter looks the view up again on every access, and the cast fails if it is read while
     * the fragment has no view.
     */
    private val vToolbar: Toolbar get() = view?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
    private val vList: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.list) as RecyclerView
    private val vRetry: RetryView get() = view?.findViewById<RetryView>(R.id.retry) as RetryView
    private val vProgress: ProgressView get() = view?.findViewById<ProgressView>(R.id.progress) as ProgressView

    /**
     * Set in onViewCreated; reading it before then throws, as for any lateinit property.
     */
    lateinit var adapter: PaymentCategoriesAdapter

    companion object {

        const val LAUNCHER = "LAUNCHER"

        fun newInstance(paymentsProvidersLauncher: PaymentsProvidersLauncher) =
            PaymentsProvidersFragment().apply {
                arguments = Bundle().apply { putParcelable(LAUNCHER, paymentsProvidersLauncher) }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title is shown first and is replaced once the title stream emits.
        setupToolbar(vToolbar, "", R.drawable.ic_back_black)

        vList.layoutManager = LinearLayoutManager(context)

        // The view model is looked up at click time, and the clicked item is passed to
        // onItemClicked.
        adapter = PaymentProvidersAdapter { vm(PaymentsProvidersViewModel::class).onItemClicked(it) }
        vList.adapter = adapter

        vm(PaymentsProvidersViewModel::class).apply {
            // Retry values go to showRetry unfiltered, null included, while the other three
            // observers below skip null and keep the last shown state.
            retry.observe(viewLifecycleOwner) { dvo ->
                vRetry.showRetry(dvo) { onRetryClicked(it) }
            }
            title.observe(viewLifecycleOwner) {
                it ?: return@observe
                setupToolbar(vToolbar, it, R.drawable.ic_back_black)
            }
            progress.observe(viewLifecycleOwner) {
                it ?: return@observe
                vProgress.visible(it)
            }
            items.observe(viewLifecycleOwner) {
                it ?: return@observe
                adapter.setItems(it)
            }
        }
    }
}
