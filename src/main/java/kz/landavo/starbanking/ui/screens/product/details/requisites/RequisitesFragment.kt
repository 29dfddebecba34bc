/*
 * Shows a product's requisites screen. The launcher given to the constructor feeds the
 * RequisiteViewModel factory. The fragment then mirrors the view model's LiveData onto a
 * RequisitesView, a references button, the toolbar and a full-screen progress view. Taps on those
 * views go straight back to the view model, so the fragment keeps no screen state beyond the
 * launcher. All observers are bound to viewLifecycleOwner, and null emissions are skipped.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.utils.localizer.Localizer

class RequisitesFragment : BaseSecondaryFragment {

    /**
     * Marking this constructor with DeprecationLevel.ERROR makes any Kotlin call to it fail to
     * compile, while the framework can still instantiate the fragment through it on recreation.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = ""
    )
    constructor()

    constructor(launcher: RequisitesLauncher) {
        // Hands the launcher to the base class so the private launcher getter can read it back
        // later.
        launcher(launcher)
    }

    /**
     * Casts whatever the base class returns, so a launcher of any other type throws
     * ClassCastException here.
     */
    private val launcher
        get() = launcher() as RequisitesLauncher

    override val layoutId = R.layout.requiesites_fragment

    private val vRequisites
        get() = view?.findViewById<RequisitesView>(R.id.requisites)

    private val vReferences
        get() = view?.findViewById<View>(R.id.requisites_references_button)

    private val vProgress
        get() = view?.findViewById<FullProgressView>(R.id.progress)

    private val vm: RequisiteViewModel
        get() = vm(RequisiteViewModel::class)

    /**
     * The factory is built from the launcher, so a launcher must already be set when the base
     * class asks for view models.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(RequisiteViewModel::class, RequisiteViewModel.Factory(launcher))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.shared_information)) }

        configViewModel()

        // The !! assumes the inflated layout contains R.id.requisites; without it this line
        // throws.
        vRequisites!!.let {
            it.onShareJuniorClick = { lang -> vm.onShareJuniorClick(lang) }
            it.onShareRequisitesClick = { lang -> vm.onShareRequisitesClick(lang) }
            it.onGetReqClick = { vm.onGetReqClicked() }
            it.onEditClick = { vm.onEditClicked() }
        }

        vReferences!!.setOnClickListener { vm.onReferencesClicked() }

        // A null value leaves the progress view as it was.
        vm.progress.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            vProgress!!.isVisible = it
        } )
    }

    private fun configViewModel() {
        vm.requisitesAndRequisiteInfo.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            vRequisites!!.bind(it)
        })

        vm.showGetRequisites.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            vRequisites!!.showGetReq(it)
        })

        vm.showShareJunior.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            vRequisites!!.showShareJunior(it)
        })

        vm.showTitle.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            vToolbar?.isVisible = it
        })

        vm.referencesVisible.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            vReferences!!.isVisible = it
        })
    }

    /**
     * Language codes passed to the share callbacks; RequisitesRusView always sends RUS.
     */
    companion object {
        const val ENG = 1
        const val RUS = 2
    }
}
