/*
 * Checks that decide whether one card, account or deposit may be listed; implementations are
 * Parcelable so they can be passed between Android components.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter

import android.os.Parcelable

import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity

interface TransferFilter : Parcelable {

    fun filterCards(entity: CardEntity): Boolean

    fun filterAccounts(entity: AccountEntity): Boolean

    fun filterDeposits(entity: DepositEntity): Boolean

}
