/*
 * Shows the reference request type screen: a list of types fed by
 * AddRequestReferenceTypeViewModel, which is built from the fragment's launcher. On view creation
 * the toolbar and adapter are set up first, then LiveData observers push the list and progress
 * state into the views. Tapping an item hands it to the view model's openDetails.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.utils.localizer.Localizer

class AddRequestReferenceTypeFragment : StrongFragment {

    override val layoutId: Int
        get() = R.layout.fragment_add_request_references_type

    /**
     * Casts whatever launcher() returns, so it fails if that launcher is not an
     * AddRequestReferenceTypeLauncher.
     */
    private val launcher: AddRequestReferenceTypeLauncher get() = launcher() as AddRequestReferenceTypeLauncher

    private var adapter: AddRequestReferenceTypeAdapter? = null

    /**
     * These lookups return null once the view is gone, which is why the observers use safe calls.
     */
    private val vToolbar get() = view?.findViewById<View>(R.id.request_references_type_toolbar)
    private val vRecycler get() = view?.findViewById<RecyclerView>(R.id.add_request_references_type_recycler_view)
    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)
    private val vListCard get() = view?.findViewById<CardView>(R.id.fragment_add_request_references_type_list_card)

    /**
     * Stores the launcher through launcher(...) so the view model factory can read it later.
     */
    constructor(launcher: AddRequestReferenceTypeLauncher) {
        launcher(launcher)
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            AddRequestReferenceTypeViewModel::class,
            AddRequestReferenceTypeViewModel.Factory(launcher)
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the toolbar view is missing or is not a Toolbar.
        setupToolbar(vToolbar as Toolbar, Localizer.getString(R.string.report_order), R.drawable.ic_back_black)
        // The adapter must exist before the observers are registered, or adapter?.setItems would
        // silently drop the first list.
        initViews()
        configViewModel()
    }

    private fun configViewModel() = viewModel().run {
        typeData.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
            // An empty list hides the whole card instead of showing an empty frame.
            vListCard?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        progress.observe(viewLifecycleOwner) {
            vProgress?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun initViews() {
        adapter = AddRequestReferenceTypeAdapter { item, _ ->
            viewModel().openDetails(item)
        }

        vRecycler?.adapter = adapter
    }

    /**
     * Android fragment recreation needs a public no-argument constructor; the ERROR level stops
     * app code from calling it directly.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    private fun viewModel(): AddRequestReferenceTypeViewModel =
        vm(AddRequestReferenceTypeViewModel::class)
}
