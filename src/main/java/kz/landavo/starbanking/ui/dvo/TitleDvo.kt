/*
 * A title row with an optional subtitle that defaults to empty. It implements the item interfaces
 * of the statement, account, contact, credit schedule, requisite, Kbes, bank and Knps lists, so
 * one object type can serve as a header in any of them. Each override returns a fixed view-type
 * number that its adapter can use to tell this row apart from its other items.
 */
package kz.landavo.starbanking.ui.dvo

import kz.landavo.starbanking.ui.screens.contacts.ContactsAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter.CreditScheduleAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.RequisitesItemsAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.banks.BanksPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbesPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisitesPickerAdapterItem

data class TitleDvo(
    val title: String,
    val subtitle: String = ""
) : StatementAdapterItem,
    AccountsPickerAdapterItem,
    ContactsAdapterItem,
    CreditScheduleAdapterItem,
    RequisitesPickerAdapterItem,
    KbesPickerAdapterItem,
    RequisitesItemsAdapterItem,
    BanksPickerAdapterItem,
    KnpsPickerAdapterItem {

    /**
     * All of these type numbers are 1 except the statement one.
     */
    override val typeAdapterItem: Int = 1
    override val typeContactsAdapterItem: Int = 1
    override val typeAccountsPickerAdapter: Int = 1
    /**
     * In statement lists the title uses 3, so that adapter's type numbering differs from the other
     * lists.
     */
    override val typeStatementAdapterItem: Int = 3
    override val typeRequisitesPickerAdapter: Int = 1
    override val typeKbesPickerAdapter: Int = 1
    override val typeRequisitesItemsAdapter: Int = 1
    override val typeBanksPickerAdapter: Int = 1
    override val typeKnpsPickerAdapter: Int = 1
}
