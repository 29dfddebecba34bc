/*
 * Displays a PDF named by a Parcelable Launcher, with progress, retry, share and accept controls.
 * The Launcher holds the title, share flag, an optional local file, an optional URL with request
 * details, and an optional behavior. The same Launcher also reaches PdfViewModel through its
 * Factory. onViewCreated shows progress, then shows the file at once if one is given and starts
 * downloadPdf if a URL is given. The download runs on the io scheduler and returns on the main
 * thread to either showPdf or the retry view, and onDestroyView disposes it.
 */
package kz.landavo.starbanking.ui.screens.pdf

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.github.barteksc.pdfviewer.PDFView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kz.landavo.starbanking.R
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.pdf.behavior.PdfBehavior
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.uikit.view.BccButton
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.ShareUtils
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.tryToGet

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

import okio.BufferedSink
import okio.buffer
import okio.sink

class PdfFragment() : StrongFragment() {
    /**
     * Hands the launcher to the base launcher extension; the private launcher property reads it
     * back through launcher().
     */
    constructor(launcher: PdfFragment.Launcher) : this() {
        this.launcher(launcher);
    }

    override val layoutId = R.layout.fragment_pdf_preview

    /**
     * Parcel layout in order: title, share as 1 or 0, file as Serializable, url, a 0 or 1 flag
     * followed by RequestDetails when 1, then behavior; the Parcel constructor must read in
     * exactly this order, as one swapped field shifts every later read.
     */
    class Launcher : Parcelable {
        val title: String
        val share: Boolean
        val file: File?
        val url: String?
        val behavior: PdfBehavior?
        val requestDetails: RequestDetails?

        constructor(
            title: String,
            share: Boolean,
            file: File? = null,
            url: String? = null,
            requestDetails: RequestDetails? = null,
            behavior: PdfBehavior? = null
        ) {
            this.title = title
            this.share = share
            this.file = file
            this.url = url
            this.requestDetails = requestDetails
            this.behavior = behavior
        }

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readSerializable() as File?,
            parcel.readString(),
            parcel.run {
                // RequestDetails is written inline after the flag rather than through
                // writeParcelable, so it is read back with its own CREATOR instead of
                // readParcelable.
                val requestDetailsFlag: Int = readInt()
                if (requestDetailsFlag != 0) {
                    Launcher.RequestDetails.createFromParcel(this)
                } else {
                    null
                }
            },
            parcel.readParcelable(Launcher::class.java.classLoader)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(if (share) 1 else 0)
            parcel.writeSerializable(file)
            parcel.writeString(url)
            if (requestDetails == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                requestDetails.writeToParcel(parcel, flags)
            }
            // writeParcelable records the behavior's class so readParcelable can rebuild it with
            // the Launcher class loader; a null behavior is written and read back as null.
            parcel.writeParcelable(behavior, flags);
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Carries the HTTP method and parameters for the download; downloadPdf puts the parameters
         * in the query for GET and in a form body for POST.
         */
        class RequestDetails(getOrPost: Action = Action.GET, params: Map<String, String> = emptyMap()) : Parcelable {
            enum class Action {
                GET,
                POST
            }

            val getOrPost: Action
            val params: Map<String, String>

            init {
                this.getOrPost = getOrPost
                this.params = params
            }

            /**
             * Reads the action name, a count, then that many key and value pairs; for example GET
             * with a=1, b=2 is stored as "GET", 2, "a", "1", "b", "2". LinkedHashMap keeps the
             * pairs in the order written, and valueOf throws on a name that is not GET or POST.
             */
            constructor(parcel: Parcel) : this(Action.valueOf(parcel.readString()!!), LinkedHashMap<String, String>().apply {
                for (i in 0 until parcel.readInt()) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }) {

            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(getOrPost.name);
                parcel.writeInt(params.size)
                params.forEach {
                    parcel.writeString(it.key)
                    parcel.writeString(it.value)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<RequestDetails> {
                override fun createFromParcel(parcel: Parcel): RequestDetails {
                    return RequestDetails(parcel)
                }

                override fun newArray(size: Int): Array<RequestDetails?> {
                    return arrayOfNulls(size)
                }
            }


        }

        companion object CREATOR : Parcelable.Creator<Launcher> {
            override fun createFromParcel(parcel: Parcel): Launcher {
                return Launcher(parcel)
            }

            override fun newArray(size: Int): Array<Launcher?> {
                return arrayOfNulls(size)
            }

        }
    }

    companion object {
        fun newInstance(launcher: Launcher): PdfFragment {
            return PdfFragment().launcher(launcher)
        }
    }

    private val launcher: Launcher get() = launcher()

    /**
     * Each getter calls findViewById on view!!, so it throws if used before the view exists or
     * after it is destroyed.
     */
    private val vtoolbar get() = view!!.findViewById<BaseToolbar>(R.id.vtoolbar)

