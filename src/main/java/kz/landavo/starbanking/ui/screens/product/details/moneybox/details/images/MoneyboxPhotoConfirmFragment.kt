/*
 * Shows a taken moneybox photo and lets the user keep or discard it. newInstance stores the image
 * name in the arguments, and provideViewModel hands it to the view model factory, so the fragment
 * must be created through newInstance. The buttons and the toolbar menu both call savePhoto or
 * deletePhoto. setupViewModel observes progress and the loaded bitmap and mirrors them on screen.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxPhotoConfirmFragment : StrongFragment() {

    override val layoutId: Int = R.layout.moneybox_photo_confirm_fragment

    /**
     * These getters look views up on each call and return null until the fragment has a view,
     * which is why they are used with !! only from onViewCreated onward.
     */
    private val vToolbar: Toolbar? get() = view?.findViewById(R.id.moneybox_photo_confirm_toolbar)
    private val vImage: AppCompatImageView? get() = view?.findViewById(R.id.moneybox_image_view)
    private val vSave: AppCompatButton? get() = view?.findViewById(R.id.moneybox_image_save)
    private val vCancel: AppCompatButton? get() = view?.findViewById(R.id.moneybox_image_cancel)
    private val vProgress: FullProgressView? get() = view?.findViewById(R.id.progress)

    private val photoViewModel: MoneyboxPhotoConfirmViewModel get() = vm()

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            MoneyboxPhotoConfirmViewModel::class,
            MoneyboxPhotoConfirmViewModelFactory(requiredArg { getString(IMAGE_ARG) })
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title text comes from Localizer rather than from a static resource string.
        setupToolbar(vToolbar!!, Localizer.getString(R.string.moneybox_photo_title))
        setupViewModel()
        vSave!!.setOnClickListener {
            photoViewModel.savePhoto()
        }
        // Cancel discards the photo through deletePhoto, the same action as the menu delete item.
        vCancel!!.setOnClickListener {
            photoViewModel.deletePhoto()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.moneybox_photo_confirm_menu, menu)
        // Menu titles are set in code from Localizer, replacing whatever titles the menu resource
        // holds.
        menu.findItem(R.id.photo_confirm_save).title = Localizer.getString(R.string.shared_ready)
        menu.findItem(R.id.photo_confirm_delete).title = Localizer.getString(R.string.shared_delete)
    }

    /**
     * Returns true for the two handled items and leaves all other ids to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.photo_confirm_save -> {
                photoViewModel.savePhoto()
                true
            }
            R.id.photo_confirm_delete -> {
                photoViewModel.deletePhoto()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupViewModel() {
        photoViewModel.run {
            // Observers are bound to viewLifecycleOwner, so they stop with the view; null values
            // are ignored instead of clearing the UI.
            progress.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vProgress!!.visible(it, View.GONE)
            })
            image.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vImage!!.setImageBitmap(it)
            })
        }
    }

    companion object {
        private const val IMAGE_ARG = "IMAGE_ARG"

        /**
         * Builds the fragment with IMAGE_ARG in its arguments, which provideViewModel reads.
         */
        fun newInstance(imageName: String): MoneyboxPhotoConfirmFragment {
            val fragment = MoneyboxPhotoConfirmFragment()
            fragment.arguments = Bundle().apply {
                putString(IMAGE_ARG, imageName)
            }
            return fragment
        }
    }
}
