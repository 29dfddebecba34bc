/*
 * Binds one NewsEntity to a card row: the click listener, the formatted date, the subject, an
 * optional subtitle and a rounded icon image. Each view field is a getter that finds its view in
 * containerView on every access. A failure while formatting the date is caught and only logged. In
 * that case the date view keeps whatever text it held from an earlier bind.
 */
package kz.landavo.starbanking.ui.screens.more.news

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import java.util.Date

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.NewsEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.regionalFormat

import android.widget.TextView

import timber.log.Timber

class NewsViewHolder(
        layoutId: Int,
        viewGroup: ViewGroup,
        val onItemClickListener: (NewsEntity) -> Unit
) : StrongAdapter.ViewHolder<NewsEntity>(layoutId, viewGroup) {

    private val vContainer: CardView get() = containerView!!.findViewById(R.id.news_item_container)
    private val vHeaderText: TextView get() = containerView!!.findViewById(R.id.news_item_header)
    private val vSubHeaderText: TextView get() = containerView!!.findViewById(R.id.news_item_sub_header)
    private val vDate: TextView get() = containerView!!.findViewById(R.id.news_date)
    private val vIconView: IconView get() = containerView!!.findViewById(R.id.news_item_icon_view)

    override fun show(
            data: NewsEntity,
            position: Int,
            totalSize: Int,
            isLast: Boolean
    ) {

        vContainer.setOnClickListener { onItemClickListener(data) }

        setDate(data.date)
        vHeaderText.text = data.subject
        vSubHeaderText.text = data.subtitle
        // The subtitle view is gone when the subtitle is null or empty, because null?.isNotEmpty()
        // == true is false.
        vSubHeaderText.visible(data.subtitle?.isNotEmpty() == true, View.GONE)

        vIconView.run {
            // The corner radius of 12 goes through px with the row's context before it is applied.
            setCornerRadius(12f.px(itemView.context))
            loadImage {
                data.icon.into(it)
            }
        }
    }

    private fun setDate(date: Date) {
        try {
            DateUtils.createFrom(date).run {
                vDate.text = this.regionalFormat(itemView.context)
            }
        } catch (e: Exception) {
            // Log.getStackTraceString turns the exception into text for the debug log.
            Timber.d("parse news date error %s", Log.getStackTraceString(e))
        }
    }

}
