/*
 * Loads referral acts for a date range and exposes them, the range label and a loading flag as
 * LiveData for the screen. The range starts as the last seven days. getList runs once on
 * construction and again each time the filter dialog returns, after lastFilterDvo is replaced.
 * Each act becomes a row holding its document number and a reformatted date. Tapping a row opens a
 * PDF screen that requests that act by the user's IIN and document number.
 */
package kz.landavo.starbanking.ui.screens.products.referral.acts

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.usecases.referral.ReferralUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.convertToDateString
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.post
import kz.landavo.starbanking.utils.minusDays
import kz.landavo.starbanking.utils.simpleFormat
import java.util.Calendar

/**
 * When not passed in, both dependencies come from the injector.
 */
class ReferralActsViewModel(
  private val referralUseCase: ReferralUseCase = Any().injector.referralUseCase,
  private val localRepository: LocalRepository = Any().injector.provideLocalRepository()
) : StrongViewModel() {

  // Default filter covers the last 7 days
  private var lastFilterDvo = StatementFilterDvo(
    startDate = Calendar.getInstance().minusDays(7),
    endDate = Calendar.getInstance()
  )

  val list = MutableLiveData<List<IAdapterItem>>()
  val filterText = MutableLiveData<String>()
  val progress = MutableLiveData<Boolean>()

  init {
    getList()
  }

  private fun getList() {
    // The label is set before the request starts, so it shows the new range even if loading fails.
    filterText.value = "${lastFilterDvo.formattedStartDate(context)} - ${lastFilterDvo.formattedEndDate(context)}"
    referralUseCase.getActList(
      lastFilterDvo.startDate.convertToDateString(),
      lastFilterDvo.endDate.convertToDateString()
    )
      .scheduleOnApi()
      .doOnSuccess { acts ->
        acts
          .map {
            // The title goes from dd.MM.yyyy to dd MMMM yyyy; an unparsable or missing date gives
            // an empty title, not an error.
            ReferralActsDvo(
              ndoc = it.nDOC.orEmpty(),
              title = DateUtils
                .calendarFrom(it.dATE, "dd.MM.yyyy")
                ?.simpleFormat("dd MMMM yyyy").orEmpty()
            )
          }
          .also { list.post = it }
      }
      .doOnSubscribe { progress.post = true }
      .doFinally { progress.post = false }
      .bindSubscribe(tag = "getList")
  }

  fun onItemClicked(dvo: ReferralActsDvo) {
    withActivity { activity ->
      activity.nextFragment(
        PdfFragment(
          PdfFragment.Launcher(
            title = dvo.title,
            share = true,
            url = "https://m.bank.example/mb/!pkg_w_mb_main.operation",
            requestDetails = PdfFragment.Launcher.RequestDetails(
              getOrPost = PdfFragment.Launcher.RequestDetails.Action.POST,
              params = mapOf(
                "IIN" to localRepository.getIin(),
                "VIEW_TYPE" to "PDF",
                "ACTION" to "GET_REF_ACT_MAIN",
                "nDoc" to dvo.ndoc
              )
            )
          )
        )
      )
    }
  }

  fun onFilterClicked() {
    // The current range is passed to the dialog as its starting selection.
    val timeFrom = lastFilterDvo.startDate.timeInMillis
    val timeTo = lastFilterDvo.endDate.timeInMillis
    withActivity { activity ->
      HistoryFilterFragment.show(
        fragmentManager = activity.supportFragmentManager,
        startDate = timeFrom,
        endDate = timeTo,
        callback = { historyDvo ->
          lastFilterDvo = lastFilterDvo.copy(
            startDate = DateUtils.createFrom(historyDvo.startDate),
            endDate = DateUtils.createFrom(historyDvo.endDate)
          )
          getList()
        }
      )
    }
  }
}
