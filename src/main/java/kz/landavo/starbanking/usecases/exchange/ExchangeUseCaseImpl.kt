/*
 * Implements exchange operations over RemoteRepository. Each repository stream is turned into one
 * value with firstOrError, and its failure is mapped through ErrorHandlerHelper. Rates are not
 * returned directly: getThomsonReutersRates pushes them into a BehaviorSubject, and observeRates
 * exposes that subject. Subscribers therefore see the latest list and get updates each time a load
 * succeeds. fixRate and requestRate build string field maps tagged with an ACTION key.
 */
package kz.landavo.starbanking.usecases.exchange

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.data.model.api.rates.ConvInfoDto
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse
import kz.landavo.starbanking.data.model.api.rates.RateDto
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyDto
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class ExchangeUseCaseImpl(
    val remoteRepository: RemoteRepository,
    val errorHandlerHelper: ErrorHandlerHelper
) : ExchangeUseCase {

    /**
     * Starts as Optional.empty(), so a new subscriber gets a value at once, even before any load.
     * After that, each subscriber gets the latest pushed list.
     */
    private var ratesSubject: BehaviorSubject<Optional<List<RateDto>>> = BehaviorSubject.createDefault(Optional.empty())

    override fun getThomsonReutersRates(): Completable {
        return remoteRepository.thomsonReutersRates
                .firstOrError()
                .map { ratesSubject.onNext(it.rates.optional()) }
                .toCompletable()
                .handleErrors(errorHandlerHelper)
    }

    /**
     * Returns the subject itself. Load errors go to the Completable from getThomsonReutersRates,
     * and no code here calls onError or onComplete on it.
     */
    override fun observeRates(): Observable<Optional<List<RateDto>>> {
        return ratesSubject
    }

    /**
     * Returns only the rateFilterCurrencies field of the response.
     */
    override fun getFilters(): Single<List<RateFilterCurrencyDto>> {
        return remoteRepository.thomsonReutersFilters
                .firstOrError()
                .map { it.rateFilterCurrencies }
                .handleErrors(errorHandlerHelper)
    }

    override fun fixRate(currencyDb: String, currencyCr: String, type: String, rate: Double, amount: Double): Single<Long> {
        val fields = HashMap<String, String>()
        fields.put("ACTION", "FIX_RATE")
        fields.put("CURRENCY_DB", currencyDb)
        fields.put("CURRENCY_CR", currencyCr)
        fields.put("CONV_TYPE", type)
        // Doubles are sent with Double.toString. For example, 1.5 becomes "1.5", and 10000000.0
        // becomes "1.0E7".
        fields.put("RATE", rate.toString())
        fields.put("AMOUNT", amount.toString())
        return remoteRepository.fixRate(fields)
            .firstOrError()
            .map { it.transId }
            .handleErrors(errorHandlerHelper)
    }

    /**
     * Uses account ids rather than currency codes, and sends back the fixRate transaction id as
     * CONV_ID.
     */
    override fun requestRate(accountDbId: String, accountCrId: String, type: String, rate: Double, amount: Double, transId: Long): Single<FixRateResponse> {
        val fields = HashMap<String, String>()
        fields.put("ACTION", "THR_RATE_REQUEST")
        fields.put("ACCOUNT_DB", accountDbId)
        fields.put("ACCOUNT_CR", accountCrId)
        fields.put("CONV_TYPE", type)
        fields.put("RATE", rate.toString())
        fields.put("AMOUNT", amount.toString())
        // transId is sent as a plain decimal string, for example 42 becomes "42".
        fields.put("CONV_ID", transId.toString())
        return remoteRepository.requestThomsonReutersRate(fields)
                .firstOrError()
                .handleErrors(errorHandlerHelper)
    }

    override fun getConvInfo(): Single<ConvInfoDto> {
        return remoteRepository.convInfo
            .firstOrError()
            .map { it.dto }
            .handleErrors(errorHandlerHelper)
    }
}
