/*
 * Moves the child views declared inside this layout in XML into a fixed product-details template,
 * matching them by the headerId, contentId and actionsId attributes. init reads these ids before
 * onFinishInflate runs, and onFinishInflate then moves each matched child into its template slot.
 * An app bar listener switches the content background by the bar's state and by whether an actions
 * row is present.
 */
package kz.landavo.starbanking.ui.widgets.productView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kz.landavo.starbanking.common.exts.toPx
import kz.landavo.starbanking.coreui.ext.children
import kz.landavo.starbanking.coreui.ext.getActivity
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.ext.visible
import kz.landavo.starbanking.ui.widgets.AppBarStateChangeListener
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.R

class ProductDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Ids of the XML children for the header, content and actions slots. Each is -1 when its
     * attribute is absent, which equals View.NO_ID, so a child with no id would then match.
     */
    private var headerId: Int = -1
    private var contentId: Int = -1
    private var actionsId: Int = -1
    /**
     * Defaults to -1, which as an ARGB int is opaque white.
     */
    private var headerBgColor: Int = -1

    /**
     * Each getter calls findViewById on every access, so it finds nothing until the template is
     * inflated in onFinishInflate.
     */
    private val vHeader get() = findViewById<LinearLayout>(R.id.view_product_details_header)
    private val vContent get() = findViewById<FrameLayout>(R.id.view_product_details_content)
    private val vActions get() = findViewById<LinearLayout>(R.id.view_product_details_actions)
    private val vBack get() = findViewById<IconView>(R.id.view_product_details_back)
    private val vAppBar get() = findViewById<AppBarLayout>(R.id.view_product_details_app_bar)

    init {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductDetailsView, 0, 0)
            try {
                headerId = array.getResourceId(R.styleable.ProductDetailsView_headerId, -1)
                contentId = array.getResourceId(R.styleable.ProductDetailsView_contentId, -1)
                actionsId = array.getResourceId(R.styleable.ProductDetailsView_actionsId, -1)
                headerBgColor = array.getColor(R.styleable.ProductDetailsView_headerBgColor, -1)
            } finally {
                array.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Order matters: the declared children are taken first, then this view is cleared and the
        // template inflated into it, so the ids are looked for among the XML children.
        val children = this.children
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_product_details, this, true)

        // A slot keeps its template contents when no child matches its id.
        children.find { it.id == headerId }?.let { header ->
            vHeader.removeAllViews()
            vHeader.addView(header)
        }

        children.find { it.id == contentId }?.let { content ->
            vContent.removeAllViews()
            vContent.addView(content)
        }

        children.find { it.id == actionsId }?.let { actions ->
            vActions.removeAllViews()
            vActions.addView(actions)
        }
        // The actions row is hidden when no actions child was supplied. Without actions the
        // content is raised by 16 passed through toPx; with actions its translation Z stays 0.
        vActions.visible(vActions.childCount != 0)
        ViewCompat.setTranslationZ(vContent, if (vActions.visible()) 0f else 16f.toPx(context))

        vBack.setOnClickListener {
            getActivity()?.onBackPressed()
        }

        // The background choice also reads vActions visibility, which is set above.
        vAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                applyContentBorders(state)
            }
        })

        requestLayout()
        vAppBar.setExpanded(true)

        updateBg(headerBgColor)
    }

    private fun updateBg(@ColorInt bgColor: Int = Color.WHITE) {
        vAppBar.setBackgroundColor(bgColor)
    }

    /**
     * Four cases. With actions, COLLAPSED uses the collapsed shape and any other state uses the
     * expanded shape. Without actions, COLLAPSED uses the plain widgets_background colour and any
     * other state uses the round-top gray shape.
     */
    private fun applyContentBorders(state: Int) {
        if (vActions.visible()) {
            when (state) {
                AppBarStateChangeListener.COLLAPSED -> vContent.setBackgroundResource(R.drawable.bg_statement_filter_collapsed_shape)
                else -> vContent.setBackgroundResource(R.drawable.bg_statement_filter_expanded_shape)
            }
        } else {
            when (state) {
                AppBarStateChangeListener.COLLAPSED -> vContent.setBackgroundColor((context.getColorCompat(R.color.widgets_background)))
                else -> vContent.setBackgroundResource(R.drawable.bg_round_top_gray_shape)
            }
        }
    }
}
