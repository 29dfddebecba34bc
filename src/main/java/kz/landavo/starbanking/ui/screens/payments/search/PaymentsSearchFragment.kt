/*
 * Shows a searchable list of payment categories and connects it to PaymentSearchViewModel. User
 * input from the search field, cancel button and list item clicks is passed to view-model calls.
 * Results come back through the view model's retry, progress and items values, which are observed
 * for the lifetime of the fragment's view. View references are looked up on each access, so they
 * work only while that view exists.
 */
package kz.landavo.starbanking.ui.screens.payments.search

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoriesAdapter
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.openKeyboard

class PaymentsSearchFragment : StrongFragment() {

    override val layoutId: Int = R.layout.payments_search_fragment

    override val attachToFragmentContext: Boolean = false

    /**
     * Each getter calls requireView(), so using these before onViewCreated or after the view is
     * destroyed throws instead of returning null.
     */
    private val vSearch
        get() = requireView().findViewById<AppCompatEditText>(R.id.search)

    private val vCancel
        get() = requireView().findViewById<Button>(R.id.cancel)

    private val vList
        get() = requireView().findViewById<RecyclerView>(R.id.list)

    private val vRetry: RetryView
        get() = requireView().findViewById(R.id.retry)

    private val vProgress: ProgressView
        get() = requireView().findViewById(R.id.progress)

    private lateinit var adapter: PaymentCategoriesAdapter

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(PaymentSearchViewModel::class, PaymentSearchViewModelFactory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vList.layoutManager = LinearLayoutManager(context)

        // The first two callbacks are empty lambdas, so only the third one has an effect here; it
        // forwards the clicked item to the view model.
        adapter = PaymentCategoriesAdapter({}, {}, {
            vm<PaymentSearchViewModel>().onItemClicked(it)
        })

        vList.adapter = adapter

        vCancel.setOnClickListener {
            vm<PaymentSearchViewModel>().onCancelClicked()
        }

        // Every text change sends the whole current text to onSearch, so each keystroke triggers a
        // new search call.
        vSearch.addTextWatcher {
            vm<PaymentSearchViewModel>().onSearch(it.toString())
        }

        with(vm<PaymentSearchViewModel>()) {
            // Observing with viewLifecycleOwner detaches these observers when the view is
            // destroyed. The retry value is passed on as is, without a null check.
            retry.observe(viewLifecycleOwner, Observer { dvo ->
                vRetry.showRetry(dvo) { onRetryClicked(it) }
            })

            progress.observe(viewLifecycleOwner, Observer { visible ->
                if (visible == null) return@Observer
                vProgress.visibility = if (visible) View.VISIBLE else View.GONE
            })

            items.observe(viewLifecycleOwner, Observer { list ->
                if (list == null) return@Observer

                adapter.setItems(list)
            })
        }

        vSearch.openKeyboard()
    }
}
