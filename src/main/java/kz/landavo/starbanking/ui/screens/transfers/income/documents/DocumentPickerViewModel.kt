/*
 * Lets the user attach a gallery image or a PDF: a bottom sheet offers the two choices, storage
 * permissions are checked, and then the matching system picker is launched. The chosen item is
 * kept in lastBottomSheetItemDvo so the flow can resume in onPermissionActivityResult once the
 * permission popup is answered. onActivityResult turns the returned Uri into a path and publishes
 * its last segment through fileName, and onClearClick resets both. tabs gets three localized
 * labels once, at construction.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.documents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPicker
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPickerItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.bottomsheet.BottomSheetPickerLauncher
import kz.landavo.starbanking.utils.PathUtils
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.getImageAbsolutePath
import kz.landavo.starbanking.utils.localizer.Localizer

class DocumentPickerViewModel : StrongViewModel() {

    companion object {
        const val PERMISSION_REQUEST = 1684
        const val PICK_DOC_REQUEST = 1685
        const val PICK_IMAGE_REQUEST = 1686
        const val PDF_MIME_TYPE = "application/pdf"
        /**
         * IMAGE and FILE serve as bottom sheet item ids that handleBottomSheetAction matches on,
         * not as MIME types.
         */
        const val IMAGE = "jpeg/png"
        const val FILE = "pdf"
    }

    /**
     * Set by the bottom sheet callback before askPermissions runs, and read again after the
     * permission result arrives.
     */
    var lastBottomSheetItemDvo: BottomSheetPickerItemDvo? = null
    val tabs = MutableLiveData<List<String>>()
    var fileName = MutableLiveData<String>().def("")
    val validation = MutableLiveData<Boolean>()
    var path: String? = null

    init {
        tabs.value = listOf(
            Localizer.getString(R.string.income_transfer_without),
            Localizer.getString(R.string.income_transfer_contract),
            Localizer.getString(R.string.income_transfer_invoice),
        )
    }

    fun onAttachClick() {
        withActivity { activity: StrongActivity ->
            BottomSheetPicker.start(activity, BottomSheetPickerLauncher(listOf(
                BottomSheetPickerItemDvo(IMAGE, Localizer.getString(R.string.income_transfer_open_gallery), 0),
                BottomSheetPickerItemDvo(FILE, Localizer.getString(R.string.income_transfer_doc), 0)
            ))) {
                lastBottomSheetItemDvo = it
                askPermissions()
            }
        }
    }

    internal fun askPermissions() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // If either permission is missing, a popup is shown and the flow continues only in
        // onPermissionActivityResult under PERMISSION_REQUEST.
        if (!PermissionsUtils.isGranted(context, *permissions)) {
            withActivity { PermissionsUtils.showRequestPopup(it, PERMISSION_REQUEST, *permissions) }
        } else {
            // Relies on onAttachClick having stored the selected item first.
            handleBottomSheetAction(lastBottomSheetItemDvo!!)
        }
    }

    private fun handleBottomSheetAction(item: BottomSheetPickerItemDvo) {
        // Any id other than IMAGE or FILE launches nothing.
        when (item.id) {
            IMAGE -> {
                withActivity {
                    it.startActivityForResult(
                        Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        PICK_IMAGE_REQUEST
                    )
                }
            }
            FILE -> {
                withActivity {
                    // CATEGORY_OPENABLE limits results to content that can be opened as a stream,
                    // and the type limits them to PDFs.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = PDF_MIME_TYPE
                    it.startActivityForResult(intent, PICK_DOC_REQUEST)
                }
            }
        }
    }

    override fun onPermissionActivityResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        // Proceeds only when this request's permissions are now granted; otherwise nothing happens
        // until the user taps attach again.
        if (PERMISSION_REQUEST == requestCode && PermissionsUtils.isGranted(context, *permissions)) {
            lastBottomSheetItemDvo?.let { handleBottomSheetAction(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results, other request codes and missing data leave path and fileName
        // unchanged.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == PICK_IMAGE_REQUEST || requestCode == PICK_DOC_REQUEST) &&
            data != null
        ) {
            // Either resolver may return null, which clears path and gives an empty fileName.
            val selectedPath = if (requestCode == PICK_IMAGE_REQUEST) {
                data.data?.getImageAbsolutePath(context)
            } else {
                PathUtils.getPath(context, data.data!!)
            }
            path = selectedPath
            // For example, "/storage/emulated/0/Download/contract.pdf" yields the name
            // "contract.pdf".
            fileName.value = selectedPath?.let { Uri.parse(it).lastPathSegment } ?: ""
        }
    }

    fun onClearClick() {
        path = null
        fileName.value = ""
    }
}
