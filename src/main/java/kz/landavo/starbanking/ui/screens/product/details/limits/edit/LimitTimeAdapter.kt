/*
 * Supplies LimitTimeItemDvo labels to an AdapterView as one TextView per item, using the item's
 * position as its id. setItems copies the given list into the adapter's own list and notifies
 * observers, so later changes to the caller's list are not shown until setItems is called again.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.dvo.limits.LimitTimeItemDvo

class LimitTimeAdapter : BaseAdapter() {

    private val dataList: MutableList<LimitTimeItemDvo> = ArrayList()

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses convertView when one is given; otherwise it inflates limit_time_item, whose root must
     * be a TextView for the cast to succeed.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        if (view == null && parent != null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.limit_time_item, parent, false)
        }
        val textview = view as TextView?
        textview?.text = dataList[position].text

        return textview!!
    }

    fun setItems(dataList: List<LimitTimeItemDvo>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }
}
