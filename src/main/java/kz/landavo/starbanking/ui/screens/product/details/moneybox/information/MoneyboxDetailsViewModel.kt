/*
 * Drives a screen for editing an existing moneybox: it follows the accounts stream, picks the
 * deposit whose id equals productId, maps it to a goal item and loads its picture, then publishes
 * the result through LiveData. Separately it fetches the moneybox deposit offers to fill the term
 * list and preselect the stored term. Name, amount and term are private state seeded by those two
 * loads and overwritten by the edit callbacks, each of which re-runs validate. onSave sends that
 * state to the update call and leaves the screen on success, while the photo flow returns through
 * onActivityResult.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.information

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images.MoneyboxImageDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images.MoneyboxPhotoFragment
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecase.products.ProductsUseCase
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment

class MoneyboxDetailsViewModel(
    private val productId: Long,
    private val moneyboxUseCase: MoneyboxUseCase,
    private val accountsUseCase: ProductsContentUseCase,
    private val productsUseCase: ProductsUseCase,
    private val productDvoMapper: ProductDvoMapper,
    private val imageLoader: ImageLoader = Any().injector.provideImageLoader()
) : StrongViewModel() {

    companion object {
        /**
         * Request code given to the photo screen as its target request; onActivityResult reacts
         * only to results carrying this code.
         */
        private const val REQUEST_PHOTO = 25
        /**
         * Intent extra key under which the photo screen returns the chosen MoneyboxImageDvo.
         */
        const val REQUEST_RESULT_PHOTO = "REQUEST_RESULT_PHOTO"
    }

    val progress = MutableLiveData<Boolean>()
    val images = MutableLiveData<List<MoneyboxImageDvo>>()
    val moneybox = MutableLiveData<HomeItemDvo.MoneyboxItem>()
    val validated = MutableLiveData<Boolean>()
    val periods = MutableLiveData<List<String>>()
    val selectedPeriod = MutableLiveData<Int>()

    private var name = ""
    private var amount = BigDecimal.ZERO
    private var termValue = ""
    /**
     * A LinkedHashMap keeps periods in response order, so positions in the periods list line up
     * with the spinner positions passed to onTermSelected.
     */
    private val termPercent: MutableMap<String, Double> = LinkedHashMap()

    /**
     * Id of the tile standing for the custom photo; it stays 0 until a photo comes back, and
     * tapping the tile with this id opens the photo flow instead of selecting it.
     */
    private var photoImageId = 0L
    private var selectedImage: MoneyboxImageDvo? = null
    private var categoryImages: List<MoneyboxImageDvo> = emptyList()

    init {
        val accountFlow = accountsUseCase.observe()
            .filterOutOptional()
            .map { productDvoMapper.mapToGoal(it.depositEntities.firstOrNull { it.id == productId }!!) }
            .map { product ->
                product.takeIf { it.moneybox?.imageId != null }?.copy(
                    moneybox = product.moneybox
                        ?.copy(image = imageLoader.load(moneyboxUseCase.getImagePath(product.moneybox.id)))
                ) ?: product
            }

        accountFlow.scheduleOnDb()
            .doOnNext {
                moneybox.value = it.moneybox
                images.value = listOfNotNull(it.moneybox?.image?.let { image ->
                    MoneyboxImageDvo(
                        id = it.moneybox?.imageId ?: 0,
                        image = image
                    )
                })
                // Name and amount are seeded from the stored moneybox so a save without edits
                // still sends the current values; termValue is seeded by loadDepositInfo instead.
                name = it.moneybox?.name ?: ""
                amount = it.moneybox?.endAmount?.value ?: BigDecimal.ZERO
            }
            .bindSubscribe(tag = "observeProduct")

        loadDepositInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results or results without data are ignored.
        if (REQUEST_PHOTO == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            withActivity {
                val photo =
                    data.getParcelableExtra<MoneyboxImageDvo>(REQUEST_RESULT_PHOTO)!!
                this.selectedImage = photo
                this.photoImageId = photo.id
                // Every category image is deselected, then the returned photo is put in front at
                // index 0.
                this.categoryImages = this.categoryImages.map { it.copy(selected = false) }
                this.images.value =
                    mutableListOf<MoneyboxImageDvo>().apply { addAll(this@MoneyboxDetailsViewModel.categoryImages) }.also {
                        it.add(
                            0,
                            photo
                        )
                    }
            }
        }
    }

    fun onImageSelected(image: MoneyboxImageDvo) {
        // The photo tile opens the photo screen once camera and storage permissions are granted;
        // otherwise it only asks for them, so the user has to tap again afterwards.
        if (image.id == photoImageId) {
            withActivity {
                val permissions =
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (PermissionsUtils.isGranted(it, *permissions)) {
                    val fragment = MoneyboxPhotoFragment()
                    // The target fragment is set so the photo screen's result arrives here tagged
                    // with REQUEST_PHOTO.
                    fragment.setTargetFragment(it.currentFragment(), REQUEST_PHOTO)
                    it.nextFragment(fragment)
                } else {
                    PermissionsUtils.showRequestPopup(it, 1238, *permissions)
                }
            }

            return
        }

        selectedImage = image
        // Only the tapped image keeps selected = true.
        categoryImages = categoryImages.map { it.copy(selected = image.id == it.id) }

        // The first tile is always the custom photo; it stays in front, deselected
        images.value = categoryImages.toMutableList().also {
            it.add(0, this.images.value?.get(0)?.copy(selected = false)!!)
        }
    }

    fun onNameChanged(name: String) {
        this.name = name
        validate()
    }

    fun onAmountChanged(amount: BigDecimal) {
        this.amount = amount
        validate()
    }

    fun onTermSelected(position: Int) {
        // An unknown position or missing period list leaves termValue empty, which makes validate
        // report false.
        termValue = periods.value?.get(position) ?: ""
        validate()
    }

    /**
     * With no moneybox loaded, id 0 is sent; a non-numeric term becomes 0, and "12" is sent as 12.
     */
    fun onSave() {
        withActivity {
            progress.value = true
            moneyboxUseCase.updateMoneybox(
                id = moneybox.value?.id ?: 0,
                amount = amount.toString(),
                name = name,
                term = termValue.toIntOrNull() ?: 0
            )
                .scheduleOnApi()
                .doOnSuccess { _ ->
                    withActivity {
                        // On success the screen is closed by going back.
                        it.onBackPressed()
                    }
                }
                .doOnError { handleError(it) }
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "updateMoneybox")
        }
    }

    private fun validate() {
        // For example name "Trip", amount 500 and term "" give false, and they give true once a
        // term such as "12" is chosen.
        validated.value = name.isNotEmpty() && amount > BigDecimal.ZERO && termValue.isNotEmpty()
    }

    private fun loadDepositInfo() {
        progress.value = true
        // The filter map asks the service for moneybox offers only; only the first offer marked
        // isMoneyBox is used.
        productsUseCase.loadAvailableDeposits(hashMapOf("MONEYBOX" to "YES"))
            .scheduleOnApi()
            .doOnSuccess { response ->
                response.deposits.firstOrNull { it.isMoneyBox }?.let { deposit ->
                    deposit.periods.values.forEachIndexed { index, period ->
                        termPercent[period.value] = period.percents["KZT"] ?: 0.0
                        // The first period becomes the default term and overwrites any earlier
                        // selection each time this succeeds.
                        if (index == 0) {
                            termValue = period.value
                        }
                    }
                    val depositPeriods = termPercent.keys.toList()
                    periods.value = depositPeriods
                    // indexOf gives -1 when the stored term is missing from the list or the
                    // moneybox has not arrived yet; with term 6 and periods ["3","6","12"] it
                    // gives 1.
                    selectedPeriod.value = depositPeriods.indexOf(moneybox.value?.term?.toString())
                }
            }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "loadAvailableDeposits")
    }

}
