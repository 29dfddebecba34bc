/*
 * Loads the data needed to repeat a payment, either from a stored regular payment or from a
 * template, and keeps it for paymentRepeatModel. paymentRepeatModel stays null until the
 * Completable from execute is subscribed and emits. That Completable carries no value, only
 * completion or failure.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import io.reactivex.Completable
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.database.daos.RegularPaymentDao
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatBehavior
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatModel
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class TemplatePaymentRepeatBehavior(
    val templateId: Long?,
    val regularId: Long?,
    val isRegular : Boolean = false
) :
    PaymentRepeatBehavior {

    private var _paymentRepeatModel: PaymentRepeatModel? = null

    override val paymentRepeatModel: PaymentRepeatModel?
        get() = _paymentRepeatModel

    private val templateUseCase: TemplateUseCase
        get() = injector.templateUseCase
    /**
     * Unlike templateUseCase, the DAO is taken from the injector once, when the object is built.
     */
    private val regularPaymentDao: RegularPaymentDao = injector.daoHelper.regularPaymentDao

    override fun execute(): Completable {
        // The regular branch runs only when isRegular is true and regularId is non-null. If
        // isRegular is true but regularId is null, the template branch runs instead, and
        // templateId!! throws when templateId is also null.
        return if(isRegular && regularId!=null){
            // A missing row becomes an empty Optional through defaultIfEmpty; toMap keeps the last
            // value when a parameter key repeats.
            regularPaymentDao.getById(regularId).map {
                PaymentRepeatModel(
                    amount = Amount(it.amount, it.currency),
                    params = it.parameters.map { it.key to it.value }.toMap(),
                    serviceId = it.transferType,
                    regularId = this.regularId
                ).optional()
            }.defaultIfEmpty(Optional.empty()).toObservable()
        }else {
            templateUseCase
                .observeTemplate(templateId!!)
                .take(1)
                .map {
                    if(it.isNotPresent())return@map Optional.empty<PaymentRepeatModel>()
                    PaymentRepeatModel(
                        amount = Amount(it.get().amount, it.get().currency),
                        title = it.get().templateDesc,
                        params = it.get().parameters.map { it.key to it.value }.toMap(),
                        serviceId = it.get().payService,
                        serviceLogo = it.get().logoImg
                    ).optional()
                }
        }.doOnNext { _paymentRepeatModel = it.getIfNull() }
            .ignoreElements()
    }
}
