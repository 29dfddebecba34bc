/*
 * Groups eleven remote service instances into one holder, so code that needs several of them can
 * take a single dependency. It does no work itself: each service is passed in at construction and
 * read back through its property.
 */
package kz.landavo.starbanking.data

import kz.landavo.starbanking.data.api.services.card.CardProcessorService
import kz.landavo.starbanking.data.api.services.faq.FaqService
import kz.landavo.starbanking.data.api.services.feature_toggle.FeaturesService
import kz.landavo.starbanking.data.api.services.invest.InvestServices
import kz.landavo.starbanking.data.api.services.limit.IncreaseCreditLimit
import kz.landavo.starbanking.data.api.services.multicard.MulticardService
import kz.landavo.starbanking.data.api.services.notifications.NotifyService
import kz.landavo.starbanking.data.api.services.products.SpecialAccountsService
import kz.landavo.starbanking.data.api.services.rates.RatesServices
import kz.landavo.starbanking.data.api.services.visaAlias.VisaAliasP2pService
import kz.landavo.starbanking.data.api.services.visaAlias.VisaAliasService

class ApiHelper(
    val investServices: InvestServices,
    val notifyService: NotifyService,
    val creditLimit: IncreaseCreditLimit,
    val ratesServices: RatesServices,
    val faqService: FaqService,
    val specialAccountsService: SpecialAccountsService,
    val cardProcessorService: CardProcessorService,
    val featuresService: FeaturesService,
    val multicardService: MulticardService,
    val visaAliasP2PService: VisaAliasP2pService,
    val visaAliasService: VisaAliasService,
)
