/*
 * Display-ready deposit product; text is shown as given and bgColor tints the card header.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit

class ApplicationDepositDvo(
        val id: String,
        val title: String,
        val subTitle: String,
        val yearFee: String,
        val currencies: String,
        val expire: String,
        val bgColor: Int)
