/*
 * Records which document side (front or back) a capture screen works on, as a Parcelable holding
 * that one Int. It also maps that side to the JPEG file name to write and to the path to read
 * back.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.ui.screens.auth.identify.DocumentSide

class DocumentLauncher(@DocumentSide val docSide: Int) : Parcelable {

    companion object {
        const val LAUNCHER = "document launcher"

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentLauncher> = object : Parcelable.Creator<DocumentLauncher> {
            override fun createFromParcel(parcel: Parcel): DocumentLauncher {
                // Reads back the single Int that writeToParcel writes, so both sides must keep the
                // same field order.
                return DocumentLauncher(parcel.readInt())
            }

            override fun newArray(size: Int): Array<DocumentLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(docSide)
    }

    // Side 0 is the front of the document, any other value the back
    fun writeFileName() = if (docSide == 0) "document_front.jpg" else "document_back.jpg"

    /**
     * Uses the same zero-means-front rule, but returns the path under the startbanking folder that
     * DocumentMainViewModel decodes from external storage.
     */
    fun readFileName() = if (docSide == 0) "/startbanking/document_front.jpg" else "/startbanking/document_back.jpg"
}
