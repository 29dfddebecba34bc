/*
 * Turns product entities (cards, accounts, brokerage accounts, deposits, credits, safes, goal
 * deposits and metal accounts) into HomeItemDvo rows for the products list. Each map method reads
 * one entity and fills display fields: amounts parsed from strings, localized styled text built
 * with Truss spans, and a list of ActionRow items whose string ids name the button. Card and
 * credit rows branch on debt status strings, and createCreditActions builds the shared
 * hint-plus-button pair for non-installment debts. Colors are resolved from the Context once at
 * construction, and the image loaders and local repository come from the injector unless passed
 * in.
 */
package kz.landavo.starbanking.ui.screens.products

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import java.math.BigDecimal
import java.math.RoundingMode

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.isZero
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.CreditEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.data.model.entity.SafeEntity
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.adapter.ShadowOptions
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignDetailImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignMainImageLoader
import kz.landavo.starbanking.ui.dvo.accounts.PlaceholderAdapterItemDvo
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.product.details.header.ActionDvo
import kz.landavo.starbanking.ui.screens.product.details.header.ActionRow
import kz.landavo.starbanking.ui.screens.product.details.header.TextDvo
import kz.landavo.starbanking.ui.screens.products.adapter.ExpandableItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.junior.JuniorCabinetCardDvo
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.isSoonerThanMonth
import kz.landavo.starbanking.utils.currency.CurrencyFormatter
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.psysIcon
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.newShortMask
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The default arguments fetch collaborators from the injector when the mapper is built; passing
 * explicit values skips those lookups. The Context must stay valid for the mapper's whole life,
 * because deposit, goal and safe rows also resolve colors from it at map time, not only in the
 * fields below.
 */