    private val vProgress get() = view!!.findViewById<ProgressView>(R.id.progress)
    private val vPdfView get() = view!!.findViewById<PDFView>(R.id.pdfView)
    private val vRetry get() = view!!.findViewById<RetryView>(R.id.retry)
    private val vAccept get() = view!!.findViewById<BccButton>(R.id.fragment_pdf_preview_accept)
    private val vShare get() = view!!.findViewById<BccButton>(R.id.fragment_pdf_preview_share)
    private val vContentContainer get() = view!!.findViewById<LinearLayoutCompat>(R.id.fragment_pdf_preview_content_container)

    private val viewModel get() = vm<PdfViewModel>()

    /**
     * Passes the launcher into the Factory so the view model sees the same behavior as the
     * fragment.
     */
    public override fun provideViewModel() = mapOf(vmCreator(PdfViewModel::class, PdfViewModel.Factory(launcher)))


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vtoolbar.setupToolbar(launcher.title, R.drawable.ic_back_black)

        // Starting state: spinner shown, content hidden, no retry view.
        showProgress(true)
        showRetry(false)

        // A local file needs no loading, so the spinner is hidden as soon as the file is handed to
        // the viewer.
        launcher.file?.let {
            showPdf(it)
            showProgress(false)
        }

        // A non-null url starts the download, which is also the guarantee downloadPdf relies on
        // for its url!!.
        launcher.url?.let {
            downloadPdf()
        }

        // The accept button is shown only when a behavior exists and asks for it.
        vAccept.isVisible = launcher.behavior?.acceptBtnVisible() ?: false
        vAccept.setOnClickListener {
            viewModel.onAcceptClicked()
        }

    }

    /**
     * The spinner and the content container are mutually exclusive: true shows the spinner and
     * hides the content.
     */
    fun showProgress(show: Boolean) {
        vContentContainer.isGone = show
        vProgress.isVisible = show
    }

    fun showRetry(show: Boolean) {
        // Tapping retry puts the spinner back and repeats the whole download with the same
        // launcher data.
        vRetry.showRetry(show.thenTake { RetryDvo(0) }) {
            showProgress(true)
            downloadPdf()
        }
    }

    private fun downloadPdf() {
        // Reached only from the url branch of onViewCreated and from retry, which follows a
        // download, so url is set here.
        val url = launcher.url!!
        val title = launcher.title
        val requestDetails = launcher.requestDetails
        // Downloads the PDF into the cache directory; an empty Optional means the download failed.
        disposable = Single.fromCallable {
            var sink: BufferedSink? = null
            var result: Optional<File> = Optional.empty()
            try {
                // The file name comes from the title, so two documents with the same title share
                // one cache file and the later download replaces the earlier one. A separator in
                // the title, as in a date 01/12/2026, becomes "_" so the file stays in the cache.
                val file = File(requireContext().cacheDir.path + File.separator + title.replace(File.separator, "_") + ".pdf")
                val builder = Request.Builder().url(url)
                if (requestDetails != null) {
                    val method = requestDetails.getOrPost.name.toUpperCase()
                    val formBody = FormBody.Builder().apply {
                        for ((key, value) in requestDetails.params) {
                            add(key, value)
                        }
                    }
                    // Without request details, the builder keeps OkHttp's default GET with no
                    // body. With them, GET carries the params in the query, as it may have no
                    // body, and POST sends them as a form body.
                    if (requestDetails.getOrPost == Launcher.RequestDetails.Action.GET) {
                        builder.url(url.toHttpUrl().newBuilder().apply {
                            for ((key, value) in requestDetails.params) {
                                addQueryParameter(key, value)
                            }
                        }.build())
                    } else {
                        builder.method(method, formBody.build())
                    }
                }
                val request = builder.build()
                // execute blocks, which is acceptable because subscribeOn puts this callable on
                // the io scheduler.
                val response = getInjector().domainComponent.dataComponent.pictureOkHttp()
                    .newCall(request).execute()
                // An unsuccessful status or a failed write leaves the result empty, which leads to
                // the retry view.
                if (response.isSuccessful) {
                    response.body?.let {
                        tryToGet {
                            sink = file.sink().buffer()
                            sink?.writeAll(it.source())
                            sink?.close()
                            result = file.optional()
                        }
                    }
                }
                response.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes the sink again for the case where writing threw before the close inside
                // the block.
                tryToGet { sink?.close() }
            }
            result
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isAdded }
            .doOnSuccess {
                // The spinner is hidden for both outcomes before choosing between the retry view
                // and the viewer.
                showProgress(false)
                if (it.isNotPresent()) {
                    showRetry(true)
                    return@doOnSuccess
                } else {
                    showPdf(it.get())
                }
            }.subscribe({}, {})
    }

    private fun showPdf(file: File) {
        // Loads every page with 16 units of spacing between pages.
        vPdfView.fromFile(file).spacing(16).load()

        // The share button appears only after a file is shown and only when the launcher allows
        // sharing; it shares the shown file under the launcher title.
        vShare.isVisible = launcher.share
        vShare.setOnClickListener {
            ShareUtils.share(requireActivity(), file, launcher.title)
        }
    }

    /**
     * Holds the current download; a retry replaces it with the new subscription.
     */
    private var disposable: Disposable? = null

    /**
     * Disposing stops a running download from delivering to a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }
}
