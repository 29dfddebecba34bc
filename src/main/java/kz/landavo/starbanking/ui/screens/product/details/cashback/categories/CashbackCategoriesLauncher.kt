/*
 * Packs the two launch settings for the cashback categories screen into a Parcelable stored under
 * the LAUNCHER key: whether a save button is shown, and which behavior object drives the screen.
 * The two factory presets pair a visible save button with CashbackCategoriesBehaviorImpl, and a
 * hidden one with CashbackSelectedCategoriesBehaviorImpl.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import android.os.Parcel
import android.os.Parcelable

class CashbackCategoriesLauncher(
        val showSaveBtn: Boolean,
        val behavior: CashbackCategoriesBehavior
) : Parcelable {

    companion object {

        const val LAUNCHER = "LAUNCHER"

        fun categories(): CashbackCategoriesLauncher {
            return CashbackCategoriesLauncher(
                    showSaveBtn = true,
                    behavior = CashbackCategoriesBehaviorImpl()
            )
        }

        fun savedCategories(): CashbackCategoriesLauncher {
            return CashbackCategoriesLauncher(
                    showSaveBtn = false,
                    behavior = CashbackSelectedCategoriesBehaviorImpl()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CashbackCategoriesLauncher> = object : Parcelable.Creator<CashbackCategoriesLauncher> {
            override fun createFromParcel(`in`: Parcel) = CashbackCategoriesLauncher(`in`)
            override fun newArray(size: Int) = arrayOfNulls<CashbackCategoriesLauncher>(size)
        }
    }

    /**
     * Fields must be read in the same order writeToParcel writes them. Any nonzero int becomes
     * true.
     */
    private constructor(`in`: Parcel) : this(
            `in`.readInt() != 0,
            `in`.readParcelable(CashbackCategoriesLauncher::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0.
        out.writeInt(if (showSaveBtn) 1 else 0)
        // The behavior must itself be Parcelable. It is read back with this class's class loader.
        out.writeParcelable(behavior, flags)
    }
}
