/*
 * Describes one product-detail action button: a numeric id, a display title, a pending image
 * request and a mutable state code. The companion holds the id constants and one factory per
 * button kind, and each factory pairs a title with a drawable loaded through the given
 * ImageLoader. The result is handed to ProductDetailButton.bind, which starts the image load and
 * later reports the id on click. The state codes sit in the same companion, after the factories.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * state defaults to SUCCESS (0), and the two other codes are negative; being a var, it can change
 * after the button is built.
 */
class ProductDetailsButtonDvo(
        val id: Int,
        val title: CharSequence,
        val icon: ImageLoader.RequestBuilder,
        var state: Int = SUCCESS // SUCCESS, IN_PROGRESS, FAILED
) {

    /**
     * The ids are not contiguous: no constant takes 2, and INSTALLMENT is 4 though declared out of
     * numeric order, so code that matches ids must use these constants, never positions.
     */
    companion object {
        const val SETTINGS = 0
        const val REQUISITES = 1
        const val RENAME = 3
        const val MYCASHBACK = 5
        const val MORE = 6
        const val CATEGORIES = 7
        const val SAVED_CATEGORIES = 8
        const val REQUISITES_INSTALLMENT = 9
        const val DETAILS = 10
        const val CASH_ORDER = 11
        const val INFORMATION = 12
        const val HISTORY = 13
        const val INSTALLMENT = 4
        const val ABOUT_CASHBACK = 14
        const val MULTICARD = 15

        /**
         * Each factory returns a new object in SUCCESS state; the icon is only a request builder,
         * loaded when ProductDetailButton.bind calls into() on it.
         */
        fun newSettingsBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                SETTINGS,
                Localizer.getString(R.string.card_details_settings),
                imageLoader.load(R.drawable.ic_settings_green)
        )

        fun newRequisitesBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                REQUISITES,
                Localizer.getString(R.string.shared_information),
                imageLoader.load(R.drawable.ic_requisite)
        )

        /**
         * Has the same title and icon as newRequisitesBtn, so only the id lets a click handler
         * tell the two apart.
         */
        fun newRequisitesInstallmentBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                REQUISITES_INSTALLMENT,
                Localizer.getString(R.string.shared_information),
                imageLoader.load(R.drawable.ic_requisite)
        )


        fun newRenameBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                RENAME,
                Localizer.getString(R.string.shared_rename),
                imageLoader.load(R.drawable.ic_edit_green)
        )

        /**
         * The only factory that takes its title from the caller instead of reading a string
         * through Localizer.
         */
        fun newInstallmentBtn(title: CharSequence, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                INSTALLMENT,
                title,
                imageLoader.load(R.drawable.ic_installment)
        )
        fun newMyCashbackBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                MYCASHBACK,
                Localizer.getString(R.string.cashback_my),
                imageLoader.load(R.drawable.ic_cashback)
        )
        /**
         * Unlike the other factories, takes no Context parameter.
         */
        fun aboutCashbackBtn(imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                ABOUT_CASHBACK,
                Localizer.getString(R.string.cashback_help_title),
                imageLoader.load(R.drawable.ic_group_7372)
        )

        fun newMoreBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                MORE,
                Localizer.getString(R.string.cashback_details),
                imageLoader.load(R.drawable.ic_info_outline_green)
        )

        fun newCategoriesBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                CATEGORIES,
                Localizer.getString(R.string.shared_categories),
                imageLoader.load(R.drawable.ic_category_new)

        )

        /**
         * Shares its title with newCategoriesBtn; the id and the icon are what differ.
         */
        fun newSavedCategoriesBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                SAVED_CATEGORIES,
                Localizer.getString(R.string.shared_categories),
                imageLoader.load(R.drawable.ic_saved_category)

        )

        /**
         * Reuses the requisites icon under a different title and id.
         */
        fun newDetailsBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                DETAILS,
                Localizer.getString(R.string.product_details),
                imageLoader.load(R.drawable.ic_requisite)
        )

        fun newCashOrderBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                CASH_ORDER,
                Localizer.getString(R.string.product_money_order),
                imageLoader.load(R.drawable.ic_cash_order)
        )

        /**
         * Has the same title and icon as the requisites buttons, so it differs from them only by
         * id.
         */
        fun newInformationBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                INFORMATION,
                Localizer.getString(R.string.shared_information),
                imageLoader.load(R.drawable.ic_requisite)
        )

        fun newHistoryBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                HISTORY,
                Localizer.getString(R.string.payments_history),
                imageLoader.load(R.drawable.ic_calendar_accent)
        )
        fun newMulticardBtn(context: Context, imageLoader: ImageLoader): ProductDetailsButtonDvo = ProductDetailsButtonDvo(
                MULTICARD,
                Localizer.getString(R.string.multicard_account),
                imageLoader.load(R.drawable.ic_group_7447)
        )


        /**
         * SUCCESS shares the value 0 with SETTINGS, so a state code must never be compared with a
         * button id.
         */
        const val SUCCESS = 0
        const val FAILED = -1
        const val IN_PROGRESS = -2
    }
}
