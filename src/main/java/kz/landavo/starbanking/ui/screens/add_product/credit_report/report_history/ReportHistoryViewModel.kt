/*
 * Loads the credit report history when created, converting each returned item into a
 * CreditReportEntity and publishing the list in reportList while progress is true. A tapped entry
 * opens its link through a system chooser, and the nested Factory supplies the use case from the
 * injector.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.report_history

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.data.model.entity.CreditReportEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecase.credit_report.CreditReportUseCase

class ReportHistoryViewModel(private val mCreditReportUseCase: CreditReportUseCase) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val reportList = MutableLiveData<List<CreditReportEntity>>()

    init {
        getReportHistory()
    }

    private fun getReportHistory() {
        // doFinally clears progress on success or error. On error reportList keeps its previous
        // value, which is null on the first load.
        progress.value = true
        mCreditReportUseCase.fcoGetReport()
                .scheduleOnApi()
                .map { it.creditReport.map { creditReportItemDto -> CreditReportEntity(creditReportItemDto) } }
                .doOnSuccess { reportList.value = it }
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "getReportHistory")

    }

    fun onHistoryItemClicked(item: CreditReportEntity) {
        withActivity {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(item.link)
            // Wrapping the intent in a chooser with a null title lets the user pick which app
            // opens the link each time.
            it.startActivity(Intent.createChooser(intent, null))
        }
    }



    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val creditReportUseCase = injector.provideCreditReportUseCase()

            @Suppress("UNCHECKED_CAST")
            return ReportHistoryViewModel(creditReportUseCase) as T
        }
    }
}