class ProductDvoMapper(
    val context: Context,
    val imageLoader: ImageLoader = Any().injector.provideImageLoader(),
    val mainImageLoader: RealDesignMainImageLoader = Any().injector.realDesignMainImageLoader,
    val detailImageLoader: RealDesignDetailImageLoader = Any().injector.realDesignDetailImageLoader,
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository()
) {
    /**
     * Read once here; pensColor and secondaryColor style the muted amounts that CurrencyFormatter
     * concatenates (card blocked sum, deposit available sum), and secondaryColor also tints the
     * due-date parts of help texts and hints.
     */
    private val pensColor = context.getColorCompat(R.color.colorPensGray)
    private val secondaryColor = context.getColorCompat(R.color.textSubtitleColor)

    /**
     * Red pair for amounts owed now: a credit card's mandatory payment, expired installment debt,
     * and a credit's nearest payment in its help text.
     */
    private val nearestAmountColor = context.getColorCompat(R.color.colorAmountRed)
    private val nearestPensColor = context.getColorCompat(R.color.colorPensRed)

    /**
     * Green pair used only for the available amount that deposit and goal rows show in their help
     * item.
     */
    private val availableAmountColor = context.getColorCompat(R.color.colorAmountGreen)
    private val availablePensColor = context.getColorCompat(R.color.colorPensGreen)

    /**
     * Builds one card row. accountsInfos is consulted only for installment cards, matched by id;
     * when it is null or has no matching entry, those cards get neither a help text nor an action.
     * needBlueIcon is passed through to the payment system icon chosen in createCardItem.
     */
    fun mapToCardDvo(
        card: CardEntity,
        accountsInfos: List<AccountsInfoModel>? = null,
        needBlueIcon: Boolean = false
    ): HomeItemDvo {
        // nearestPayDate is always empty for cards; the due date for display is read from
        // card.payDate in the branches below.
        return HomeItemDvo(
            id = card.id,
            icon = imageLoader.load(R.drawable.ic_strong_mastercard),
            title = card.paymentMethodName,
            amount = Amount(card.balance.toDoubleOrNull() ?: 0.0, card.currency),
            currency = card.currency,
            productCode = card.productCode,
            expiryDate = card.expDate,
            typeProductsAdapterItem = ProductsAdapterItem.CARD_ITEM,
            type = card.paymentMethodType,
            cardItem = createCardItem(card, needBlueIcon),
            isDirectCredit = card.isDirectCredit,
            isCardCard = card.isCardCard(),
            isCreditCard = card.isCredit,
            loan = HomeItemDvo.LoanItem(
                repayAccount = card.account,
                mandatoryPay = card.lMandatoryPay,
                nearestPayDate = "",
                fine = card.lFine,
                debtSum = card.lDebtSum,
                overDebt = card.lOverDebt,
                repayAmount = card.repayAmount,
                interestPay = card.crIntPay,
                lPercentSum = card.lPercentSum,
                lLimit = card.lLimit
            ),
            blocked = CurrencyFormatter.concatAmountSymbol(
                amount = BigDecimal(card.blocked.toDoubleOrNull() ?: 0.0),
                currency = CurrencyUtils.getCurrencySymbol(card.currency),
                amountColor = secondaryColor,
                pensColor = pensColor
            ),
            subTitleHelpsText = mutableListOf<HomeItemDvo.HelpItem>().apply {
                // Installment product
                if (card.hasInstallment) {
                    // Installment debt is read from the matching AccountsInfoModel, not from the
                    // card. Only required_debt and expired_debt add a help item, so no_debt and
                    // any other status leave the subtitle list empty.
                    accountsInfos?.firstOrNull { it.id == card.id }?.let {
                        when (it.debtInfoModel.status) {
                            "required_debt" -> {
                                // Required debt: the to-pay label with its first letter
                                // lowercased, then on a new line the due date in the secondary
                                // color at 90 percent size, with the minimum amount in default
                                // colors. The two pops close the size and color spans in reverse
                                // order of pushing.
                                add(
                                    HomeItemDvo.HelpItem(
                                        title = Truss()
                                            .append(
                                                Localizer.getString(R.string.payments_invoice_to_pay)
                                                    .decapitalize()
                                            )
                                            .append("\n")
                                            .pushSpan(ForegroundColorSpan(secondaryColor))
                                            .pushSpan(RelativeSizeSpan(0.9f))
                                            .append(
                                                Localizer.getString(
                                                    R.string.shared_to,
                                                    card.payDate
                                                )
                                            )
                                            .popSpan()
                                            .popSpan()
                                            .build(),
                                        subtitle = Amount(
                                            amount = it.debtInfoModel.totalMinAmount,
                                            currency = card.currency
                                        ).formattedAmount()
                                    )
                                )
                            }
                            "expired_debt" -> {
                                // Expired debt drops the due-date line and shows the same minimum
                                // amount in the red pair instead.
                                add(
                                    HomeItemDvo.HelpItem(
                                        title = Truss()
                                            .append(
                                                Localizer.getString(R.string.payments_invoice_to_pay)
                                                    .decapitalize()
                                            )
                                            .append("\n")
                                            .pushSpan(ForegroundColorSpan(secondaryColor))
                                            .popSpan()
                                            .build(),
                                        subtitle = Amount(
                                            amount = it.debtInfoModel.totalMinAmount,
                                            currency = card.currency,
                                            amountColor = nearestAmountColor,
                                            pensColor = nearestPensColor
                                        ).formattedAmount()
                                    )
                                )
                            }
                            else -> {
                                // Nothing to do
                            }
                        }
                    }
                } else if (card.isCredit) {
                    // A credit card without installments gets the repay hint only when the
                    // mandatory payment is positive; zero or negative adds nothing.
                    if (card.lMandatoryPay > 0f) {
                        add(
                            HomeItemDvo.HelpItem(
                                title = Localizer.getString(R.string.products_loan_repay),
                                subtitle = Amount(
                                    amount = card.lMandatoryPay,
                                    currency = card.currency,
                                    amountColor = nearestAmountColor,
                                    pensColor = nearestPensColor
                                ).formattedAmount()
                            )
                        )
                    }
                }
            },
            actionRows = mutableListOf<ActionRow>().apply {
                // Blocked cards get no action rows at all. A card that is neither debit nor credit
                // also ends up with an empty list.
                if (!CardEntity.isBlocked(card.cardStatus)) {
                    if (card.isDebit()) {
                        // The expiry string is parsed as two-digit month, dot, four-digit year;
                        // any other format yields null, and then the reissue button is skipped and
                        // the refill check runs.
                        val expDate = DateUtils.calendarFrom(card.expDate, "MM.yyyy")
                        // Reissue wins over refill: a reissuable card whose expiry
                        // isSoonerThanMonth shows only the reissue action, even when top-ups are
                        // allowed.
                        if (card.reissue && expDate != null && expDate.isSoonerThanMonth()) {
                            add(
                                ActionDvo(
                                    id = "card reissue",
                                    name = Localizer.getString(R.string.shared_reissue),
                                    icon = R.drawable.ic_chevron_right_green,
                                    background = R.drawable.button_green_border_selector,
                                    nameColor = R.color.textColorGreen
                                )
                            )
                        } else if (card.allowCr) {
                            // The debit top-up carries the same id string, installment replenish,
                            // as the installment no_debt button below.
                            add(
                                ActionDvo(
                                    "installment replenish",
                                    Localizer.getString(R.string.shared_refill),
                                    R.drawable.ic_chevron_right_white,
                                    background = R.drawable.button_green_selector
                                )
                            )
                        }
                    } else if (card.isCredit) {
                        // Installment product
                        if (card.hasInstallment) {
                            // Same lookup as in the subtitle branch; a missing match or an
                            // unlisted status adds no actions.
                            accountsInfos?.firstOrNull { it.id == card.id }?.let {
                                when (it.debtInfoModel.status) {
                                    "no_debt" -> {
                                        add(
                                            ActionDvo(
                                                "installment replenish",
                                                Localizer.getString(R.string.shared_refill),
                                                R.drawable.ic_chevron_right_white,
                                                background = R.drawable.button_green_selector
                                            )
                                        )
                                    }
                                    "required_debt" -> {
                                        // The minimum amount is formatted into the button label:
                                        // the pay label, a space, then the formatted amount.
                                        val debtInfo = Amount(
                                            amount = it.debtInfoModel.totalMinAmount,
                                            currency = card.currency
                                        )

                                        add(
                                            TextDvo(
                                                Truss().append(Localizer.getString(R.string.credit_min_payment)).apply {
                                                    // The bold secondary due-date suffix is appended
                                                    // only when payDate is non-empty, so a missing date
                                                    // leaves just the minimum payment label.
                                                    if (card.payDate.isNotEmpty()) {
                                                        append(" ")
                                                        pushSpan(ForegroundColorSpan(secondaryColor))
                                                        pushSpan(StyleSpan(Typeface.BOLD))
                                                        append(
                                                            Localizer.getString(
                                                                R.string.shared_to,
                                                                card.payDate
                                                            )
                                                        )
                                                        popSpan()
                                                        popSpan()
                                                    }
                                                }.build()
                                            )
                                        )
                                        add(
                                            ActionDvo(
                                                "credit repay",
                                                Localizer.getString(R.string.payments_pay) + " " + debtInfo.formattedAmount(),
                                                R.drawable.ic_chevron_right_white,
                                                background = R.drawable.button_green_selector
                                            )
                                        )
                                    }
                                    "expired_debt" -> {
                                        val debtInfo = Amount(
                                            amount = it.debtInfoModel.totalMinAmount,
                                            currency = card.currency
                                        )

                                        // Expired installment debt shows a red warning text and a
                                        // red-styled pay button with the same minimum amount.
                                        add(
                                            TextDvo(
                                                Truss().pushSpan(ForegroundColorSpan(nearestAmountColor))
                                                    .append(Localizer.getString(R.string.expired_payment))
                                                    .popSpan()
                                                    .build()
                                            )
                                        )
                                        add(
                                            ActionDvo(
                                                "credit repay",
                                                Localizer.getString(R.string.payments_pay) + " " + debtInfo.formattedAmount(),
                                                R.drawable.ic_chevron_right_white,
                                                background = R.drawable.button_red_selector
                                            )
                                        )
                                    }
                                    else -> {
                                        // Nothing to do
                                    }
                                }
                            }
                        } else {
                            // For plain credit cards the debt status comes from card.debtStatus
                            // and the amount from lMandatoryPay; with nothing positive due, a
                            // single refill button is shown instead of the repay actions.
                            if (card.lMandatoryPay > 0f) {
                                val nearestPayment = Amount(card.lMandatoryPay, card.currency)
                                addAll(
                                    createCreditActions(
                                        card.debtStatus,
                                        nearestPayment,
                                        card.payDate
                                    )
                                )
                            } else {
                                add(
                                    ActionDvo(
                                        "product replenish",
                                        Localizer.getString(R.string.shared_refill),
                                        R.drawable.ic_chevron_right_white,
                                        background = R.drawable.button_green_selector
                                    )
                                )
                            }
                        }
                    }
                }
            },
            isVisible = card.accessLevel != 0,
            isVirtual = card.virtual,
            expandableItem = ExpandableItem(Localizer.getString(R.string.multicard_accounts_list), false, card.multiaccs.map { mapToAccount(it, true) }),
            idn = card.idn,
            multicard = card.multicard,
            isJunior = card.isJunior
        )
    }

    /**
     * Builds the visual part of the card. Asterisks in the number are swapped for bullets, so 4400
     * **** **** 1234 reads 4400 •••• •••• 1234. Backgrounds and bar colors are chosen by
     * cardGroup, design images come from the two design loaders, and the junior holder details are
     * copied field by field.
     */
    private fun createCardItem(card: CardEntity, needBlueIcon: Boolean): HomeItemDvo.CardItem {
        return HomeItemDvo.CardItem(
            icon = HomeItemDvo.Icon(imageLoader.load(card.psysIcon(needBlueIcon))),
            cardNumber = card.paymentMethodNumber.replace("*", "•"),
            accountBackground = CardEntity.getCardMainBackgroundDrawableId(card.cardGroup),
            detailOldBackground = CardEntity.getCardDetailBackgroundDrawableId(card.cardGroup),
            appBarBackgroundColor = CardEntity.getAppBarColor(card.cardGroup),
            statusBarColor = CardEntity.getStatusBarColor(card.cardGroup),
            reissue = card.reissue,
            isBlocked = CardEntity.isBlocked(card.cardStatus),
            paymentMethodIcon = HomeItemDvo.Icon(builder = card.paymentMethodIcon),
            account = card.account,
            isCredit = card.isCredit,
            limitAmount = card.creditLimit,
            hasInstallment = card.hasInstallment,
            ownBalance = Amount(card.ownBalance, card.currency),
            background = mainImageLoader.image(card.cardDesign),
            detailBackground = detailImageLoader.image(card.cardDesign),
            cardTextColor = card.cardTextColor,
            isJunior = card.isJunior,
            juniorInfo = HomeItemDvo.JuniorInfo(
                lastName = card.juniorInfo.lastname,
                firstName = card.juniorInfo.firstname,
                middleName = card.juniorInfo.middlename,
                phone = card.juniorInfo.phone
            ),
            lLimit = card.lLimit,
            isAlias = card.isAlias
        )
    }

    /**
     * Plain accounts are mapped with multicard false; a card's sub-accounts go through
     * mapToAccount with true from mapToCardDvo instead.
     */
    fun mapToAccountDvo(items: List<AccountEntity>) = items.map { mapToAccount(it) }

    /**
     * Builds a fixed row with no backing entity: id -1, product code epvBtn, a zero amount hidden
     * by showAmount false, and visibility read from the local repository on every call.
     */
    fun createEpvAccountBtn(): HomeItemDvo {
        return HomeItemDvo(
            id = -1,
            icon = imageLoader.load(R.drawable.ic_special_account),
            title = Localizer.getString(R.string.spec_accounts_epv),
            amount = Amount.ZERO,
            productCode = "epvBtn",
            typeProductsAdapterItem = ProductsAdapterItem.ACCOUNT_ITEM,
            subTitle = Localizer.getString(R.string.open_spec_accounts_btn_subtitle),
            type = "",
            isVisible = localRepository.isOpenEpvVisible,
            showAmount = false,
            balance = 0.0
        )
    }

    /**
     * multicard is true only when this is called for a card's sub-accounts.
     */
    fun mapToAccount(it: AccountEntity, multicard: Boolean = false): HomeItemDvo {
        val balance = it.balance.toDoubleOrNull() ?: 0.0
        // The alert applies to an EPV account whose balance is zero or negative while the epvAlert
        // toggle is on. An unparsable balance also counts, because it became 0.0 above. For
        // example, balance 0.00 on an EPV account with the toggle on gives the green shadow
        // drawables and the open-account action instead of refill.
        val isAlert = balance <= 0 && it.isEpv && FeatureToggle.epvAlert.isEnable
        // thenTake yields the shadow options only when isAlert holds and null otherwise, and the
        // null falls back to a default ShadowOptions in the row.
        val epvShadowOptionsOrNull = isAlert.thenTake {
            ShadowOptions(
                topDrawableId = R.drawable.bg_green_top_shape,
                topBottomDrawableId = R.drawable.bg_green_shape,
                bottomDrawableId = R.drawable.bg_green_bottom_shape,
                middleDrawableId = R.drawable.bg_green_middle_shape
            )
        }
        // The row type is ACCOUNT_ITEM and the subtitle is the account number; mapToMetal builds a
        // near copy typed METAL_ITEM.
        return HomeItemDvo(
            id = it.id,
            icon = imageLoader.load(it.getIcon()),
            title = it.paymentMethodName,
            openDate = it.openDate,
            amount = Amount(balance, it.currency),
            currency = it.currency,
            typeProductsAdapterItem = ProductsAdapterItem.ACCOUNT_ITEM,
            type = it.paymentMethodType,
            subTitle = it.account,
            productCode = it.productCode,
            helpsIcons = if (it.forCredit.toBoolean()) {
                // forCredit is a string, and String.toBoolean is true only for true in any letter
                // case, so any other value shows neither the arrow icon nor the product code icon.
                listOf(
                    HomeItemDvo.Icon(builder = injector.provideImageLoader().load(R.drawable.ic_arrow), extraPadding = 4),
                    HomeItemDvo.Icon(text = it.productCode)
                )
            } else {
                emptyList()
            },
            isVisible = it.accessLevel != 0,
            isDirectCredit = it.isDirectCredit,
            actionRows = mutableListOf<ActionRow>().apply {
                // An alerting account shows only the EPV request button, never the refill one,
                // even when allowCr is set.
                if (isAlert) {
                    add(
                        ActionDvo(
                            id = "EPV_REQUEST_OPEN_ACCOUNT",
                            name = Localizer.getString(R.string.spec_accounts_epv_alert_title),
                            icon = R.drawable.ic_chevron_right_white,
                            background = R.drawable.button_green_selector
                        )
                    )
                } else {
                    if (it.allowCr) {
                        add(
                            ActionDvo(
                                "product replenish",
                                Localizer.getString(R.string.shared_refill),
                                R.drawable.ic_chevron_right_white,
                                background = R.drawable.button_green_selector
                            )
                        )
                    }
                }
            },
            balance = balance,
            canClose = it.canClose,
            shadowOptions = epvShadowOptionsOrNull ?: ShadowOptions(),
            isEpv = it.isEpv,
            allowDb = it.allowDb,
            allowCr = it.allowCr,
            multicard = multicard,
            isCardacc = it.isCardacc
        )
    }

    /**
     * Each brokerage account always gets a refill action under the broker account replenishment
     * id; no allow flag is checked here, unlike accounts and deposits.
     */
    fun mapToBrokerDvo(items: List<BrokerEntity>) = items.map {
        HomeItemDvo(
            id = it.id,
            icon = imageLoader.load(R.drawable.ic_broker),
            title = it.paymentMethodName,
            amount = Amount(it.balance.toDoubleOrNull() ?: 0.0, it.currency),
            typeProductsAdapterItem = ProductsAdapterItem.BROKERS_ITEM,
            subTitle = it.paymentMethodNumber,
            type = it.paymentMethodType,
            isVisible = it.accessLevel != 0,
            fullAccount = it.account,
            iin = it.iin,
            actionRows = mutableListOf<ActionRow>().apply {
                add(
                    ActionDvo(
                        "broker account replenishment",
                        Localizer.getString(R.string.shared_refill),
                        R.drawable.ic_chevron_right_white,
                        background = R.drawable.button_green_selector
                    )
                )
            }
        )
    }

    /**
     * Every deposit goes through mapToDeposit, moneybox or not; goal rows come from mapToGoalDvo
     * instead.
     */
    fun mapToDepositDvo(items: List<DepositEntity>) = items.map(::mapToDeposit)

    /**
     * List overload that maps each credit with the single-item overload below.
     */
    fun mapToCreditDvo(items: List<CreditEntity>) = items.map { mapToCreditDvo(it) }

    /**
     * Builds a loan row whose help text and actions both depend on debtStatus. The red
     * nearestPayment feeds only the help text; the buttons get a plain Amount, so their label uses
     * default formatting. Fine, debt and interest fields are fixed at zero, and the repay amount
     * is the parsed balance.
     */
    fun mapToCreditDvo(credit: CreditEntity): HomeItemDvo {
        val nearestPayment = Amount(
            amount = credit.nearestPayAmount,
            currency = credit.currency,
            amountColor = nearestAmountColor,
            pensColor = nearestPensColor
        )
        return HomeItemDvo(
            id = credit.id,
            icon = imageLoader.load(R.drawable.ic_credit),
            title = credit.note,
            type = credit.paymentMethodType,
            amount = Amount(credit.balance.toDoubleOrNull() ?: 0.0, credit.currency),
            currency = credit.currency,
            typeProductsAdapterItem = ProductsAdapterItem.CREDIT_ITEM,
            isVisible = credit.accessLevel != 0,
            product = HomeItemDvo.Product(
                startDate = credit.openDate,
                endDate = credit.closeDate,
                period = credit.period,
                interestRate = credit.percent,
                account = credit.account,
                currentAccount = credit.repay
            ),
            loan = HomeItemDvo.LoanItem(
                repayAccount = credit.repay,
                mandatoryPay = credit.nearestPayAmount,
                nearestPayDate = credit.nearestPayDate,
                fine = 0.0,
                debtSum = 0.0,
                overDebt = 0.0,
                repayAmount = credit.balance.toDoubleOrNull() ?: 0.0,
                interestPay = 0.0
            ),
            subTitleHelpsText = mutableListOf<HomeItemDvo.HelpItem>().apply {
                // Only no_debt, required_debt and expired_debt add a help item; calc_debt and
                // unknown statuses show no subtitle, although createCreditActions still gives
                // calc_debt a pay button.
                when (credit.debtStatus) {
                    "no_debt" -> {
                        add(
                            HomeItemDvo.HelpItem(
                                title = Localizer.getString(R.string.products_loan_repaid),
                                subtitle = ""
                            )
                        )
                    }
                    "required_debt",
                    "expired_debt" -> {
                        add(
                            HomeItemDvo.HelpItem(
                                title = Truss()
                                    .append(Localizer.getString(R.string.products_loan_repay))
                                    .append("\n")
                                    .pushSpan(ForegroundColorSpan(secondaryColor))
                                    .pushSpan(RelativeSizeSpan(0.9f))
                                    .append(
                                        Localizer.getString(
                                            R.string.shared_to,
                                            credit.nearestPayDate
                                        )
                                    )
                                    .popSpan()
                                    .popSpan()
                                    .build(),
                                subtitle = nearestPayment.formattedAmount()
                            )
                        )
                    }
                }
            },
            actionRows = mutableListOf<ActionRow>().apply {
                // Uses the same action builder as non-installment credit cards, so both loan kinds
                // show identical buttons for a given status.
                addAll(
                    createCreditActions(
                        credit.debtStatus,
                        Amount(credit.nearestPayAmount, credit.currency),
                        credit.nearestPayDate
                    )
                )
            }
        )
    }

    /**
     * The row amount is balance plus blocked, while the available amount and help item use the
     * balance alone: balance 7000 and blocked 500 show 7500 in the row and 7000 available. Both
     * strings fall back to 0.0 when unparsable.
     */
    fun mapToDeposit(it: DepositEntity): HomeItemDvo {
        val availableAmount = Amount(
            amount = it.balance.toDoubleOrNull() ?: 0.0,
            currency = it.currency,
            amountColor = availableAmountColor,
            pensColor = availablePensColor
        )
        val balance = it.balance.toDoubleOrNull() ?: 0.0
        // An empty note falls back to the product code as the title; the subtitle flattens the
        // rate text to a plain string, for example the rate label, a colon, then 12.5%.
        return HomeItemDvo(
            id = it.id,
            icon = imageLoader.load(R.drawable.ic_deposit),
            title = it.note.takeIf { note -> note.isNotEmpty() } ?: it.productCode,
            amount = Amount(
                amount = balance + (it.blocked.toDoubleOrNull() ?: 0.0),
                currency = it.currency
            ),
            typeProductsAdapterItem = ProductsAdapterItem.DEPOSITS_ITEM,
            type = it.paymentMethodType,
            isVisible = it.accessLevel != 0,
            subTitle = Truss()
                .append(Localizer.getString(R.string.shared_rate_percent))
                .append(": ")
                .append(it.percent)
                .append("%")
                .build().toString(),
            availableAmount = CurrencyFormatter.concatAmountSymbol(
                amount = BigDecimal(balance),
                currency = CurrencyUtils.getCurrencySymbol(it.currency),
                amountColor = secondaryColor,
                pensColor = pensColor
            ),
            product = HomeItemDvo.Product(
                startDate = it.openDate,
                endDate = it.closeDate,
                gained = CurrencyFormatter.concatAmountSymbol(
                    amount = BigDecimal(it.gained),
                    symbol = CurrencyUtils.getCurrencySymbol(it.currency)
                ),
                period = it.period,
                interestRate = it.percent,
                currentAccount = it.account
            ),
            subTitleHelpsText =
                if (it.allowDb) {
                    // The available-amount help item appears only for deposits that allow debits;
                    // otherwise the list is empty.
                    listOf(
                        HomeItemDvo.HelpItem(
                            title = Truss()
                                .append(Localizer.getString(R.string.products_available_amount_deposit))
                                .pushSpan(ForegroundColorSpan(secondaryColor))
                                .popSpan()
                                .build(),
                            subtitle = availableAmount.formattedAmount()
                        )
                    )
                } else {
                    emptyList()
                },
            actionRows = mutableListOf<ActionRow>().apply {
                // The rate text is always the first action row, with the label in the secondary
                // edit-text color and the number at 1.3 times size in the main text color.
                add(
                    TextDvo(
                        Truss()
                            .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorEditTextSecondary)))
                            .append(Localizer.getString(R.string.shared_rate_percent))
                            .popSpan()
                            .append(": ")
                            .pushSpan(RelativeSizeSpan(1.3f))
                            .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)))
                            .append(it.percent)
                            .append("%")
                            .popSpan()
                            .popSpan()
                            .build()
                    )
                )
                // The refill button follows the rate text only when top-ups are allowed.
                if (it.allowCr) {
                    add(createRefillAction())
                }
            },
            balance = balance,
            moneybox = if (it.isMoneybox) {
                // progress is available / target at scale 10, rounded down, times 100, then
                // truncated by toInt. For example, 2500 of 10000 gives 0.25, so 25, and 3333 of
                // 10000 gives 33. With a zero or missing target the divisor is one, so a balance
                // of 3 yields 300. remainingAmount goes negative once the balance passes the target:
                // 12000 against 10000 gives -2000.
                HomeItemDvo.MoneyboxItem(
                    id = it.moneyboxId ?: 0L,
                    name = it.moneyboxName ?: "",
                    endAmount = Amount(BigDecimal(it.moneyboxEndAmount ?: 0.0), it.currency),
                    remainingAmount = Amount(BigDecimal(it.moneyboxEndAmount ?: 0.0).subtract(availableAmount.value), it.currency),
                    imageId = it.moneyboxImageId,
                    imageName = it.moneyboxImageName,
                    image = if (it.moneyboxImageId != null)
                        imageLoader.load("https://m.bank.example/mb/!pkg_w_mb_main.operation?ACTION=DOWNLOAD_FILE_MONEYBOX&MBOX_IMAGE_ID=${it.moneyboxImageId}")
                    else it.moneyboxImageName?.let { imageLoader.load("https://m.bank.example/resources/v2/moneybox/$it") },
                    term = it.moneyboxTerm ?: 0,
                    // a zero target amount is divided by one instead
                    progress = availableAmount.value.divide(
                        BigDecimal(it.moneyboxEndAmount ?: 0.0).isZero().thenTake { BigDecimal.ONE }
                            ?: BigDecimal(it.moneyboxEndAmount ?: 0.0), 10, RoundingMode.DOWN
                    ).multiply(BigDecimal(100)).toInt()
                )
            } else null,
            showDeclineProlong = it.showDeclineProlong,
            prolong = it.prolong
        )
    }

    /**
     * Safe rows carry no money: the amount is fixed at zero and the subtitle is the account.
     * Visibility comes from the visible flag, not from accessLevel as in the other mappers.
     */
    fun mapToSafeDvo(items: List<SafeEntity>) = items.map {
        // An empty note falls back to the generic safe title.
        val note = it.note.takeIf { note -> note.isNotEmpty() }
            ?: Localizer.getString(R.string.products_safe_title)
        val closeDateText = Localizer.getString(
            R.string.shared_before,
            it.closeDate
        )
        // The muted before-close-date text becomes the subtitle of the single help item, paired
        // with the agreement as its title.
        val status = Truss()
            .pushSpan(ForegroundColorSpan(secondaryColor))
            .append(closeDateText)
            .popSpan()
            .build()
        HomeItemDvo(
            id = it.id,
            icon = imageLoader.load(R.drawable.ic_safe),
            title = note,
            subTitle = it.account,
            expiryDate = it.closeDate,
            typeProductsAdapterItem = ProductsAdapterItem.SAFES_ITEM,
            type = "",
            safeStatus = it.safeStatus,
            safePenalty = it.penalty,
            amount = Amount(amount = 0.0),
            additionalItems = listOf(
                HomeItemDvo.HelpItem(
                    title = it.agreement,
                    subtitle = status
                )
            ),
            isVisible = it.visible,
            actionRows = mutableListOf<ActionRow>().apply {
                // required shows a red expiring warning with a green prolongate button, expired
                // shows a red penalty warning with a red prolongate button, and any other status
                // leaves the row without actions.
                when (it.safeStatus) {
                    "required" -> {
                        add(
                            TextDvo(
                                Truss()
                                    .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorRed)))
                                    .append(Localizer.getString(R.string.products_safe_rental_expiring_message))
                                    .popSpan()
                                    .build()
                            )
                        )
                        add(
                            ActionDvo(
                                "safe prolongate",
                                Localizer.getString(R.string.shared_prolongate),
                                R.drawable.ic_chevron_right_white,
                                background = R.drawable.button_green_selector
                            )
                        )
                    }
                    "expired" -> {
                        add(
                            TextDvo(
                                Truss()
                                    .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorRed)))
                                    .append(Localizer.getString(R.string.products_safe_penalty_for_expiring_message))
                                    .popSpan()
                                    .build()
                            )
                        )
                        add(
                            ActionDvo(
                                "safe prolongate",
                                Localizer.getString(R.string.shared_prolongate),
                                R.drawable.ic_chevron_right_white,
                                background = R.drawable.button_red_selector
                            )
                        )
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
        )
    }

    /**
     * An empty list yields one placeholder row inviting the user to open a moneybox, but only
     * while the moneybox toggle is on; with the toggle off an empty list stays empty.
     */
    fun mapToGoalDvo(items: List<DepositEntity>): List<ProductsAdapterItem> {
        return if (items.isEmpty() && FeatureToggle.moneybox.isEnable) {
            listOf(
                PlaceholderAdapterItemDvo(
                    title = Localizer.getString(R.string.moneybox_main_open_title),
                    description = Localizer.getString(R.string.moneybox_main_open_description),
                    icon = imageLoader.load(R.drawable.ic_shuttle)
                )
            )
        } else {
            // Otherwise each deposit becomes a goal row, including ones not flagged as moneyboxes.
            items.map(::mapToGoal)
        }
    }

    /**
     * Maps a deposit to a goal row (viewType 18). Unlike mapToDeposit, it always builds a moneybox
     * item, and it measures progress against the total (balance plus blocked), not the available
     * balance. For example, target 10000, balance 7000 and blocked 500 give total 7500,
     * remainingAmount 2500 and progress 75.
     */
    fun mapToGoal(it: DepositEntity): HomeItemDvo {
        // availableAmount keeps the green pair for the help item; the row amount, remaining sum
        // and progress all use totalAmount.
        val availableAmount = Amount(
            amount = it.balance.toDoubleOrNull() ?: 0.0,
            currency = it.currency,
            amountColor = availableAmountColor,
            pensColor = availablePensColor
        )
        val balance = it.balance.toDoubleOrNull() ?: 0.0
        val totalAmount = Amount(
            amount = balance + (it.blocked.toDoubleOrNull() ?: 0.0),
            currency = it.currency
        )
        // The target goes through toString before BigDecimal, so a double such as 0.1 becomes
        // exactly 0.1 instead of the long binary expansion BigDecimal(0.1) gives. A missing target
        // becomes zero, and progress then divides by one: total 7500 gives progress 750000 and
        // remainingAmount -7500.
        val moneyboxEndAmount = it.moneyboxEndAmount?.toString()?.toBigDecimal() ?: BigDecimal.ZERO
        return HomeItemDvo(
            id = it.id,
            icon = imageLoader.load(R.drawable.ic_deposit),
            title = it.note.takeIf { note -> note.isNotEmpty() } ?: it.productCode,
            amount = totalAmount,
            typeProductsAdapterItem = ProductsAdapterItem.GOAL_ITEM,
            type = it.paymentMethodType,
            isVisible = it.accessLevel != 0,
            subTitle = Truss()
                .append(Localizer.getString(R.string.shared_rate_percent))
                .append(": ")
                .append(it.percent)
                .append("%")
                .build().toString(),
            availableAmount = CurrencyFormatter.concatAmountSymbol(
                amount = BigDecimal(balance),
                currency = CurrencyUtils.getCurrencySymbol(it.currency),
                amountColor = secondaryColor,
                pensColor = pensColor
            ),
            product = HomeItemDvo.Product(
                startDate = it.openDate,
                endDate = it.closeDate,
                gained = CurrencyFormatter.concatAmountSymbol(
                    amount = BigDecimal(it.gained),
                    symbol = CurrencyUtils.getCurrencySymbol(it.currency)
                ),
                period = it.period,
                interestRate = it.percent,
                currentAccount = it.account
            ),
            subTitleHelpsText =
            if (it.allowDb) {
                listOf(
                    HomeItemDvo.HelpItem(
                        title = Truss()
                            .append(Localizer.getString(R.string.products_available_amount_deposit))
                            .pushSpan(ForegroundColorSpan(secondaryColor))
                            .popSpan()
                            .build(),
                        subtitle = availableAmount.formattedAmount()
                    )
                )
            } else {
                emptyList()
            },
            actionRows = mutableListOf<ActionRow>().apply {
                add(
                    TextDvo(
                        Truss()
                            .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorEditTextSecondary)))
                            .append(Localizer.getString(R.string.shared_rate_percent))
                            .popSpan()
                            .append(": ")
                            .pushSpan(RelativeSizeSpan(1.3f))
                            .pushSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)))
                            .append(it.percent)
                            .append("%")
                            .popSpan()
                            .popSpan()
                            .build()
                    )
                )
                // Same rate text and refill rule as deposit rows.
                if (it.allowCr) {
                    add(createRefillAction())
                }
            },
            balance = balance,
            moneybox = HomeItemDvo.MoneyboxItem(
                id = it.moneyboxId ?: 0L,
                name = it.moneyboxName ?: "",
                endAmount = Amount(
                    value = moneyboxEndAmount,
                    currency = it.currency
                ),
                remainingAmount = Amount(
                    value = moneyboxEndAmount.subtract(totalAmount.value),
                    currency = it.currency
                ),
                imageId = it.moneyboxImageId,
                imageName = it.moneyboxImageName,
                image = if (it.moneyboxImageId != null)
                    imageLoader.load("https://m.bank.example/mb/!pkg_w_mb_main.operation?ACTION=DOWNLOAD_FILE_MONEYBOX&MBOX_IMAGE_ID=${it.moneyboxImageId}")
                else it.moneyboxImageName?.let { imageLoader.load("https://m.bank.example/resources/v2/moneybox/$it") },
                term = it.moneyboxTerm ?: 0,
                // a zero target amount is divided by one instead
                progress = totalAmount.value.divide(
                    moneyboxEndAmount.isZero().thenTake { BigDecimal.ONE } ?: moneyboxEndAmount, 10, RoundingMode.DOWN
                ).multiply(BigDecimal(100)).toInt()
            )
        )
    }

    /**
     * Returns the action rows for a loan status. calc_debt and required_debt give the hint and a
     * green pay button, expired_debt swaps in the repay label and a red button, no_debt gives only
     * the repaid text, and any other status returns an empty list.
     */
    private fun createCreditActions(
        status: String,
        nearestPayment: Amount,
        nearestPayDate: String = ""
    ) = mutableListOf<ActionRow>().apply {
        // The hint is built before the status check, so it exists even for statuses that do not
        // use it; the bold secondary due date is added only when nearestPayDate is non-empty.
        val requiredPayHint = Truss().append(Localizer.getString(R.string.products_loan_required_pay_hint)).apply {
            if (nearestPayDate.isNotEmpty()) {
                append(" ")
                pushSpan(ForegroundColorSpan(secondaryColor))
                pushSpan(StyleSpan(Typeface.BOLD))
                append(Localizer.getString(R.string.shared_to, nearestPayDate))
                popSpan()
                popSpan()
            }
        }.build()
        when (status) {
            "no_debt" -> {
                add(
                    TextDvo(
                        Localizer.getString(
                            R.string.products_loan_repaid
                        )
                    )
                )
            }
            "calc_debt" -> {
                add(TextDvo(requiredPayHint))
                add(
                    ActionDvo(
                        "credit repay",
                        Localizer.getString(R.string.payments_pay) + " " + nearestPayment.formattedAmount(),
                        R.drawable.ic_chevron_right_white,
                        background = R.drawable.button_green_selector
                    )
                )
            }
            "required_debt" -> {
                add(TextDvo(requiredPayHint))
                add(
                    ActionDvo(
                        "credit repay",
                        Localizer.getString(R.string.payments_pay) + " " + nearestPayment.formattedAmount(),
                        R.drawable.ic_chevron_right_white,
                        background = R.drawable.button_green_selector
                    )
                )
            }
            "expired_debt" -> {
                // Expired debt reuses the same hint as the other debt statuses; only the button
                // label and red background change.
                add(TextDvo(requiredPayHint))
                add(
                    ActionDvo(
                        "credit repay",
                        Localizer.getString(R.string.shared_repay) + " " + nearestPayment.formattedAmount(),
                        R.drawable.ic_chevron_right_white,
                        background = R.drawable.button_red_selector
                    )
                )
            }
            else -> {
                // Nothing to do
            }
        }
    }

    /**
     * Same id, label and style as the inline refill buttons in the card, account and metal
     * mappers, so changing one without the others makes refill rows differ.
     */
    private fun createRefillAction(): ActionRow = ActionDvo(
        "product replenish",
        Localizer.getString(R.string.shared_refill),
        R.drawable.ic_chevron_right_white,
        background = R.drawable.button_green_selector
    )

    /**
     * Maps each metal account with mapToMetal.
     */
    fun mapToMetalDvo(items: List<AccountEntity>) = items.map { mapToMetal(it) }

    /**
     * Like mapToAccount without the EPV alert, shadow options, currency and multicard fields. The
     * icon still comes from getIcon, so XAU gets its own icon and a code not in that list gets the
     * tenge icon.
     */
    fun mapToMetal(it: AccountEntity): HomeItemDvo {
        // An unparsable balance becomes 0.0 for both the row amount and the balance field.
        val balance = it.balance.toDoubleOrNull() ?: 0.0
        return HomeItemDvo(
            id = it.id,
            icon = imageLoader.load(it.getIcon()),
            title = it.paymentMethodName,
            openDate = it.openDate,
            amount = Amount(balance, it.currency),
            typeProductsAdapterItem = ProductsAdapterItem.METAL_ITEM,
            type = it.paymentMethodType,
            subTitle = it.account,
            productCode = it.productCode,
            helpsIcons = if (it.forCredit.toBoolean()) {
                listOf(
                    HomeItemDvo.Icon(builder = injector.provideImageLoader().load(R.drawable.ic_arrow), extraPadding = 4),
                    HomeItemDvo.Icon(text = it.productCode)
                )
            } else {
                emptyList()
            },
            isVisible = it.accessLevel != 0,
            isDirectCredit = it.isDirectCredit,

            actionRows = mutableListOf<ActionRow>().apply {
                // Refill is offered only when allowCr is set; otherwise the row has no actions.
                if (it.allowCr) {
                    add(
                        ActionDvo(
                            "product replenish",
                            Localizer.getString(R.string.shared_refill),
                            R.drawable.ic_chevron_right_white,
                            background = R.drawable.button_green_selector
                        )
                    )
                }
            },
            balance = balance,
            canClose = it.canClose
        )
    }

    /**
     * Runs the full card mapping with no accountsInfos and the default icon color, so installment
     * help texts and actions stay empty for these cards. The pan is the bullet-masked number
     * passed through newShortMask, or empty when the card item is missing; the name is the
     * junior's first name.
     */
    fun toJuniorCabinetCardDvo(from: CardEntity): JuniorCabinetCardDvo {
        val localCardDvo = mapToCardDvo(from)
        return JuniorCabinetCardDvo(
            id = from.id,
            amount = Amount(from.balance.toDoubleOrNull() ?: 0.0, from.currency),
            name = from.juniorInfo.firstname,
            pan = localCardDvo.cardItem?.cardNumber?.newShortMask() ?: "",
            product = localCardDvo
        )
    }
}

/**
 * EPV accounts take the special account icon before the currency is checked.
 */
fun AccountEntity.getIcon(): Int {
    if (isEpv) return R.drawable.ic_special_account

    // Any currency code not listed, for example JPY, falls back to the tenge icon, the same one
    // KZT uses.
    return when (currency) {
        "CHF" -> R.drawable.ic_currency_chf
        "CNY" -> R.drawable.ic_currency_cny
        "EUR" -> R.drawable.ic_currency_eur
        "GBP" -> R.drawable.ic_currency_gbp
        "KGS" -> R.drawable.ic_currency_kgs
        "KZT" -> R.drawable.ic_currency_tenge
        "RUB" -> R.drawable.ic_currency_rub
        "USD" -> R.drawable.ic_currency_dollar
        "XAU" -> R.drawable.ic_currency_xau
        else -> R.drawable.ic_currency_tenge
    }
}
