/*
 * Row data for one paper in the list, carrying its display text and icon, and placed by default as
 * a middle row of a group unless the head or foot flags are overridden.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class InvestsPaperDvo(
    val id: String,
    val code: String,
    val icon: ImageLoader.RequestBuilder?,
    val title: String,
    val subTitle: CharSequence,
    val count: CharSequence,
    val pricePerOne: String,

    val myPaper: Boolean = false,

    override val isHead: Boolean = false,
    override val isFoot: Boolean = false,
    override val isMid: Boolean = true

) : InvestsListItem()
