/*
 * Binds one row of the product visibility settings: a title, a card icon when there is one, a
 * subtitle, and a switch that decides whether the product is shown. Views are looked up through
 * containerView on every access and are not cached. When the switch is flipped, the bound data
 * object is changed in place and passed to the callback the adapter gave this holder.
 */
package kz.landavo.starbanking.ui.screens.products.settings.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kotlin.TypeCastException

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener
import kz.landavo.starbanking.utils.extension.shortCardMask
import kz.landavo.starbanking.utils.extension.visible

import timber.log.Timber

class ProductsSettingsViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    private val onSwitchChangedListener: (HomeItemDvo) -> Unit
): StrongAdapter.ViewHolder<HomeItemDvo>(layoutId, viewGroup) {

    /**
     * Each getter calls findViewById again and throws if the container or the view is missing.
     */
    private val vTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.section_item_title)!!
    internal val vSwitch get() = containerView?.findViewById<IgnorableSwitch>(R.id.section_item_switch)!!
    private val vIcon get() = containerView?.findViewById<AppCompatImageView>(R.id.section_item_icon)!!
    private val vSubtitle get() = containerView?.findViewById<AppCompatTextView>(R.id.section_item_subtitle)!!
    private val vDivider get() = containerView?.findViewById<DividerView>(R.id.divider)!!

    private val crashLoggerProvider = getInjector().provideCrashLoggerProvider()

    override fun show(data: HomeItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.setText(data.title)
        // The icon is shown only for card products, and for other products it is set to GONE.
        vIcon.visible(data.cardItem != null, View.GONE)
        data.cardItem?.let {
            it.icon?.builder?.into(vIcon)
            // Card rows show the masked card number, a space, and the currency. Other rows show
            // their subtitle, a space, and the currency.
            vSubtitle.text = buildString {
                append(it.cardNumber.shortCardMask())
                append(" " +data.amount.currency)
            }
        } ?: kotlin.run {
            vSubtitle.text = buildString {
                append(data.subTitle)
                append(" " +data.amount.currency)
            }
        }

        setupSwitch(data)
        // Binding resets the divider to hidden, and showDivider is the only method here that makes
        // it visible again.
        vDivider.visible(false, View.GONE)
    }

    override fun showDivider(visible: Boolean) {
        vDivider.visible(visible, View.GONE)
    }

    private fun setupSwitch(data: HomeItemDvo) {
        vSwitch.setSilentChecked(data.isVisible)
        vSwitch.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                try {
                    // The switch state is written into the shared data object before the callback
                    // runs, so the adapter gets the new value. A TypeCastException is logged to
                    // both the crash logger and Timber and goes no further.
                    data.isVisible = vSwitch.isChecked
                    onSwitchChangedListener.invoke(data)
                } catch (e: TypeCastException) {
                    crashLoggerProvider.log(e)
                    Timber.e(Log.getStackTraceString(e))
                }
            }

            override fun onDisabledSwitchTouched() {}
        })
    }
}
