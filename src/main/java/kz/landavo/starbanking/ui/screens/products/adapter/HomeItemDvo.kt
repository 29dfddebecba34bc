/*
 * HomeItemDvo carries the display data for one entry of the products adapter and implements
 * ProductsAdapterItem through the overridden id, item type, shadow options and isCardAcc. The
 * nested classes hold optional card, loan, deposit-style product, moneybox, help-row and icon
 * details. Getters on HomeItemDvo derive the shown mask, account string, alpha and access level
 * from those nested objects and the type string.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

import io.reactivex.Single

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.ShadowOptions
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.product.details.header.ActionRow
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.newShortMask

/**
 * Several properties are var, and a data class builds equals and hashCode from every constructor
 * property. Mutating title, isVisible or the card flags after the item is placed in a hashed
 * collection changes its hash. Product, HelpItem, Icon and LoanItem are plain classes, so fields
 * holding them compare by reference.
 */
data class HomeItemDvo(
    override val id: Long,
    val icon: ImageLoader.RequestBuilder,
    var title: String,
    val amount: Amount,
    val currency: String = "KZT",
    val fullAccount: String = "",
    val iin: String = "",
    val openDate: String = "",
    val productCode: String = "",
    val expiryDate: String = "",
    override val typeProductsAdapterItem: Int,
    val subTitle: String = "",
    val type: String,
    val safeStatus: String = "",
    val safePenalty: Double = 0.toDouble(),
    val subTitleHelpsText: List<HelpItem> = listOf(),
    val helpsIcons: List<Icon> = listOf(),
    val additionalItems: List<HelpItem> = listOf(),
    val actionRows: List<ActionRow> = listOf(),
    val blocked: CharSequence = "",
    val availableAmount: CharSequence = "",
    var isVisible: Boolean = true,
    var isVirtual: Boolean = false,
    val cardItem: CardItem? = null,
    val loan: LoanItem? = null,
    val product: Product? = null,
    var isDirectCredit: Boolean = false,
    var isCardCard: Boolean = false,
    var isCreditCard: Boolean = false,
    val showAmount: Boolean = true,
    val balance: Double = 0.0,
    val canClose: Boolean = false,
    val moneybox: HomeItemDvo.MoneyboxItem? = null,
    val showDeclineProlong: Boolean? = null,
	var prolong: Boolean? = null,
    override val shadowOptions: ShadowOptions = ShadowOptions(),
    var cardRequisitesDvo: CardRequisitesDvo? = null,
    var dynamicCvv: Single<DynamicCvvDvo>? = null,
    val idn: String? = null,
    val isEpv: Boolean = false,
    val allowDb: Boolean? = null,
    val allowCr: Boolean? = null,
    val isJunior: Boolean = false,
    val expandableItem: ExpandableItem? = null,
    val multicard: Boolean = false,
    val isCardacc: Boolean = false
) : ProductsAdapterItem {

    // For type "pan", "card" or "token", the card number goes through newShortMask and then mask.
    // A null cardItem sends "" to mask. Any other type returns fullAccount unchanged, which is ""
    // unless it was supplied.
    val mask: String
        get() = when (type) {
            "pan", "card", "token" -> (cardItem?.let { it.cardNumber.newShortMask() } ?: "").mask()
            else -> fullAccount
        }
    // Exposes the constructor flag isCardacc under the interface's property name.
    override val isCardAcc: Boolean
        get() = isCardacc

    // Replaces the generated data-class toString, so string output shows only the title.
    override fun toString(): String = title

    // Both branches give 1f, so the result is the same whether or not the card is blocked.
    val alpha: Float
        get() = when {
            cardItem?.isBlocked == true -> 1f
            else -> 1f
        }

    // isBlocked is the only var here. Fields without defaults, from isCredit through isAlias, must
    // be given at construction.
    data class CardItem(
        val icon: Icon? = null,
        val cardNumber: String = "",
        val additionalIconBuilder: ImageLoader.RequestBuilder? = null,
        val accountBackground: Int = 0,
        val detailOldBackground: Int = 0,
        val appBarBackgroundColor: Int = android.R.color.white,
        val statusBarColor: Int = R.color._colorPrimaryDark,
        var isBlocked: Boolean = false,
        val reissue: Boolean = false,
        val paymentMethodIcon: Icon? = null,
        val account: String = "",
        val isCredit: Boolean,
        val limitAmount: Double,
        val hasInstallment: Boolean,
        val ownBalance: Amount,
        val background: ImageLoader.RequestBuilder,
        val detailBackground: ImageLoader.RequestBuilder,
        val cardTextColor: String,
        val isJunior: Boolean,
        val juniorInfo: JuniorInfo? = null,
        val lLimit: Double,
		val isAlias: Boolean
    )

    class Product(
        val startDate: String = "",
        val endDate: String = "",
        val gained: String = "",
        val period: String = "",
        val interestRate: String = "",
        val account: String = "",
        val currentAccount: String = ""
    )

    data class MoneyboxItem(
        val id: Long,
        val name: String,
        val endAmount: Amount,
        val remainingAmount: Amount,
        val imageId: Long?,
        val imageName: String?,
        val image: ImageLoader.RequestBuilder?,
        val term: Int,
        val progress: Int
    ) {
        // BigDecimal.compareTo ignores scale, so a remaining amount of 0.00 counts as zero. Any
        // value at or below zero, such as 0 or -5, makes this true.
        val isGoalEnd: Boolean
            get() = remainingAmount.value.compareTo(BigDecimal.ZERO) <= 0
    }

    class HelpItem(val iconBuilder: ImageLoader.RequestBuilder? = null, val title: CharSequence = "", val subtitle: CharSequence = "")

    // Falls back in order: card account, then product currentAccount, then subTitle. The elvis
    // operator only skips a null cardItem or product. A present card with the default empty
    // account still returns "".
    val account: String
        get() = cardItem?.account ?: product?.currentAccount ?: subTitle

    // Only two levels exist: 2 while the item is visible, otherwise 0.
    val accessLevel: Int
        get() = if (isVisible) 2 else 0

    class JuniorInfo(
        val lastName: String,
        val firstName: String,
        val middleName: String,
        val phone: String

    )

    class Icon(
        val builder: ImageLoader.RequestBuilder? = null,
        val text: String = "",
        val gradientColors: Pair<Int, Int>? = null,
        val extraPadding: Int = 0,
        val textColor: Int? = null,
        val canChangeAlpha: Boolean = true
    )

    // Only lPercentSum and lLimit have defaults. The other amounts must be passed.
    class LoanItem(
        val repayAccount: String,
        val mandatoryPay: Double,
        val nearestPayDate: String,
        val fine: Double,
        val debtSum: Double,
        val overDebt: Double,
        val repayAmount: Double,
        val interestPay: Double,
        val lPercentSum: Double = 0.0,
        val lLimit: Double = 0.0
    )

    companion object {
        const val EPV_BTN = "epvBtn"
    }
}
