/*
 * Shows the confirmation screen after cashback categories are chosen. It reads the categories from
 * its arguments, lists the selectable ones before the read-only ones, puts the current month name
 * into the subtitle and loads a header image. Create it through newInstance, because onViewCreated
 * requires the launcher argument. The go-back button replaces this screen with the categories
 * screen.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoriesFragment
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoriesLauncher
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView
import kz.landavo.starbanking.utils.regionalMonthName
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.removeFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class CategoriesSuccessFragment : StrongFragment() {


    companion object {

        fun newInstance(launcher: CategoriesSuccessLauncher): StrongFragment {
            val fragment = CategoriesSuccessFragment()

            fragment.arguments = Bundle().apply {
                putParcelable(CategoriesSuccessLauncher.LAUNCHER, launcher)
            }

            return fragment
        }

    }


    /**
     * Fetched once from the injector when the fragment is constructed.
     */
    private val imageLoader: StatementsImageLoader = Any().injector.statementsImageLoader


    /* views */

    private val vList: RecyclerView
        get() = requireView().findViewById(R.id.categories_success_list)


    /**
     * Each view property looks up its view again on every access through requireView, so read
     * these only while the view exists.
     */
    private val vSubtitle: AppCompatTextView
        get() = requireView().findViewById(R.id.categories_success_subtitle)


    private val vGoBackBtn: AppCompatButton
        get() = requireView().findViewById(R.id.categories_success_go_back_button)


    private val vIcon: RoundedImageView
        get() = requireView().findViewById(R.id.categories_success_icon)




    override val layoutId = R.layout.categories_success_fragment

    /**
     * This screen requests no view models.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = emptyMap()




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val launcher = requiredArg { getParcelable<CategoriesSuccessLauncher>(CategoriesSuccessLauncher.LAUNCHER) }

        // The month comes from the device calendar at display time and is lowercased so it fits
        // inside the sentence.
        val monthName = Calendar.getInstance().regionalMonthName(view.context).toLowerCase()
        vSubtitle.text = Localizer.getString(R.string.cashback_congrats_desc, monthName)


        val adapter = CategoriesSuccessAdapter()
        // compareValues puts false before true, so selectable categories come first and read-only
        // ones last. sortedWith is stable, so each group keeps the launcher's order: [read-only A,
        // B, read-only C] becomes [B, A, C].
        adapter.setItems(launcher.categories.sortedWith {x, y -> compareValues(x.readOnly, y.readOnly)})
        vList.setAdapter(adapter)


        // This screen is removed before the categories screen is added with the saved categories.
        // The new screen fades in and is recorded on the back stack under its class name.
        vGoBackBtn.setOnClickListener {

            (activity as? StrongActivity)?.removeFragment(this@CategoriesSuccessFragment)

            (activity as? StrongActivity)?.addFragment(CashbackCategoriesFragment.newInstance(CashbackCategoriesLauncher.savedCategories())) {
                fadeAnimations()
                addToBackStack(CashbackCategoriesFragment::class.java.canonicalName)
            }
        }

        // If the remote image fails to load, the bundled drawable is shown instead.
        imageLoader.image("avatar/categories_success.png")
                .error(R.drawable.ic_cashback_categories_done)
                .into(vIcon)
    }


}
