/*
 * Provides two list delegates for an account-choice screen: switch rows for accounts and plain
 * text rows for titles. Both are typed as IAdapterDiffItem, so they can be combined in one
 * adapter. A check row reports its switch changes through onCheckClicked and redraws its whole
 * state on each bind.
 */
package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import androidx.core.view.ViewCompat

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

import kotlinx.android.synthetic.main.item_default_account_check.*
import kotlinx.android.synthetic.main.item_default_account_title.*

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.coreui.ext.setMargins
import kz.landavo.starbanking.coreui.ext.visible
import kz.landavo.starbanking.ui.base.adapter.IAdapterDiffItem
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener
import kz.landavo.starbanking.utils.extension.loadImage

fun defaultAccountAdapter(
    onCheckClicked: (DefaultAccountDvo, Boolean) -> Unit
) = adapterDelegateLayoutContainer<DefaultAccountDvo, IAdapterDiffItem>(R.layout.item_default_account_check) {
    // Registered once per created row, but it reads item when the switch toggles, so a recycled
    // row reports its current account.
    item_default_account_check_name.setListener(object : IgnorableSwitchListener {
        override fun onSwitchToggled(switchId: Int, isChecked: Boolean) {
            when {
                // Switching on an account that is already the default is ignored
                item.isChecked && isChecked -> return
                else -> onCheckClicked.invoke(item, isChecked)
            }
        }

        override fun onDisabledSwitchTouched() {
        }
    })

    bind {
        item_default_account_check_name.setSilentChecked(item.isChecked)
        // The checked account's switch is disabled, so the user cannot switch off the current
        // default from its own row.
        item_default_account_check_name.isEnabled = !item.isChecked
        item_default_account_check_name.text = item.title
        item_default_account_check_subtitle.text = item.subTitle

        item.paySys?.let {
            item_default_account_check_mcc_icon.loadImage(it)

        }

        // Clearing the icon stops a recycled row from keeping the previous account's image.
        if (item.paySys == null) item_default_account_check_mcc_icon.setImageDrawable(null)

        item_default_account_check_divider.visible(!item.isLast)

        // Only the last row gets a 16 dp bottom margin, and setting zero otherwise resets reused
        // views.
        itemView.setMargins(0, 0, 0, if (item.isLast) 16.dp else 0)
        ViewCompat.setTranslationZ(itemView, 2f.dp)
        StrongAdapter.ViewHolder.bindShadowBackground(itemView, item.isFirst, item.isLast)
    }
}

fun defaultAccountTitleAdapter() = adapterDelegateLayoutContainer<DefaultAccountTitleDvo, IAdapterDiffItem>(R.layout.item_default_account_title) {
    bind {
        item_default_account_title.text = item.text
    }
}
