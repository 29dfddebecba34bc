/*
 * Shows the junior card form: the child's first and last name, a foreigner flag, birth date,
 * phone, code word and an agreement box. The launcher given to newInstance is stored in the
 * fragment arguments and read back in provideViewModel to build the view model. onViewCreated sets
 * an alphabet filter on the name fields. The foreigner box swaps that filter and the hints. The
 * open button runs the validator, whose callback hands an OpenJuniorRequest to the view model.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.income.dates.DatePicker
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordView
import kz.landavo.starbanking.ui.widgets.phoneview.PhoneInputView
import kz.landavo.starbanking.utils.localizer.Localizer

class AddJuniorCardDetailFragment : StrongFragment() {

    companion object {

        /**
         * Keeping the launcher in arguments rather than in a field lets it survive fragment
         * recreation. provideViewModel reads it back under the same LAUNCHER key.
         */
        fun newInstance(launcher: AddJuniorCardDetailLauncher) =
            AddJuniorCardDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(AddJuniorCardDetailLauncher.LAUNCHER, launcher)
                }
            }
    }

    /**
     * One validator per fragment instance supplies both the name filters and the checks run by the
     * open button.
     */
    private val validator = AddJuniorValidator()

    override val layoutId = R.layout.add_junior_card_detail_fragment

    /**
     * The returned map ties the view model class to a factory built from the launcher. The vm
     * getter below looks the view model up by that same class.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg<AddJuniorCardDetailLauncher> {
            getParcelable(AddJuniorCardDetailLauncher.LAUNCHER)
        }
        return mapOf(
            vmCreator(AddJuniorCardDetailViewModel::class, AddJuniorCardDetailViewModelFactory(launcher))
        )
    }

    /**
     * Each of these getters calls findViewById on the current view every time it is read. They
     * return null before the view exists and after it is destroyed. The !! uses in onViewCreated
     * rely on the layout having every one of these ids.
     */
    private val vToolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)

    private val vFirstLastNameView: FirstLastNameView?
        get() = view?.findViewById(R.id.ajcd_first_last_name_view)

    private val vForeignerCheckBox: CheckBox?
        get() = view?.findViewById(R.id.ajcd_foreigner)

    private val vBirthDateView: DatePicker?
        get() = view?.findViewById(R.id.ajcd_birth_date_view)

    private val vPhoneInputView: PhoneInputView?
        get() = view?.findViewById(R.id.ajcd_phone_input_view)

    private val vCodeWordView: CodeWordView?
        get() = view?.findViewById(R.id.ajcd_code_word)

    private val vOpenButton: Button?
        get() = view?.findViewById(R.id.ajcd_open_online_button)

    private val vAgreement: CheckBox?
        get() = view?.findViewById(R.id.ajcd_agreement)

    val vm: AddJuniorCardDetailViewModel
        get() = vm(AddJuniorCardDetailViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar!!, Localizer.getString(R.string.junior_open_card_title), R.drawable.ic_back_black)

        vFirstLastNameView!!.run {
            // Both name fields start with the Cyrillic filter, the same one the listener below
            // sets when the foreigner box is unchecked.
            vNameEdit.filters = arrayOf(validator.nameCyrillicFilter)
            vLastNameEdit.filters = arrayOf(validator.nameCyrillicFilter)
        }

        // Checks the birth date as soon as one is picked, instead of waiting for the open button.
        vBirthDateView!!.onDateSelected = { validator.isBirthDateValid(vBirthDateView!!) }

        // validate receives every input view plus a callback, and that callback passes its
        // OpenJuniorRequest on to vm.onOpenClick.
        vOpenButton!!.setOnClickListener {
            validator.validate(
                vFirstLastNameView!!,
                vBirthDateView!!,
                vPhoneInputView!!,
                vCodeWordView!!,
                vAgreement!!,
                vForeignerCheckBox!!
            ) { vm.onOpenClick(it) }
        }

        // Foreigners enter their names in Latin letters, everyone else in Cyrillic
        vForeignerCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            vFirstLastNameView!!.run {
                // The fields are cleared first because filters act on edits, so text typed in the
                // other alphabet would otherwise stay in them.
                vNameEdit.setText("")
                vLastNameEdit.setText("")
            }

            // Checked means Latin and unchecked means Cyrillic, and both fields always share one
            // filter.
            val filter = if (isChecked) validator.nameLatinFilter else validator.nameCyrillicFilter
            vFirstLastNameView!!.run {
                vNameEdit.filters = arrayOf(filter)
                vLastNameEdit.filters = arrayOf(filter)
            }

            // The hint names the alphabet the new filter accepts.
            val hint = if (isChecked) R.string.junior_enter_latin_text else R.string.junior_enter_cyrillic_text
            vFirstLastNameView!!.run {
                vNameEdit.hint = Localizer.getString(hint)
                vLastNameEdit.hint = Localizer.getString(hint)
            }
        }
    }

}
