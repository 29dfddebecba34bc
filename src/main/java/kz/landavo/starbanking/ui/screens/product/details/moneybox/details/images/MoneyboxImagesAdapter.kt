/*
 * Shows MoneyboxImageDvo items in a list, building each row as a MoneyboxImagesViewHolder that
 * shares the one click callback given to the adapter.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class MoneyboxImagesAdapter(
    private val onItemClickListener: (MoneyboxImageDvo) -> Unit
) : StrongAdapter<MoneyboxImageDvo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<MoneyboxImageDvo> =
        MoneyboxImagesViewHolder(parent, onItemClickListener)
}
