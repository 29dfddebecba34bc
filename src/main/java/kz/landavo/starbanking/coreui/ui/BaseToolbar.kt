/*
 * App bar that inflates a toolbar layout as its first child and sets title and colors from XML
 * attributes. Once attached, it makes that toolbar the activity's support action bar if the
 * activity has none yet. Both setupToolbar versions set the action bar display flags, title,
 * navigation icon and click handler; by default the click calls the activity's onBackPressed. The
 * toolbar view is looked up by id each time, so init must run before any other call.
 */
package kz.landavo.starbanking.coreui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.coreui.R
import kz.landavo.starbanking.coreui.ext.getActivity
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.startbanking.core.localization.getStringLocalized

class BaseToolbar : AppBarLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private val vToolbar: Toolbar
        get() = findViewById(R.id.view_base_toolbar)

    fun getToolbar(): Toolbar {

        return vToolbar
    }

    fun init(attrs: AttributeSet? = null) {
        // attachToRoot is false and the view is added at index 0, so the toolbar comes before any
        // children declared in XML.
        LayoutInflater.from(context).inflate(
            R.layout.view_base_toolbar,
            this,
            false
        ).also { addView(it, 0) }

        ViewCompat.setElevation(this, 2F.dp)

        // Without attributes the toolbar falls back to an empty title and zero colors
        var title = ""
        var titleColor = 0
        var backgroundColor = 0
        if (attrs != null) {
            // When attributes are present, a missing title becomes "" and missing colors fall back
            // to the black and toolbar_bg colors.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseToolbar, 0, 0)
            try {
                title = typedArray.getStringLocalized(R.styleable.BaseToolbar_toolbarTitle) ?: ""

                titleColor = typedArray.getColor(
                    R.styleable.BaseToolbar_toolbarTitleColor
                    , context.getColorCompat(R.color.black)
                )

                backgroundColor = typedArray.getColor(
                    R.styleable.BaseToolbar_toolbarBackground,
                    context.getColorCompat(R.color.toolbar_bg)
                )
            } finally {
                // Recycled in finally, so the TypedArray is released even if a read throws.
                typedArray.recycle()
            }
        }

        setBackgroundColor(backgroundColor)
        vToolbar.setTitleTextColor(titleColor)

        setTitle(title)
    }

    fun setOnBackButtonClickListener(onClick: (View) -> Unit) {
        // The icon is set on every call, so this also brings it back after hideBackButton.
        vToolbar.setNavigationIcon(R.drawable.ic_back_black)
        vToolbar.setNavigationOnClickListener { onClick(it) }
    }

    fun hideBackButton() {
        vToolbar.navigationIcon = null
    }

    fun setTitle(title: String) {
        vToolbar.title = title
    }
    fun setTitle(title: Int) {
        vToolbar.title = context.getStringLocalized(title)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs only if an activity is found and has no support action bar, so a toolbar attached
        // later does not replace one already set.
        if (getActivity(this) != null && getActivity(this)!!.supportActionBar == null) {
            setupToolbar(vToolbar.title.toString())
        }
    }

    fun setupToolbar(
        text: String? = null,
        @DrawableRes icon: Int? = R.drawable.ic_back_black,
        onNavigationClickListener: () -> Unit = {
            getActivity(this)?.onBackPressed()
        }
    ) {
        // The title is applied again through setTitle after the shared setup whenever text is
        // non-null.
        setupToolbar(vToolbar, getActivity(this), text, icon, onNavigationClickListener)
        text?.let { setTitle(it) }
    }

    companion object {
        fun setupToolbar(
            vToolbar: Toolbar,
            activity: AppCompatActivity?,
            text: String? = null,
            @DrawableRes icon: Int? = R.drawable.ic_back_black,
            onNavigationClickListener: () -> Unit = {
                activity?.onBackPressed()
            },
            vToolbarTextView: AppCompatTextView? = null
        ) {
            // With a null activity the action bar steps are skipped and only the toolbar itself is
            // changed.
            activity?.let {
                if (it.supportActionBar == null) it.setSupportActionBar(vToolbar)
                it.supportActionBar?.apply {
                    setDisplayShowTitleEnabled(false)
                    setDisplayShowHomeEnabled(true)
                }
            }

            text?.let {
                // Text goes to the separate text view when one is passed; otherwise it goes to the
                // toolbar title.
                if(vToolbarTextView!=null) {
                    vToolbarTextView.text = text
                } else {
                    vToolbar.title = text
                }
            }
            icon?.let {
                vToolbar.setNavigationIcon(icon)
            }
            // A null icon clears any navigation icon, but the click listener below is still
            // replaced.
            if(icon==null) {
                vToolbar.setNavigationIcon(null)
            }
            vToolbar.setNavigationOnClickListener {
                onNavigationClickListener()
            }
        }
    }

}
