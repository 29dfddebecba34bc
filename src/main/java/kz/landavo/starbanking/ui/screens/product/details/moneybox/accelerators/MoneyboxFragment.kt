/*
 * Builds a moneybox product screen with a header pager, an accelerators content view and three
 * action buttons. The Launcher parcel carries the product id, which reaches MoneyboxViewModel
 * through its factory; AcceleratorsViewModel is created without arguments. Each header emission
 * from MoneyboxViewModel refills the header and passes the current product to the content view.
 * Swiping the pager asks the view model to observe another product id, which closes the loop.
 * Every view property calls requireView() on each access, so the properties only work while the
 * fragment's view exists.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.details.header.moneybox.MoneyboxHeaderView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxFragment : StrongFragment, FadeFragmentTransition {

    /**
     * Parcelable argument holding only the product id; writeToParcel and createFromParcel must
     * keep the same field order.
     */
    class Launcher(
        val productId: Long
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(productId)
        }

        companion object CREATOR : Parcelable.Creator<Launcher> {

            override fun createFromParcel(parcel: Parcel) = Launcher(
                parcel.readLong(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Launcher?>(size)

        }
    }

    /**
     * Error-level deprecation makes any Kotlin call to this constructor fail to compile, so
     * callers must pass a Launcher.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: Launcher) : super() {
        launcher(launcher)
    }

    override val layoutId: Int = R.layout.moneybox_accelerators_view

    /**
     * Not cached: each access searches the view tree again and throws IllegalStateException if the
     * view is not created or already destroyed.
     */
    private val vHeader: MoneyboxHeaderView get() = requireView().findViewById(R.id.moneybox_accelerators_header)
    private val vContent: AcceleratorsView get() = requireView().findViewById(R.id.moneybox_accelerators_content)

    private val vSettings: View get() = requireView().findViewById(R.id.moneybox_accelerators_action_settings)
    private val vInfo: View get() = requireView().findViewById(R.id.moneybox_accelerators_action_info)
    private val vHistory: View get() = requireView().findViewById(R.id.moneybox_accelerators_action_history)

    /**
     * Factories keyed by view-model class; only MoneyboxViewModel receives the launcher data.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(AcceleratorsViewModel::class),
            vmCreator(MoneyboxViewModel::class, MoneyboxViewModelFactory(launcher<Launcher>())),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vSettings.setupActionBtn(
            Localizer.getString(R.string.card_details_settings),
            R.drawable.ic_settings_green,
            onClick = { vm(MoneyboxViewModel::class).onSettingsClicked() }
        )

        vInfo.setupActionBtn(
            Localizer.getString(R.string.shared_information),
            R.drawable.ic_requisite,
            onClick = { vm(MoneyboxViewModel::class).onInfoClicked() }
        )

        vHistory.setupActionBtn(
            Localizer.getString(R.string.payments_history),
            R.drawable.ic_installment,
            onClick = { vm(MoneyboxViewModel::class).onHistoryClicked() }
        )

        vm(MoneyboxViewModel::class) {
            header.observe(viewLifecycleOwner) { dvo ->

                vHeader.setPagerChangeListener { }
                vHeader.initHeaderProducts(dvo.products, dvo.product)

                vContent.onProductChanged(dvo.product)

                // Header callbacks are attached on the next frame, once the products are in place
                vHeader.post {
                    // The posted block can run after the fragment is detached, when vm() and
                    // requireView() would fail, so it exits early.
                    if (!this@MoneyboxFragment.isAdded) return@post
                    vHeader.setPagerChangeListener { item ->
                        vm(MoneyboxViewModel::class).observeProducts(item.id)
                    }
                    vHeader.setActionClickListener {
                        // Only these two action strings are handled; any other value is ignored.
                        if (it == "product replenish") {
                            vm(MoneyboxViewModel::class).openRefill()
                        } else if (it == "moneybox info") {
                            vm(MoneyboxViewModel::class).openInfo()
                        }
                    }
                }
            }
        }

        // The content view receives a lambda that supplies AcceleratorsViewModel rather than the
        // instance itself.
        vContent.bind(viewLifecycleOwner) { vm<AcceleratorsViewModel>() }
    }

    /**
     * Looks up the title and icon inside this button view, so each of the three buttons needs
     * those two child ids.
     */
    private fun View.setupActionBtn(title: String, icon: Int, onClick: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.product_details_button_title).text = title
        findViewById<AppCompatImageView>(R.id.product_details_button_icon).setImageResource(icon)
        // The whole button gets the click listener, icon and title.
        setOnClickListener {
            onClick()
        }
    }

}
