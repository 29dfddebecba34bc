/*
 * Drives a screen where the user picks the options of a bank reference (language, delivery and,
 * for paper delivery, a city and a branch) and then gets the reference as a PDF. childData holds
 * the option groups: processData seeds it once, then openDetails, updateCityValue and
 * onBranchSelected change its items in place and republish the same list so observers refresh.
 * fetchPdfData reads the chosen language and the report code from that state, runs an availability
 * check first for the SPR3 and SPR4 codes, then downloads the file and either opens it or shows a
 * closing alert. Several methods cast childData's list to ArrayList to add or remove groups, so
 * the list given to processData has to be an ArrayList.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.setSafeValue
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.branches.ReferenceBranchesFragment
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.detail.AddRequestReferenceDetailBottomSheet
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeLauncher
import kz.landavo.starbanking.ui.screens.payments.division.DivisionActivity
import kz.landavo.starbanking.ui.screens.payments.division.DivisionDvo
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.products.ReferenceUseCase
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class AddRequestReferenceViewModel(
    private val mIban: String,
    private val mType: String,
    private val divisionUseCase: DivisionUseCase,
    private val useCase: ReferenceUseCase
) : StrongViewModel() {

    /**
     * The two request codes route picker results back through onActivityResult. The two reference
     * codes switch fetchPdfData to checking availability before downloading.
     */
    companion object {
        const val CITY_REQUEST_CODE = 103
        const val BRANCH_REQUEST_CODE = 104
        const val HAS_DEPT_REFERENCE_CODE = "SPR3"
        const val NO_DEPT_REFERENCE_CODE = "SPR4"
    }

    /**
     * Set only by the first processData call; its code decides the report that is requested.
     */
    private var data: AddRequestReferenceDvo? = null
    val buttonStatus = MutableLiveData(false)
    val progress = MutableLiveData<Boolean>()
    /**
     * Each pair is a group header, whose type is LANG, DELIVERY, CITY or BRANCH, with the options
     * that belong to it. openDetails keeps at most one option selected per group.
     */
    var childData: MutableLiveData<List<Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>>> = MutableLiveData()
    val title = MutableLiveData("")
    val branches = MutableLiveData<List<BankBranchDvo>>()
    val openBranch = MutableLiveData(false)
    var iban = mIban
    var type: MutableLiveData<String> = MutableLiveData(mType)
    val account = MutableLiveData<AccountItemDvo>()

    /**
     * The button is enabled only when every group has a selected option. For example, LANG with RU
     * selected and DELIVERY with nothing selected gives false. An empty or null list gives true,
     * because all() on an empty list is true.
     */
    fun checkButtonStatus() {
        (childData.value ?: emptyList())
            .all {
                it.second.any { i -> i.isSelected }
            }
            .also {
                buttonStatus.value = it
            }
    }

    fun fetchPdfData() {
        // Without write-storage permission the popup is shown and nothing is downloaded; the user
        // has to call this again once permission is granted.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!PermissionsUtils.isGranted(context, *permissions)) {
            withActivity {
                PermissionsUtils.showRequestPopup(it, 1, *permissions)
            }
            return
        } else {
            progress.value = true
            // Stays "EN" unless a LANG group has a selected option; if several are selected, the
            // last one visited wins.
            var language = "EN"
            ((childData.value ?: arrayListOf()) as ArrayList)
                .filter {
                    it.first.type == "LANG"
                }
                .forEach {
                    it.second.forEach { item ->
                        if (item.isSelected) {
                            language = item.code
                        }
                    }
                }
            // With no data the code is empty, so the download branch runs with an empty report
            // code.
            val report = data?.data?.code ?: ""
            if (report == HAS_DEPT_REFERENCE_CODE
                || report == NO_DEPT_REFERENCE_CODE) {
                checkReportIsAvailable(iban, language, report)
            } else {
                getReferencePdf(iban ,language, report)
            }
        }
    }

    /**
     * Only status 0 goes on to download. Any other status clears the spinner, and status 1 also
     * shows an alert whose OK button goes to the main screen and dismisses this one.
     */
    private fun checkReportIsAvailable(account: String, lang: String, report: String) {
        val subscribe = useCase
            .checkReportIsAvailable(report)
            .scheduleOnApi()
            .doOnError { progress.value = false }
            .doOnSuccess {
                if (it.status == 0) {
                    getReferencePdf(account, lang, report)
                } else {
                    progress.value = false
                }
                if (it.status == 1) {
                    progress.value = false
                    withFragment { strongFragment ->
                        strongFragment.showAlert(
                            message = Localizer.getString(R.string.cr_report_not_available),
                            positive = Localizer.getString(R.string.shared_ok),
                            positiveCallback = {
                                router.navigateTo(Screens.Main(MainActivityLauncher(false)))
                                dismiss()
                            }
                        )
                    }
                }
            }

        bindSubscribe(
            subscribe,
            tag = "checkReportIsAvailable"
        )
    }

    /**
     * The spinner set by fetchPdfData is cleared in doFinally, so it stops on both success and
     * error.
     */
    private fun getReferencePdf(account: String, lang: String, report: String) {
        val subscribe = useCase
            .getReferencePdf(
                account = account,
                lang = lang,
                report = report
            )
            .scheduleOnApi()
            .doOnSuccess {
                // For the SPR3 code the downloaded file is not opened; the user sees the closing
                // alert instead.
                if (report != HAS_DEPT_REFERENCE_CODE) {
                    openPdf(it)
                } else {
                    showHasDeptReferenceAlert()
                }
            }
            .doFinally { progress.value = false }

        bindSubscribe(
            subscribe,
            tag = "fetchPdfData"
        )
    }

    /**
     * The alert cannot be cancelled, so the only way out is OK, which navigates to the main screen
     * and dismisses this one.
     */
    private fun showHasDeptReferenceAlert() {
        withFragment { strongFragment ->
            val message = Localizer.getString(R.string.report_end)
            val positive = Localizer.getString(R.string.shared_ok)

            strongFragment.showAlert(
                message = message,
                positive = positive,
                positiveCallback = {
                    router.navigateTo(Screens.Main(MainActivityLauncher(false)))
                    dismiss()
                },
                cancelable = false
            )
        }
    }

    private fun openPdf(file: File) {
        withActivity {
            it.nextFragment(
                PdfFragment.newInstance(
                    PdfFragment.Launcher(
                        Localizer.getString(R.string.report_name),
                        true,
                        file
                    )
                )
            )
        }
    }

    /**
     * Gives the bottom sheet its heading; groups other than LANG and DELIVERY get an empty title.
     */
    internal fun getTitle(item: Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>) : String {
        return when(item.first.type) {
            "LANG" -> {
                Localizer.getString(R.string.report_language_set)
            }
            "DELIVERY" -> {
                Localizer.getString(R.string.report_type_set)
            }
            else -> ""
        }
    }

    /**
     * CITY opens the division picker. BRANCH only raises the openBranch flag, since pushing the
     * branch list needs the parent fragment that openBranch(parent) receives. Every other group
     * opens a bottom sheet with its options.
     */
    fun openDetails(item: Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>) {
        when(item.first.type) {
            "CITY" -> {
                openCity()
            }
            "BRANCH" -> {
                openBranch.value = true
            }
            else -> {
                withActivity {
                    val sheet = AddRequestReferenceDetailBottomSheet
                        .newInstance(item.second as ArrayList, getTitle(item))
                    sheet.show(it.supportFragmentManager, "AddRequestReferenceDetailBottomSheet")
                    // The callback gets the index of the chosen option. In the group of the same
                    // type, every option is cleared and that one is selected. typeResult stays 0
                    // unless the group is DELIVERY; then it is 1 when the chosen text equals the
                    // localized paper label and 2 otherwise.
                    sheet.callback = { i ->
                        var needFetchData = false
                        var typeResult = 0
                        val list = (childData.value ?: arrayListOf()) as ArrayList
                        list.forEachIndexed { index, it ->
                            if (it.first.type == item.first.type) {
                                it.second.forEach { value -> value.isSelected = false }
                                it.second[i].isSelected = true
                                list[index] = Pair(it.first, it.second)
                                if (it.first.type == "DELIVERY") {
                                    typeResult = if (it.second[i].text ==
                                        Localizer.getString(R.string.report_type_paper)) 1 else 2

                                }
                            }
                        }
                        val cityGroups = list.filter { it.first.type == "CITY" }
                        if (typeResult == 1 && cityGroups.isEmpty()) {
                            needFetchData = true
                            list.add(
                                Pair(
                                    AddRequestReferenceValue(
                                        Localizer.getString(R.string.report_city_issue),
                                        Localizer.getString(R.string.choose_city),
                                        "CITY"
                                    ),
                                    arrayListOf(AddRequestReferenceValueFields())
                                )
                            )
                        }

                        if (typeResult == 2 && cityGroups.isNotEmpty()) {

                            val findCityIndex = list.indexOfLast { it.first.type == "CITY" }

                            if (findCityIndex != -1) {
                                list.removeAt(findCityIndex)
                            }

                            val findBranchIndex = list.indexOfLast { it.first.type == "BRANCH" }

                            if (findBranchIndex != -1) {
                                list.removeAt(findBranchIndex)
                            }
                            branches.value = emptyList()

                        }

                        childData.value = list

                        if (needFetchData) {
                            getSelectedDivision()
                        }
                    }

                }
            }
        }
    }

    private fun openCity() {
        withActivity {
            it.startNewActivity(
                DivisionActivity::class,
                CITY_REQUEST_CODE
            )
        }
    }

    /**
     * Resets the flag first, so an observer of openBranch does not push the list again.
     */
    fun openBranch(parent: AddRequestReferenceFragment) {
        openBranch.value = false
        withActivity {
            // The branch list is filtered by the code of the first CITY group's first field. If
            // there is no city, an empty id is passed.
            val cityId = ((childData.value ?: arrayListOf()) as ArrayList)
                .firstOrNull { it.first.type == "CITY" }?.second?.firstOrNull()?.code
            val fragment = ReferenceBranchesFragment.newInstance(cityId ?: "")
            // The target fragment makes the chosen branch come back as an activity result with
            // BRANCH_REQUEST_CODE.
            fragment.setTargetFragment(parent, BRANCH_REQUEST_CODE)
            it.nextFragment(fragment) { fadeAnimations() }
        }
    }

    /**
     * Fills the first field of every CITY group. A null division still marks the field selected,
     * with empty text and code.
     */
    private fun updateCityValue(divisionDvo: DivisionDvo?) {
        val result = (childData.value ?: arrayListOf()) as ArrayList
        result.forEach {
            if (it.first.type == "CITY") {
                val firstValue = it.second.firstOrNull()
                firstValue?.text = divisionDvo?.name ?: ""
                firstValue?.code = divisionDvo?.id ?: ""
                firstValue?.isSelected = true
            }
        }
        val branchGroups = result.filter { it.first.type == "BRANCH" }
        // The first city choice adds an empty BRANCH group. A later city change instead resets the
        // existing branch field and clears the list, because the old branch belonged to the
        // previous city.
        if (branchGroups.isEmpty()) {
            result.add(
                Pair(
                    AddRequestReferenceValue(
                        Localizer.getString(R.string.report_pick_up_point),
                        Localizer.getString(R.string.report_choose_point),
                        "BRANCH"
                    ),
                    arrayListOf(AddRequestReferenceValueFields())
                )
            )
        } else {
            result.forEach {
                if (it.first.type == "BRANCH") {
                    // Uses index 0 directly, so each BRANCH group must have at least one field, as
                    // the groups added in this view model do.
                    it.second[0].isSelected = false
                    it.second[0].text = ""
                    it.second[0].code = ""
                }
            }
            branches.value = emptyList()
        }

        childData.value = result
    }

    /**
     * The spinner is raised here and lowered by the first emission; if nothing is emitted it stays
     * on.
     */
    internal fun getSelectedDivision() {
        progress.value = true
        val subscribe =
            divisionUseCase
                .observeSelectedDivision()
                .scheduleOnDb()
                .doOnNext {
                    // Only the first stored division is used. Each emission overwrites the city
                    // and clears the spinner (the stream watches the table and never completes).
                    progress.value = false
                    it.firstOrNull()?.also { division ->
                        updateCityValue(
                            DivisionDvo(
                                id = division.id,
                                name = division.name
                            )
                        )
                    }
                }
        bindSubscribe(subscribe, tag = "observeDivision")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both results are checked separately. Each one needs RESULT_OK and its own extra,
        // otherwise it is ignored.
        if (CITY_REQUEST_CODE == requestCode
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("CITY")) {
            updateCityValue(data.getParcelableExtra<DivisionDvo>("CITY"))
        }

        if (BRANCH_REQUEST_CODE == requestCode
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("BRANCH")) {
            onBranchSelected(branchDvo = data.getParcelableExtra<BankBranchDvo>("BRANCH"))
        }
    }

    fun processData(data: AddRequestReferenceDvo?) {
        // the view is made again on the way back from the branch list; the choices made so far stay
        if (this.data != null) return
        title.value = data?.data?.text
        this.data = data
        // Options whose code is RU or LOAD start selected and all others are cleared. So, for
        // example, a LANG group offering EN and RU starts on RU.
        data?.childData?.forEach { child ->
            child.second.forEach { value ->
                value.isSelected  = value.code == "RU" || value.code == "LOAD"
            }
        }
        childData.value = data?.childData
        // credit references use the credit type
        when(this.data?.data?.code ?: "") {
            "SPR3",
            "SPR4" -> type.value = AddRequestReferenceTypeLauncher.Type.credit.name
        }
    }

    /**
     * Writes the branch address and code into the first field of every BRANCH group and marks it
     * selected. A null branch leaves empty text and code, but the field is still marked selected.
     */
    fun onBranchSelected(branchDvo: BankBranchDvo?) {
        val result = (childData.value ?: arrayListOf()) as ArrayList
         result.forEach {
            if (it.first.type == "BRANCH") {
                val firstValue = it.second.firstOrNull()
                firstValue?.text = branchDvo?.address ?: ""
                firstValue?.code = branchDvo?.code ?: ""
                firstValue?.isSelected = true
            }
        }
        childData.value = result
    }

    fun onAccountSelected(dvo: AccountItemDvo) {
        account.setSafeValue(dvo)
    }

    /**
     * Passes the screen's iban and type to the view model and takes both use cases from the
     * injector. The cast is unchecked because create is generic over the requested class.
     */
    class Factory(
        private val iban: String,
        private val type: String
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddRequestReferenceViewModel(
                iban,
                type,
                injector.divisionUseCase,
                injector.provideReferenceUseCase()
            ) as T
        }
    }
}
