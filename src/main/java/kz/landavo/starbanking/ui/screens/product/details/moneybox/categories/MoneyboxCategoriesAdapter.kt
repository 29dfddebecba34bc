/*
 * Feeds a RecyclerView with moneybox categories: updateData stores a new list, and each row is
 * bound by MoneyboxCategoryViewHolder.show with the constructor's click callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MoneyboxCategoriesAdapter(
    private val onItemClickListener: (MoneyboxCategoryDvo) -> Unit
) : RecyclerView.Adapter<MoneyboxCategoryViewHolder>() {

    private var categories = listOf<MoneyboxCategoryDvo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyboxCategoryViewHolder =
        MoneyboxCategoryViewHolder(parent, onItemClickListener)

    override fun getItemCount(): Int = categories.count()

    override fun onBindViewHolder(holder: MoneyboxCategoryViewHolder, position: Int) {
        holder.show(categories[position])
    }

    /**
     * Replaces the whole list, so getItemCount and onBindViewHolder read the new one, and
     * notifyDataSetChanged rebinds every visible row.
     */
    fun updateData(categories: List<MoneyboxCategoryDvo>) {
        this.categories = categories
        notifyDataSetChanged()
    }

}
