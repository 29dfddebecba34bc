/*
 * Builds and sends an accelerator creation request from the form data: onNext derives the amount
 * and its kind from the type, takes today as the start date, and runs the call through
 * scheduleOnApi. progress stays true during the call; success replaces this screen with the result
 * screen, and errors go to handleError.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.moneybox.result
import kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm.MoneyboxAccountPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.def

class AcceleratorCreateViewModel(
	private val launcher: AcceleratorCreateLauncher,
	private val useCase: MoneyboxUseCase = Any().injector.moneyboxUseCase,
) : StrongViewModel() {
	val progress = MutableLiveData<Boolean>().def(false)
	val accountPickerBehavior = MutableLiveData<AccountsPickerBehavior>().apply {
		value = MoneyboxAccountPickerBehavior()
	}

	fun onNext(data: AcceleratorCreateData) {
		progress.value = true
		// For INCOME and EXPENSE a fixed amount wins over percent, so an amount value of 5000
		// sends "5000" even if percent is set; unknown types give null, which is sent as "0".
		val amount = data.run {
			when (type) {
				"WEEK",
				"REGULAR" -> {
					this.amount?.value?.toString()
				}

				"ROUND" -> {
					roundValue?.toString()
				}

				"INCOME",
				"EXPENSE" -> {
					this.amount?.value?.toString() ?: percent?.toString()
				}

				else -> {
					null
				}
			}
		}
		// Must match the branch above: PROCENT only when INCOME or EXPENSE has no amount, which is
		// the case where percent was sent.
		val amountType = data.run {
			when (type) {
				"INCOME",
				"EXPENSE" -> {
					if (this.amount == null) {
						"PROCENT"
					} else {
						"SUMMA"
					}
				}

				else -> {
					"SUMMA"
				}
			}
		}
		// Converts the launcher's dd.MM.yyyy end date to yyyy-MM-dd; if that gives null, dateFrom
		// is sent as both the start and end date.
		val dateTo = DateUtils
			.calendarFrom(launcher.moneyboxDateTo, "dd.MM.yyyy")
			?.simpleFormat("yyyy-MM-dd")
		val dateFrom = Calendar.getInstance()
			.simpleFormat("yyyy-MM-dd")
		useCase.createAccelerator(
			amount ?: "0",
			amountType,
			data.type,
			launcher.moneyboxAccountId,
			data.account.id,
			dateFrom,
			dateTo ?: dateFrom,
			data.monthDay?.toString()
		)
			.scheduleOnApi()
			.doOnSuccess {
				router.replaceScreen(Screens.Moneybox.result(launcher.moneyboxName))
			}
			.doOnError { handleError(it) }
			.doFinally { progress.value = false }
			.bindSubscribe(tag = "createAccelerator")
	}
}
