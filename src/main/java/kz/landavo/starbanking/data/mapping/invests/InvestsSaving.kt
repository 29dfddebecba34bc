/*
 * Writes investment data to local storage by mapping DTOs with the shared invests mapper and
 * saving them through the matching DAOs.
 */
package kz.landavo.starbanking.data.mapping.invests

import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.api.services.invest.AllPapersResponse
import kz.landavo.starbanking.data.api.services.invest.BccInvestResponse
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel

suspend fun SaveEntityHelper.saveMyInvests(bccInvestResponse: BccInvestResponse) =
    daoHelper.bccInvestDao.apply {
        // clear() runs on the DAO before the new model is saved, because apply returns the DAO
        // itself.
        clear()
    }.save(
        BccInvestModel(
            bccInvestResponse.paper?.map { mapperHelper.invests.map(it) } ?: listOf(),
            bccInvestResponse.divvy?.map { mapperHelper.invests.map(it) } ?: listOf(),
            bccInvestResponse.fund?.map { mapperHelper.invests.map(it) } ?: listOf()
        )
    )

/**
 * An offer without a code is skipped and yields null. Otherwise the mapped model is saved and
 * returned.
 */
suspend fun SaveEntityHelper.saveInvestsPapers(paperOfferModel: AllPapersResponse.PaperDto): InvestPaperOfferModel? =
    if (paperOfferModel.code == null) null
    else mapperHelper.invests.map(paperOfferModel).apply {
        // The save runs inside apply, so the caller gets the same model instance that was written.
        daoHelper.investAllPapersDao.save(this)
    }
