/*
 * Shows the screen for choosing cashback categories. It takes a launcher from its arguments and
 * uses it to build the categories view model; the header has its own view model. The header view
 * and the categories view are bound to these view models and then wired together. The header's
 * product changes are passed to the categories view. The categories view in turn reports whether
 * saving is allowed and whether the full-screen progress should be shown. The launcher decides
 * whether the save button is shown, and tapping it hands the save over to the categories view.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header.CategoriesHeaderView
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header.CategoriesHeaderViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CashbackCategoriesFragment : StrongFragment() {

    companion object {
        private const val PARAM__LAUNCHER = "LAUNCHER"

        /**
         * The launcher is cast to Parcelable to fit in the arguments Bundle, so an implementation
         * that is not Parcelable fails with a ClassCastException here.
         */
        fun newInstance(launcher: CashbackCategoriesLauncher): CashbackCategoriesFragment {
            val fragment = CashbackCategoriesFragment()
            val args = Bundle()
            args.putParcelable(PARAM__LAUNCHER, launcher as Parcelable)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId = R.layout.categories_fragment

    private val vToolbar: Toolbar
        get() = requireView().findViewById(R.id.categories_toolbar)

    private val vSaveButton: AppCompatTextView
        get() = requireView().findViewById(R.id.categories_save_button)

    private val vHeaderView: CategoriesHeaderView
        get() = requireView().findViewById(R.id.categories_header_view)

    private val vCategories: CashbackCategoriesView
        get() = requireView().findViewById(R.id.cashback_categories_view)

    private val vProgress: FullProgressView
        get() = requireView().findViewById(R.id.categories_progress)

    /**
     * Read back from the arguments on every access. It is used both to build the view model
     * factory and to decide whether the save button is shown.
     */
    private val launcher: CashbackCategoriesLauncher
        get() = requiredArg { getParcelable<CashbackCategoriesLauncher>(PARAM__LAUNCHER) }


    /**
     * Only the categories view model gets the launcher, through its factory. The header view model
     * is created without one.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(cl = CashbackCategoriesViewModel::class, factory = CashbackCategoriesViewModelFactory(launcher)),
        vmCreator(cl = CategoriesHeaderViewModel::class)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, Localizer.getString(R.string.shared_categories), R.drawable.ic_back_black)

        // Both views are bound to the view's lifecycle owner, not the fragment's, and each takes
        // its view model from a lambda.
        vHeaderView.bind(viewLifecycleOwner) { vm(CategoriesHeaderViewModel::class) }
        vCategories.bind(viewLifecycleOwner) { vm(CashbackCategoriesViewModel::class) }

        // The save button is enabled only while the categories view reports that the selection is
        // valid.
        vCategories.onSaveValidityChanged { isValid -> vSaveButton.isEnabled = isValid }
        // View.GONE is passed as the hidden state, so a hidden progress view takes up no layout
        // space.
        vCategories.onFullProgressVisibilityChanged { isVisible -> vProgress.visible(isVisible, View.GONE) }
        // A product chosen in the header is forwarded to the categories view so that both show the
        // same product.
        vHeaderView.onProductChanged { product -> vCategories.onProductChanged(product = product) }

        // Whether the save button is shown comes from the launcher. Its click only forwards to the
        // categories view, which does the save itself.
        vSaveButton.visible(launcher.showSaveBtn)
        vSaveButton.setOnClickListener { vCategories.onSaveButtonClick() }
    }
}
