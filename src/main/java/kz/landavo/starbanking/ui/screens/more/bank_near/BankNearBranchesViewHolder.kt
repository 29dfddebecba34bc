/*
 * Binds one nearby bank point to a list row: it fills the address, distance and open/closed icon,
 * shows either working hours or cash-in/cash-out indicators depending on the point's type, and
 * reports taps on the row through the callback the adapter supplies.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.utils.map_utils.addressParser

class BankNearBranchesViewHolder(
    @LayoutRes layoutId: Int,
    viewGroup: ViewGroup,
    val onItemClickListener: (BankNearEntity) -> Unit
) : StrongAdapter.ViewHolder<BankNearEntity>(layoutId, viewGroup) {

    /**
     * Values of BankNearEntity.type; show compares the type against CASH_IN and CASH_OUT.
     */
    companion object {
        const val TERMINAL = "terminal"
        const val CASH_IN = "cash_in"
        const val CASH_OUT = "cash_out"
    }

    /**
     * Each of these getters calls findViewById on every access instead of storing the view, so
     * every read inside show repeats the lookup.
     */
    private val branchContainer: LinearLayout get() = itemView.findViewById(R.id.branch_container)
    private val cashInOutContainer: LinearLayout get() = itemView.findViewById(R.id.cash_in_out_container)
    private val cashOutContainer: LinearLayout get() = itemView.findViewById(R.id.cash_out_container)
    private val cashInContainer: LinearLayout get() = itemView.findViewById(R.id.cash_in_container)
    private val branchAddress: TextView get() = itemView.findViewById(R.id.branch_address)
    private val branchAddressDetail: TextView get() = itemView.findViewById(R.id.branch_address_detail)
    private val branchWorkingTime: TextView get() = itemView.findViewById(R.id.branch_working_time)
    private val branchDistance: TextView get() = itemView.findViewById(R.id.branch_distance)
    private val branchWorking: ImageView get() = itemView.findViewById(R.id.branch_working)

    override fun show(data: BankNearEntity, position: Int, totalSize: Int, isLast: Boolean) {
        // With no address, the description becomes the main line and the detail line is cleared,
        // so a recycled row keeps no text from its previous item.
        if (data.address.isEmpty()) {
            branchAddress.text = data.description
            branchAddressDetail.text = ""
        } else {
            // The parser result is read by index: element 1 goes to the main line and element 0 to
            // the detail line.
            val info = addressParser(data.address)
            branchAddress.text = info[1]
            branchAddressDetail.text = info[0]
        }

        // A non-empty type hides the working hours and shows the cash containers instead; an empty
        // type does the opposite.
        if (data.type.isNotEmpty()) {
            branchWorkingTime.visibility = View.GONE
            cashInOutContainer.visibility = View.VISIBLE

            when {
                data.type == CASH_IN -> {
                    cashOutContainer.visibility = View.VISIBLE
                    cashInContainer.visibility = View.VISIBLE
                }
                data.type == CASH_OUT -> {
                    cashOutContainer.visibility = View.VISIBLE
                    cashInContainer.visibility = View.GONE
                }
                else -> {
                    // Any other non-empty type, such as terminal, shows only the cash-in
                    // container, while cash_in shows both containers and cash_out shows only
                    // cash-out.
                    cashOutContainer.visibility = View.GONE
                    cashInContainer.visibility = View.VISIBLE
                }
            }
        } else {
            branchWorkingTime.visibility = View.VISIBLE
            cashInOutContainer.visibility = View.GONE
            branchWorkingTime.text = data.workingHours
        }

        branchDistance.text = data.distance

        if (data.working) {
            branchWorking.setImageResource(R.drawable.ic_branch_is_working)
        } else {
            branchWorking.setImageResource(R.drawable.ic_branch_not_working)
        }

        // The listener is set again on every bind, so it captures the item now shown rather than
        // one bound earlier at this row.
        branchContainer.setOnClickListener {
            onItemClickListener.invoke(data)
        }
    }
}
