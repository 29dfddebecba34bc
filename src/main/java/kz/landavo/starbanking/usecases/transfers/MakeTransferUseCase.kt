/*
 * Declares the operations behind outgoing transfers. It covers lookups for a taxpayer, SMP banks
 * and a 3P user by login, a commission quote, own-account, general and regular transfers, SMS
 * sending, and a confirmation session. General and regular transfers take their fields as string
 * maps rather than typed parameters.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse
import kz.landavo.starbanking.data.model.api.payments.SmpBanksResponse
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.utils.Optional

interface MakeTransferUseCase {
    fun getTaxPayer(iin: String): Single<GetTaxPayerResponse>
    fun getAdsToSmpBanks(): Single<SmpBanksResponse>
    fun get3pByLogin(login:String):Single<GetUserForTransfer3PResponse>
    /**
     * accountCr defaults to 0, so callers may omit the credit account when asking for a
     * commission.
     */
    fun getCommission(accountType: String, direction: String, accountDb: Int, accountCr: Int =0 , amount: Double): Single<Amount>
    fun doTransferOwn(senderId: Int, receiverId: Int, amount: Double, currency: String, templateSafe: Boolean, templateName: String, sendReceipt: Boolean, email: String): Single<TransferResultResponse>
    fun doTransfer(params: HashMap<String, String>): Single<TransferResultResponse>
    fun doRegularTransferOwn(fields: HashMap<String, String>): Single<TransferResultResponse>
    fun sendSms(params: Map<String, String>): Completable

    /**
     * Takes a nullable behavior and yields a non-null one for the confirmation flow.
     */
    fun createConfirmationSession(behavior: TransferConfirmationBehavior?): Single<TransferConfirmationBehavior>
    /**
     * Emits an Optional, so subscribers can be told when no session behavior is present.
     */
    fun observeTransferSession(): Observable<Optional<TransferConfirmationBehavior>>
}
