/*
 * Feeds accelerator rows to a RecyclerView. The list starts empty and updateData swaps it in
 * whole. Each bind passes one item to its holder, which carries the shared click callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AcceleratorsAdapter(
    private val onItemClickListener: (value: AcceleratorDvo) -> Unit
) : RecyclerView.Adapter<AcceleratorViewHolder>() {

    private var accelerators: List<AcceleratorDvo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceleratorViewHolder {
        return AcceleratorViewHolder(parent, onItemClickListener)
    }

    override fun getItemCount(): Int = accelerators.size

    override fun onBindViewHolder(holder: AcceleratorViewHolder, position: Int) {
        holder.show(accelerators[position])
    }

    fun updateData(accelerators: List<AcceleratorDvo>) {
        this.accelerators = accelerators
        // Redraws every row, since no per-item changes are computed.
        notifyDataSetChanged()
    }
}
