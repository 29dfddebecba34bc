/*
 * Connects the payment screens to a remote API and a local database cache. The request methods
 * call remoteRepository and write what comes back through saveEntityHelper, often clearing a table
 * and refilling it in one transaction. The observe methods stream the cached rows from the
 * daoHelper DAOs, so the UI updates once a request has saved its data. searchServices,
 * searchServiceByPhoneNumber and requestServices also hand results straight back after caching
 * them. Every remote chain except requestRecommend and getMainDivision routes its failures through
 * handleErrors with errorHandlerHelper.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import kz.landavo.starbanking.data.model.api.card.Transaction
import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceShort
import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceChildrenModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceRecommendModel
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.util.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class PaymentUseCaseImpl(private val remoteRepository: RemoteRepository,
                         private val daoHelper: DaoHelper,
                         private val saveEntityHelper: SaveEntityHelper,
                         private val errorHandlerHelper: ErrorHandlerHelper)
    : PaymentUseCase {


    override fun observeRecommend(): Observable<List<PaymentServiceModel>> {

        // switchMap drops the previous service lookup whenever the recommendation table changes,
        // so only services matching the latest set of recommended codes are emitted.
        return daoHelper.paymentRecommendDao.observeAll().switchMap {
            daoHelper.paymentServiceDao.observeByIds(it.map { it.code })
        }.toObservable()

    }


    override fun requestRecommend(): Completable {
        return remoteRepository.recommendPayments().doOnSuccess {
            // A response that is not a ListWrapper saves an empty list, so the old recommendations
            // are still wiped by beforeSaving. afterSaving builds recommendation rows from the
            // saved items, and its non-null assertion throws if any saved item is null.
            saveEntityHelper.saveListInTransaction(items = (it as? PayServiceShort.ListWrapper)?.services ?: listOf(),
                    beforeSaving = { _, _ ->
                        daoHelper.paymentRecommendDao.deleteAll()
                    },
                    afterSaving = { _, items ->
                        daoHelper.paymentRecommendDao.save(items.map { PaymentServiceRecommendModel(it!!) })
                    },
                    saveSingle = {
                        savePayServiceShort(it)
                    })
        }.toCompletable()
    }

    override fun observeServiceById(serviceId: String): Observable<Optional<PaymentServiceModel>> {
        // An id with no row emits an empty Optional instead of emitting nothing, so observers can
        // tell that the service is absent.
        return daoHelper.paymentServiceDao.observeById(serviceId).toObservable().map {
            it.firstOrNull().optional()
        }
    }

    override fun searchServices(query: String): Single<List<PaymentServiceModel>> {
        // single(emptyList()) emits an empty list when the search emits nothing, and it errors if
        // the search emits more than one item.
        return remoteRepository.searchPayments(query)
                .map { it.hitWrapper?.hits.orEmpty() }
                .single(emptyList())
                .map {
                    // The list that saveListInTransaction returns is used in the next step as the
                    // ids to read back.
                    saveEntityHelper.saveListInTransaction(items = it, saveSingle = { savePayServiceShort(it.mPayServiceShort) })
                }
                .map {
                    // requireNoNulls throws if any returned id is null, and handleErrors then
                    // receives that failure. Otherwise the services are read back from the DAO
                    // after they were saved.
                    daoHelper.paymentServiceDao.getAllById(it.requireNoNulls())
                }
                .handleErrors(errorHandlerHelper)


    }


    override fun observePopularServices(): Observable<List<PaymentServiceModel>> {
        // Emits one empty list and completes.
        return Observable.just(emptyList())
    }

    override fun getTransactions(startDate: Long, endDate: Long, operationType: String): Single<List<Transaction>> {
        // Passes 0 as the first argument and converts both epoch-millisecond bounds to strings
        // with the pattern given. first(emptyList()) keeps only the first response and yields an
        // empty list if none arrives.
        return remoteRepository.transactList(0,
                DateUtils.dateToString(Date(startDate), "dd.MM.yyy"),
                DateUtils.dateToString(Date(endDate), "dd.MM.yyy"),
                operationType,
                ""
        )
                .map { it.reason.toList() }
                .first(emptyList())
                .handleErrors(errorHandlerHelper)
    }


    override fun observeInvoices(): Observable<List<PaymentInvoiceModel>> {
        return daoHelper.paymentInvoicesDao.observeAll().toObservable()
    }

    override fun requestInvoices(): Completable {
        // A null invoices field is treated as an empty list. Every emission deletes all stored
        // invoices before saving the new ones, so the cache mirrors the latest response. The
        // Completable finishes only when the remote stream completes.
        return remoteRepository.notifyServices
                .map { it.invoices ?: listOf() }
                .doOnNext {
                    saveEntityHelper.saveListInTransaction(items = it ?: listOf(),
                            beforeSaving = { dH, _ ->
                                dH.paymentInvoicesDao.deleteAll()
                            },
                            saveSingle = {
                                savePaymentInvoice(it)
                            })
                }.ignoreElements().handleErrors(errorHandlerHelper)
    }

    override fun observeServices(serviceName: String): Observable<List<PaymentServiceModel>> =
            daoHelper.paymentServiceDao.observeAll(serviceName).toObservable()

    /**
     * Emits true when the response is a PayServiceDetail and the full service was saved. Emits
     * false when it is treated as a list of child services.
     */
    override fun requestServices(serviceName: String): Single<Boolean> {


        return remoteRepository.getPayService(serviceName).firstOrError()
                .map {
                    when (it) {
                        is PayServiceDetail -> {
                            saveEntityHelper.savePayServiceFull(it)
                            true
                        }
                        else -> {
                            // After the children are saved, the old child links for serviceName
                            // are deleted and rebuilt from the saved items. A null item makes the
                            // non-null assertion at 136 throw.
                            saveEntityHelper.saveListInTransaction(items = (it as? PayServiceShort.ListWrapper)?.services
                                    ?: listOf(),
                                    saveSingle = {
                                        savePayServiceShort(it)
                                    }, afterSaving = { dh, items ->
                                dh.payPaymentServiceChildrenDao.deleteById(serviceName)
                                dh.payPaymentServiceChildrenDao.save(items.map {
                                    PaymentServiceChildrenModel(serviceName, it!!)
                                })
                            })
                            false
                        }
                    }
                }.handleErrors(errorHandlerHelper)
    }

    override fun searchServiceByPhoneNumber(phoneNumber: String): Single<PaymentServiceDetailsModel> {
        // The response is saved first so that the detail row exists when it is read back. If no
        // row matches it.service, the non-null assertion fails and the error goes to handleErrors.
        return remoteRepository.searchServiceByPhone(phoneNumber).firstOrError()
                .doOnSuccess { saveEntityHelper.savePayServiceFull(it) }
                .map { daoHelper.paymentServiceDetailsDao.getByIdAll(it.service)!! }
                .handleErrors(errorHandlerHelper)
    }

    override fun observeServiceDetails(serviceId: String): Observable<Optional<PaymentServiceDetailsModel>> {
        // An absent detail row becomes an empty Optional.
        return daoHelper.paymentServiceDetailsDao.observeById(serviceId).map {
            it.firstOrNull().optional()
        }.toObservable()
    }

    override fun getMainDivision(lat: Double, lon: Double): Single<GetMainDivisionResponse> {
        return remoteRepository.getMainDivision(lat, lon).firstOrError()
    }

    override fun requestRegularList(): Completable {

        return remoteRepository.regularPayments.doOnSuccess {
            // Clears every stored regular payment before saving the fresh list, inside the same
            // transaction.
            saveEntityHelper.saveListInTransaction(it.regularList, saveSingle = { saveRegularPayments(it) }, beforeSaving = { db, _ -> db.regularPaymentDao.deleteAll() })
        }.ignoreElement().handleErrors(errorHandlerHelper)

    }

    override fun deleteRegular(regularId: Long): Completable {
        // The local row is deleted only after the remote deletion succeeds. A remote failure
        // leaves the cache unchanged.
        return remoteRepository.deleteRegular(regularId).firstOrError().ignoreElement().doOnComplete {
            daoHelper.regularPaymentDao.deleteById(regularId)
        }.handleErrors(errorHandlerHelper)
    }

    override fun observeRegularList(): Observable<List<RegularModel>> = daoHelper.regularPaymentDao.observeAll().toObservable()
    override fun requestService(serviceCode: String): Single<Optional<PayServiceDetail>> {
        // Only a PayServiceDetail response yields a value. A list or any other response type gives
        // an empty Optional, and nothing is cached here.
        return remoteRepository.getPayService(serviceCode).firstOrError().map { (it as? PayServiceDetail).optional() }.handleErrors(errorHandlerHelper)
    }


}
