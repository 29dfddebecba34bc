/*
 * Carries a news id between screens as a Parcelable: writeToParcel writes the single int, and
 * CREATOR reads it back in the same order.
 */
package kz.landavo.starbanking.ui.screens.more.news.details

import android.os.Parcel
import android.os.Parcelable

class NewsDetailLauncher(val newsId: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(newsId)
    }

    companion object {
        /**
         * The Bundle key under which NewsDetailFragment stores and reads the launcher.
         */
        const val EXTRA_NEWS_DETAIL = "extra_news_detail"

        @JvmField
        val CREATOR: Parcelable.Creator<NewsDetailLauncher> = object : Parcelable.Creator<NewsDetailLauncher> {
            override fun createFromParcel(source: Parcel) = NewsDetailLauncher(
                    source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<NewsDetailLauncher>(size)
        }
    }
}
