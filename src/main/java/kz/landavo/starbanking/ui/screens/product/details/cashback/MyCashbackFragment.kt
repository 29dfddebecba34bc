/*
 * Shows a placeholder cashback screen. It loads one fixed image through the injected statements
 * image loader and shows a local drawable if that load fails. Its back button leaves the screen
 * through the router.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader

class MyCashbackFragment : StrongFragment() {

    companion object {
        fun newInstance(): MyCashbackFragment {
            return MyCashbackFragment()
        }
    }

    override val layoutId = R.layout.my_cashback_fragment

    /**
     * The map is empty, so this screen creates no view model.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf()

    /**
     * Looked up through requireView on every access, so it works only while the fragment's view
     * exists and throws otherwise.
     */
    private val vGoBackBtn: AppCompatButton
        get() = requireView().findViewById(R.id.my_cashback_go_back_button)

    private val vIcon: AppCompatImageView
        get() = requireView().findViewById(R.id.my_cashback_icon)

    /**
     * Fetched from the injector on every access instead of being held in a field.
     */
    private val imageLoader: StatementsImageLoader
        get() {
            return Any().injector.statementsImageLoader
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vGoBackBtn.setOnClickListener { router.exit() }
        // If the image cannot be loaded, the cashback analytics drawable is shown in its place.
        imageLoader
            .image("avatar/under_construction.png")
            .error(R.drawable.ic_cashback_analytics)
            .into(vIcon)
    }
}
