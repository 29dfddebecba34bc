/*
 * Shows a bottom sheet of checkable card design categories in a grid, with a check-all box, a
 * reset link and an apply button. Items start from the launcher's list. Toggling check-all
 * rebuilds the items from that list, and each item change syncs the apply button and the check-all
 * box back. Apply sends every item except id -1 to the view model shared with the parent fragment,
 * then closes the sheet.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.GridItemDecoration
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.utils.extension.getItems
import kz.landavo.starbanking.utils.extension.setItems

class CardDesignFilterFragment : StrongBottomSheetDialogFragment {

    // Used only by the framework when it recreates the fragment.
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: CardDesignFilterLauncher) : super() {
        this.launcher(launcher)
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = emptyMap()

    /**
     * Scoped to the parent fragment, so the selection reaches the view model instance the parent
     * uses.
     */
    private val viewModel: CardDesignViewModel by viewModels({ requireParentFragment() })

    private val launcher: CardDesignFilterLauncher get() = launcher()

    /**
     * These lookups use view!!, so they work only while the fragment's view exists.
     */
    private val vList: RecyclerView get() = view!!.findViewById(R.id.fragment_card_design_filter_list)

    private val vApply: Button get() = view!!.findViewById(R.id.fragment_card_design_filter_apply)

    private val vReset: TextView get() = view!!.findViewById(R.id.fragment_card_design_filter_reset)

    private val vCheckAll: CheckBox get() = view!!.findViewById(R.id.fragment_card_design_filter_check_all)

    override val layoutId: Int = R.layout.fragment_card_design_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()

        vReset.setOnClickListener {
            // Ticking check-all fires checkAllListener, which checks every item.
            vCheckAll.isChecked = true
        }

        vApply.setOnClickListener {
            viewModel.onCategorySelected(vList.getItems<CardDesignCategoryDvo>().filter { it.id != -1 })
            dismiss()
        }

        // The listener is attached before the state is set. If every launcher item is checked, the
        // change to true rebuilds the list as all checked.
        vCheckAll.setOnCheckedChangeListener(checkAllListener)
        vCheckAll.isChecked = launcher.list.all { it.isChecked }
    }

    private fun initList() {
        vList.adapter = ListDelegationAdapter(
                cardDesignCategoryFilterAdapter {
                    // Apply stays enabled only while at least one item is checked.
                    vApply.isEnabled = vList.getItems<CardDesignCategoryDvo>().any { it.isChecked }
                    // Detach the listener so syncing the checkbox does not overwrite the items.
                    vCheckAll.setOnCheckedChangeListener(null)
                    vCheckAll.isChecked = vList.getItems<CardDesignCategoryDvo>().all { it.isChecked }
                    vCheckAll.setOnCheckedChangeListener(checkAllListener)
                }
        )
        vList.addItemDecoration(GridItemDecoration(16))
        setItems()
    }

    private val checkAllListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val list = launcher.list.map { it.copy(isChecked = isChecked) }
        vList.setItems(list)
        vApply.isEnabled = list.any { it.isChecked }
    }

    private fun setItems(checked: CardDesignCategoryDvo? = null) {
        // With no argument, the launcher list is shown as is. Otherwise only the item whose id
        // matches takes checked's flag.
        val list = launcher.list.map {
            if (checked != null && it.id == checked.id) {
                it.copy(isChecked = checked.isChecked)
            } else {
                it
            }
        }
        vList.setItems(list)
        vApply.isEnabled = list.any { it.isChecked }
    }
}
