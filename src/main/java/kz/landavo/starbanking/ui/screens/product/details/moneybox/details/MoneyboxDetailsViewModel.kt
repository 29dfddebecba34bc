/*
 * Backs the moneybox setup screen: it loads the category's preset images and the moneybox deposit
 * terms, tracks the name, amount, term and image the user picks, and hands them to the confirm
 * screen. Both loads start from init. In images, index 0 holds the camera tile, or the taken photo
 * once there is one, and the category presets follow it. Tapping that first tile opens a picker
 * and asks for permissions, then leads to the gallery or to the photo screen; both paths report
 * back through onActivityResult. Each input change reruns validate, which drives validated.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryImageDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.UrlImageLoader
import kz.landavo.starbanking.ui.screens.add_product.add_card.shortDescription
import kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm.MoneyboxConfirmFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm.MoneyboxConfirmLauncher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images.MoneyboxImageDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images.MoneyboxPhotoConfirmFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images.MoneyboxPhotoFragment
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPicker
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPickerItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPickerLauncher
import kz.landavo.starbanking.usecase.products.ProductsUseCase
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.getImageAbsolutePath
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * imageProvider defaults to the loader from the injector, so callers only supply the launcher and
 * the use cases.
 */
class MoneyboxDetailsViewModel(
    private val launcher: MoneyboxDetailsLauncher,
    private val moneyboxUseCase: MoneyboxUseCase,
    private val productsUseCase: ProductsUseCase,
    private val imageProvider: UrlImageLoader = Any().injector.urlImageLoader
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val images = MutableLiveData<List<MoneyboxImageDvo>>()
    val validated = MutableLiveData<Boolean>()
    val name = MutableLiveData<String>()
    val periods = MutableLiveData<List<String>>()

    /**
     * Starts at 0, the id of the camera tile; onImageSelected compares ids against it to tell the
     * first tile from the presets.
     */
    private var photoImageId: Long = 0

    private var nameValue: String = ""
    private var amount: BigDecimal = BigDecimal.ZERO
    private var termValue: String = ""
    /**
     * Maps each term label to its KZT percent in the order the deposit lists its periods;
     * mutableMapOf keeps insertion order, so the keys published as periods line up with the
     * positions passed to onTermSelected.
     */
    private val termPercent = mutableMapOf<String, Double>()
    private var options: String = ""

    private var selectedImage: MoneyboxImageDvo? = null
    private var categoryImages = listOf<MoneyboxImageDvo>()

    /**
     * Holds the picker choice across the system permission dialog so onPermissionActivityResult
     * can resume it.
     */
    private var lastSelectAction = ""

    /**
     * name is set directly here, so validated stays unset until the first input change.
     */
    init {
        loadCategoriesImages()
        loadDepositInfo()
        nameValue = launcher.categoryName
        name.value = launcher.categoryName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                PICK_IMAGE_REQUEST -> {
                    // A URI whose path cannot be resolved becomes an empty string, and the confirm
                    // screen still opens with it.
                    val path = data.data?.getImageAbsolutePath(context) ?: ""
                    openPhotoConfirm(path)
                }
                REQUEST_PHOTO -> {
                    val result =
                        data.getParcelableExtra<MoneyboxImageDvo>(REQUEST_RESULT_PHOTO)!!
                    processPhoto(result)
                }
            }
        }
    }

    override fun onPermissionActivityResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST -> {
                // Resumes the stored action only when PermissionsUtils reports the requested
                // permissions granted and a picker choice was made.
                if (PermissionsUtils.isGranted(context, *permissions) && lastSelectAction.isNotEmpty()) {
                    handleSelectAction(lastSelectAction)
                }
            }
        }
    }

    fun onImageSelected(image: MoneyboxImageDvo) {
        // The first tile opens the picker instead of becoming the selection.
        if (image.id == photoImageId) {
            showBottomSheetPicker()
        } else {
            selectedImage = image
            // Marks exactly the tapped preset: for presets with ids 5, 6 and 7, tapping 6 gives
            // false, true, false.
            categoryImages =
                categoryImages.map { item -> item.copy(selected = image.id == item.id) }
            // Keeps the first tile, camera or photo, in front but unselected.
            val camera = images.value?.get(0)?.copy(selected = false)!!

            val data = categoryImages.toMutableList().apply { add(0, camera) }
            images.value = data
        }
    }

    fun onNameChanged(name: String) {
        nameValue = name
        validate()
    }

    fun onAmountChanged(amount: BigDecimal) {
        this.amount = amount
        validate()
    }

    fun onTermSelected(position: Int) {
        // Stores an empty string only when periods has not loaded yet, which keeps the form
        // invalid.
        termValue = periods.value?.get(position) ?: ""
        validate()
    }

    fun onNext() {
        withActivity {
            // The id is sent only when the selection has no imageName. Presets carry their
            // image_value as imageName, so for them the name and URL are sent instead. The percent
            // is empty when the term has no entry in termPercent.
            val confirmLauncher = MoneyboxConfirmLauncher(
                launcher.categoryId,
                launcher.categoryName,
                nameValue,
                amount.toString(),
                termValue,
                termPercent[termValue]?.toString() ?: "",
                options,
                if (selectedImage?.imageName == null) selectedImage?.id else null,
                selectedImage?.imageName,
                selectedImage?.imageUrl
            )
            it.nextFragment(MoneyboxConfirmFragment.newInstance(confirmLauncher))
        }
    }

    private fun validate() {
        // Example: name "Trip", amount 0 and term set gives false; the same with amount 1000 gives
        // true.
        val isValid = nameValue.isNotEmpty() && amount > BigDecimal.ZERO && termValue.isNotEmpty()
        validated.value = isValid
    }

    private fun loadCategoriesImages() = moneyboxUseCase.getMoneyboxCategoriesImages(launcher.categoryId)
        .scheduleOnApi()
        .doOnSuccess {
        // The camera tile goes first so the presets start at index 1.
        val dvo = mutableListOf<MoneyboxImageDvo>()
        dvo.add(getDefaultCameraImage())

        // Uses only the category whose id matches launcher.categoryId and preselects its first
        // image; with no match, images holds just the camera tile.
        categoryImages = it.firstOrNull { item -> item.id == launcher.categoryId }
            ?.moneybox_images?.mapIndexed { index, image ->
                val item = mapImageDvo(image, index == 0)
                if (index == 0) selectedImage = item
                item
            } ?: listOf()

        dvo.addAll(categoryImages)

        images.value = dvo
    }.doOnError {
        handleError(it)
    }.bindSubscribe(tag = "getMoneyboxCategoriesImages")

    /**
     * Built from photoImageId as it is when the load finishes.
     */
    private fun getDefaultCameraImage() = MoneyboxImageDvo(
        photoImageId,
        imageProvider.load(R.drawable.ic_camera),
        null,
        false,
        20.px(context)
    )

    /**
     * A missing id becomes 0, and the image is loaded from a URL built from image_value.
     */
    private fun mapImageDvo(image: MoneyboxCategoryImageDto, selected: Boolean) = MoneyboxImageDvo(
        image.id ?: 0,
        imageProvider.image("https://m.bank.example/resources/v2/moneybox/${image.image_value}"),
        image.image_value,
        selected
    )

    private fun loadDepositInfo() {
        // The spinner stays up until the request ends, whether it succeeds or fails.
        progress.value = true
        // The filter asks for moneybox deposits only.
        val filters = hashMapOf<String, Any>("MONEYBOX" to "YES")
        productsUseCase.loadAvailableDeposits(filters)
            .scheduleOnApi()
            .doOnSuccess { loadDeposits ->
                val deposit = loadDeposits.deposits.find {
                    it.isMoneyBox
                }
                deposit?.let {
                    it.periods.values.forEachIndexed { index, period ->
                        val percent = period.percents["KZT"] ?: 0.0
                        termPercent[period.value] = percent
                        // The first period becomes the default term. validated is not recomputed
                        // here, so it changes only on the next input.
                        if (index == 0) termValue = period.value
                    }
                    periods.value = termPercent.keys.toList()
                    // Joins the deposit's short description parts with ", ".
                    options = deposit.shortDescription(context, ", ")
                }
            }
            .doFinally {
                progress.value = false
            }.bindSubscribe(tag = "loadAvailableDeposits")
    }

    private fun showBottomSheetPicker() {
        withActivity { activity ->
            BottomSheetPicker.start(
                activity,
                BottomSheetPickerLauncher(
                    listOf(
                        BottomSheetPickerItemDvo(
                            MAKE_PHOTO,
                            Localizer.getString(R.string.shared_make_photo),
                            0
                        ),
                        BottomSheetPickerItemDvo(
                            SELECT_IMAGE,
                            Localizer.getString(R.string.shared_select_from_gallery),
                            0
                        )
                    )
                )
            ) {
                // Remembered before the permission check, because the check may finish later in
                // the permission callback.
                lastSelectAction = it.id
                val permissions = when (it.id) {
                    // Taking a photo requests camera and storage write access; gallery picking
                    // requests storage read and write.
                    MAKE_PHOTO -> arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    SELECT_IMAGE -> arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    else -> throw IllegalStateException()
                }
                // Either starts the chosen action at once or waits for the permission result.
                askPermissions(permissions)
            }
        }
    }

    private fun askPermissions(permissions: Array<String>) {
        // The popup uses PERMISSION_REQUEST, which onPermissionActivityResult matches to continue.
        if (!PermissionsUtils.isGranted(context, *permissions)) {
            withActivity {
                PermissionsUtils.showRequestPopup(it, PERMISSION_REQUEST, *permissions)
            }
        } else {
            handleSelectAction(lastSelectAction)
        }
    }

    private fun handleSelectAction(action: String) {
        if (action == SELECT_IMAGE) {
            withActivity {
                // The gallery result returns with PICK_IMAGE_REQUEST and then goes to photo
                // confirmation.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                it.startActivityForResult(intent, PICK_IMAGE_REQUEST)
            }
        } else if (action == MAKE_PHOTO) {
            withActivity {
                val target = MoneyboxPhotoFragment()
                // The target fragment lets the photo screen reply to the current fragment under
                // REQUEST_PHOTO.
                target.setTargetFragment(it.currentFragment(), REQUEST_PHOTO)
                it.nextFragment(target)
            }
        }
    }

    private fun processPhoto(photo: MoneyboxImageDvo) {
        // The photo's id replaces photoImageId, so a later tap on the photo tile reopens the
        // picker instead of selecting it.
        selectedImage = photo
        photoImageId = photo.id

        // All presets are cleared, and the photo takes the first slot in place of the camera tile.
        categoryImages = categoryImages.map { item ->
            item.copy(selected = false)
        }

        val data = categoryImages.toMutableList().apply { add(0, photo) }
        images.value = data
    }

    private fun openPhotoConfirm(filePath: String) {
        withActivity {
            val target = MoneyboxPhotoConfirmFragment.newInstance(filePath)
            target.setTargetFragment(it.currentFragment(), REQUEST_PHOTO)
            it.nextFragment(target)
        }
    }

    companion object {

        /**
         * These request codes tell the permission, gallery and photo results apart in the two
         * callbacks.
         */
        private const val PERMISSION_REQUEST = 23
        private const val PICK_IMAGE_REQUEST = 24
        private const val REQUEST_PHOTO = 25

        const val REQUEST_RESULT_PHOTO = "REQUEST_RESULT_PHOTO"

        /**
         * Ids of the two picker items; showBottomSheetPicker and handleSelectAction branch on
         * them.
         */
        private const val MAKE_PHOTO = "MAKE_PHOTO"
        private const val SELECT_IMAGE = "SELECT_IMAGE"
    }
}
