/*
 * Shows a grid of card designs under category headers and passes every user action to
 * CardDesignViewModel. The account id comes from the CardDesignLauncher stored through launcher()
 * at construction and is read back on save and reset. The view model's list LiveData drives the
 * grid, the save button's enabled state and the filter badge, while its progress LiveData shows or
 * hides the full-screen loader.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import kotlin.DeprecationLevel
import kotlin.reflect.KClass

import kotlinx.android.synthetic.main.fragment_card_design.view.*

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.GridItemDecoration
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.localizer.Localizer

class CardDesignFragment : StrongFragment {
    /**
     * DeprecationLevel.ERROR makes any Kotlin call to this constructor fail to compile, so callers
     * must use the launcher constructor, while the framework can still call it reflectively when
     * it re-creates the fragment.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: CardDesignLauncher) {
        launcher(launcher)
    }

    override val layoutId: Int = R.layout.fragment_card_design

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(CardDesignViewModel::class))
    }

    /**
     * Returning true marks the activity back press as consumed, so leaving the screen is up to
     * viewModel.onBackClicked, just as with the toolbar's back button.
     */
    override fun handleActivityBackPressed(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    private val launcher: CardDesignLauncher
        get() = launcher() as CardDesignLauncher

    /**
     * These view getters return null before the view exists or after it is destroyed, so the safe
     * calls below then do nothing.
     */
    private val vList: RecyclerView?
        get() = view?.fragment_card_design_list

    private val vSave: Button?
        get() = view?.fragment_card_design_save

    private val vToolbar: Toolbar?
        get() = view?.fragment_card_design_toolbar

    private val viewModel: CardDesignViewModel
        get() = vm(CardDesignViewModel::class)

    private val vProgress: FullProgressView?
        get() = view?.fragment_card_design_progress

    private val vFilterCount: TextView?
        get() = view?.fragment_card_design_filter_count

    private val vFilter: FrameLayout?
        get() = view?.fragment_card_design_container

    private val vReset: AppCompatImageView?
        get() = view?.reset

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()

        vToolbar?.let { setupToolbar(it, getTitle()) { viewModel.onBackClicked() } }

        vSave?.setOnClickListener {
            viewModel.onSaveClicked(launcher.accountId)
        }

        viewModel.progress.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading == null) return@Observer
            vProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        vFilter?.setOnClickListener {
            viewModel.onFilterClicked()
        }

        vReset?.setOnClickListener {
            viewModel.onResetClicked(launcher.accountId)
        }
    }

    private fun getTitle(): String {
        return Localizer.getString(R.string.individual_kk_change_design)
    }

    private fun initList() {
        val adapter = ListDelegationAdapter(
            cardDesignCategoryAdapter {  },
            cardDesignAdapter { viewModel.onItemClicked(it) }
        )
        vList?.adapter = adapter
        vList?.addItemDecoration(GridItemDecoration(16))

        viewModel.list.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            vList?.setItems(it)
            // Save is enabled only while at least one design in the emitted list is checked, and
            // category rows are skipped by filterIsInstance.
            val hasCheckedItem = it.filterIsInstance<CardDesignDvo>().any { item -> item.isChecked }
            vSave?.isEnabled = hasCheckedItem

            // The badge counts checked categories in viewModel.selectedCategory rather than in the
            // emitted list and is hidden at zero; for example, two checked categories show "2".
            val filterCount = viewModel.selectedCategory.count { it.isChecked }
            vFilterCount?.text = filterCount.toString()
            vFilterCount?.visibility =
                if (filterCount > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        })
    }
}
