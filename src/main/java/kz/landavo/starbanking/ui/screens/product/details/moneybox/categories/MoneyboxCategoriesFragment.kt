/*
 * Shows the list of moneybox categories. onViewCreated sets the title and back button and builds
 * the adapter, whose row clicks go to MoneyboxCategoriesViewModel.onCategorySelected. It then
 * subscribes the adapter and progress view to the view model's categories and progress LiveData,
 * scoped to viewLifecycleOwner.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.categories

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxCategoriesFragment : StrongFragment() {

    override val layoutId = R.layout.moneybox_categories_fragment

    /**
     * Each view getter calls findViewById on every access and yields null when the fragment has no
     * view, so the !! uses hold only while the view exists.
     */
    private val vCategoriesList get() = view?.findViewById<RecyclerView>(R.id.moneybox_categories_recycler_view)

    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.full_progress_dialog)

    private val vTitle get() = view?.findViewById<AppCompatTextView>(R.id.title)

    private val vBack get() = view?.findViewById<IconView>(R.id.back_icon)

    private lateinit var categoriesAdapter: MoneyboxCategoriesAdapter

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(MoneyboxCategoriesViewModel::class, MoneyboxCategoriesViewModelFactory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vTitle!!.text = Localizer.getString(R.string.moneybox_categories_title)

        vBack!!.setOnClickListener { activity?.onBackPressed() }

        categoriesAdapter = MoneyboxCategoriesAdapter {
            vm(MoneyboxCategoriesViewModel::class).onCategorySelected(it)
        }
        vCategoriesList!!.adapter = categoriesAdapter

        // Runs last because the categories observer uses the lateinit categoriesAdapter, which
        // must already be assigned.
        configViewModel()
    }

    private fun configViewModel() {
        with(vm(MoneyboxCategoriesViewModel::class)) {
            // A null list is skipped by returning from the observer lambda, so the adapter keeps
            // its current rows.
            categories.observe(viewLifecycleOwner) { categoriesAdapter.updateData(it ?: return@observe) }
            // A null flag is skipped. Otherwise the flag goes to visible, with GONE given as the
            // hidden state.
            progress.observe(viewLifecycleOwner) { vProgress!!.visible(it ?: return@observe, View.GONE) }
        }
    }
}
