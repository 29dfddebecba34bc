/*
 * Drives the moneybox accelerators screen by matching the user's cards to accelerator records and
 * publishing display rows, progress and empty-state flags through LiveData. On creation it
 * subscribes to product content, and each emission starts a subscription to the accelerators
 * stream that uses that emission's card list. fetchAccelerators only starts a request; the list
 * LiveData changes only inside the observed accelerators stream. onProductChanged should run
 * before addAccelerator or onAcceleratorClicked, because both read the selected moneybox.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignMainImageLoader
import kz.landavo.starbanking.ui.screens.product.details.moneybox.createAccelerator
import kz.landavo.starbanking.ui.screens.product.details.moneybox.editAccelerator
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.adapter.AcceleratorDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create.AcceleratorCreateLauncher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.AcceleratorEditFragment
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.currency.CurrencyFormatter
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.psysIcon
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

class AcceleratorsViewModel(
    private val useCase: MoneyboxUseCase = Any().injector.moneyboxUseCase,
    private val productsContentUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    private val mainImageLoader: RealDesignMainImageLoader = Any().injector.realDesignMainImageLoader,
    private val imageLoader: ImageLoader = Any().injector.provideImageLoader()
) : StrongViewModel() {

    val progress: MutableLiveData<Boolean> = MutableLiveData()
    val pullToRefresh: MutableLiveData<Boolean> = MutableLiveData()
    val accelerators: MutableLiveData<List<AcceleratorDvo>> = MutableLiveData()
    val emptyState: MutableLiveData<Boolean> = MutableLiveData()
    val isAddAcceleratorsVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Selected moneybox. It is null until onProductChanged sets it, and only that method changes
     * it.
     */
    private var currentMoneybox: HomeItemDvo? = null

    init {
        // The inner subscription captures the productsContent of the emission that created it, so
        // cards are matched against that snapshot.
        bindSubscribe(
            productsContentUseCase.observe()
                .filterOutOptional()
                .scheduleOnDb()
                .doOnNext { productsContent ->
                    bindSubscribe(
                        useCase.observeAccelerators()
                            .scheduleOnDb()
                            .doOnNext { acceleratorsOptional ->
                                if (acceleratorsOptional.isNotPresent()) progress.value = true
                                else {
                                    // An empty but present list means there are no accelerators,
                                    // which differs from an absent value, and an absent value
                                    // keeps progress shown.
                                    val acceleratorList = acceleratorsOptional.get()
                                    if(acceleratorList.isEmpty()){
                                        emptyState.setValue(true)
                                        accelerators.setValue(emptyList())
                                    } else {
                                        // Only cards that have at least one accelerator, each with its own accelerators
                                        val cardAccelerators = productsContent.cardEntities
                                            .filter { card -> acceleratorsOptional.get().find { it.account20db == card.account } != null }
                                            .map { cardEntity ->
                                                val acceleratorDtos =
                                                    acceleratorsOptional.get().filter { it.account20db == cardEntity.account }
                                                // Example: cards A and B with accelerators on
                                                // accounts A, A and C give one row for A holding two
                                                // accelerators. B is dropped, and the accelerator on
                                                // C is not shown.
                                                mapAccelerator(acceleratorDtos, cardEntity)
                                            }
                                        // This can still be true when accelerators exist but none
                                        // of their account20db values matches a card account.
                                        emptyState.setValue(cardAccelerators.isEmpty())
                                        accelerators.setValue(cardAccelerators)
                                    }
                                }
                            }
                            .doOnError {
                                // A failure in the accelerators stream shows the empty state, and
                                // doFinally still clears progress.
                                emptyState.setValue(true)
                                accelerators.setValue(emptyList())
                            }
                            .doFinally { progress.value = false },
                        bindName = "getAccelerators"
                    )
                }
                .doOnError {
                    // A failure in product content ends the outer stream, so no further
                    // accelerator subscriptions are started.
                    progress.value = false
                    emptyState.setValue(true)
                    accelerators.setValue(emptyList())
                },
            bindName = "observe products"
        )
    }

    /**
     * Without a selected moneybox, empty strings are passed for name, id and end date.
     */
    fun addAccelerator() {
        router.navigateTo(
            Screens.Moneybox.createAccelerator(
                AcceleratorCreateLauncher(
                    currentMoneybox?.moneybox?.name ?: "",
                    currentMoneybox?.id?.toString() ?: "",
                    currentMoneybox?.product?.endDate ?: ""
                )
            )
        )

    }

    fun onProductChanged(product: ProductsAdapterItem) {
        // Selecting the same item again skips the reset and the network request.
        if (product == currentMoneybox) return
        this.currentMoneybox = product as HomeItemDvo
        isAddAcceleratorsVisible.value = true
        // If the account is null, the selection is still stored but nothing is requested.
        product.account?.let { fetchAccelerators(it) }
    }

    fun refreshAccelerators() {
        // Without a selection, the request is made with an empty account.
        fetchAccelerators(currentMoneybox?.account ?: "")
    }

    private fun fetchAccelerators(account: String) {
        // doFinally clears progress when the request completes, fails or is disposed.
        progress.value = true
        bindSubscribe(useCase.requestAccelerators(account)
            .scheduleOnApi()
            .doFinally {
                progress.value = false
            })
    }

    /**
     * Needs a selected moneybox, because its id and account are read with the not-null assertion.
     */
    fun onAcceleratorClicked(dvo: AcceleratorDvo) {
        router.navigateTo(
            Screens.Moneybox.editAccelerator(
                AcceleratorEditFragment.Launcher(
                    currentMoneybox!!.id,
                    currentMoneybox!!.account,
                    dvo.cardId,
                    dvo.cardIban,
                    currentMoneybox!!.id.toString(),
                    dvo.cardName,
                    currentMoneybox?.product?.endDate ?: ""
                )
            )
        )
    }

    /**
     * Builds one row per card: card design, masked number with asterisks shown as bullets, payment
     * system icon, name, account, id, then one text line per accelerator.
     */
    private fun mapAccelerator(acceleratorDtos: List<MoneyboxAcceleratorDto>, cardEntity: CardEntity) =
        AcceleratorDvo(
            mainImageLoader.image(cardEntity.cardDesign),
            cardEntity.paymentMethodNumber.replace("*", "•"),
            imageLoader.load(cardEntity.psysIcon()),
            cardEntity.paymentMethodName,
            cardEntity.account,
            cardEntity.id.toString(),
            acceleratorDtos.map {
                // tip_sum picks the amount format. PROCENT with summ "5" gives "5%", SUMMA formats
                // summ as a KZT amount (null counts as zero), and any other value uses summ as it
                // is.
                var textValue = when(it.tip_sum) {
                    "PROCENT" -> "${it.summ}%"
                    "SUMMA" -> CurrencyFormatter.concatAmountSymbol(
                        it.summ?.toAmount() ?: BigDecimal.ZERO,
                        CurrencyUtils.getCurrencySymbol("KZT")
                    )
                    else -> it.summ
                }
                // For ROUND, the amount text is replaced. summ "1000" gives the round-to-thousand
                // label, and any other value gives the round-to-hundred label.
                if (it.tip_dog == "ROUND") {
                    textValue = if (it.summ == "1000") {
                        Localizer.getString(R.string.moneybox_accelerator_round_thousand_)
                    } else {
                        Localizer.getString(R.string.moneybox_accelerator_round_hundred_)
                    }
                }
                // tip_dog picks the title that goes before the amount, for example INCOME with
                // PROCENT "10" gives the income title followed by " 10%". An unknown type gives an
                // empty title, so the line starts with a space.
                when (it.tip_dog) {
                    "INCOME" -> Localizer.getString(R.string.moneybox_accelerator_income_title)
                    "EXPENSE" -> Localizer.getString(R.string.moneybox_accelerator_expense_title)
                    "ROUND" -> Localizer.getString(R.string.moneybox_accelerator_round_title)
                    "WEEK" -> Localizer.getString(R.string.moneybox_week_day)
                    "REGULAR" -> Localizer.getString(R.string.moneybox_accelerator_month_once)
                    else -> ""
                } + " " + textValue
            })
}
