/*
 * Shows a bottom sheet with a title and a list of reference values, and reports which row was
 * tapped. newInstance packs the list and title into the arguments. onViewCreated copies them into
 * the view model and binds the title. It then feeds the list through LiveData into the adapter. A
 * tap passes the row position to callback and then closes the sheet, so the caller must set
 * callback before a tap for the choice to reach it.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceValueFields

class AddRequestReferenceDetailBottomSheet: StrongBottomSheetDialogFragment() {
    companion object {
        private const val DATA = "DATA"
        private const val TITLE = "TITLE"

        /**
         * The list goes in as a Serializable, so its items must be Serializable, or saving the
         * arguments fails.
         */
        fun newInstance(
            data: ArrayList<AddRequestReferenceValueFields>,
            title: String
        ): AddRequestReferenceDetailBottomSheet {
            val fragment = AddRequestReferenceDetailBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(DATA, data)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
    override val layoutId: Int = R.layout.fragment_add_request_references_detail
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator (
                AddRequestReferenceDetailViewModel::class,
                AddRequestReferenceDetailViewModel.Factory()
            )
        )
    }

    private val vTitle get() = view?.findViewById<TextView>(R.id.add_request_fragment_detail_title)
    private val vRecycler get() = view?.findViewById<RecyclerView>(R.id.add_request_fragment_detail_recycler)
    private var adapter: AddRequestReferenceDetailAdapter? = null
    /**
     * Starts as a no-op, so a tap with no handler set only closes the sheet.
     */
    var callback: (Int) -> Unit = {}
    private val viewModel get() = vm(AddRequestReferenceDetailViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments have no list, an empty list is used, and the sheet shows no rows.
        viewModel.list.value = (arguments?.getSerializable(DATA) ?: emptyList<AddRequestReferenceValueFields>()) as List<AddRequestReferenceValueFields>
        viewModel.title = arguments?.getString(TITLE) ?: ""
        vTitle!!.text = viewModel.title

        // LiveData delivers to the observer only once the view lifecycle is started, which is
        // after the adapter below is assigned, so the first list is not lost even though the
        // observer is registered first.
        viewModel.list.observe(viewLifecycleOwner) { list ->
            adapter?.setItems(list)
        }
        // Only the position is passed on, so the caller must map it back onto the list it gave to
        // newInstance.
        adapter = AddRequestReferenceDetailAdapter { _, position ->
            callback.invoke(position)
            dismiss()
        }
        vRecycler!!.adapter = adapter
        vRecycler!!.setHasFixedSize(false)
    }
}
