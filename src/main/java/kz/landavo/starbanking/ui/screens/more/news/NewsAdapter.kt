/*
 * Shows NewsEntity items as item_news rows. It builds a NewsViewHolder for every view type and
 * gives each one the click callback the adapter received.
 */
package kz.landavo.starbanking.ui.screens.more.news

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.NewsEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class NewsAdapter(private val onItemClickListener: (NewsEntity) -> Unit) : StrongAdapter<NewsEntity>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<NewsEntity> {
        return NewsViewHolder(R.layout.item_news, parent, onItemClickListener)
    }

}
