/*
 * Shows nearby bank points on a Yandex map inside a CoordinatorLayout, with a list bottom sheet
 * and a details bottom sheet. After inflation the sheets, list and buttons are wired up. addItems
 * then stores the entities, redraws every placemark into clusters, sets both sheets and moves the
 * camera. Tapping a placemark or a list row runs one sequence: redraw with that entity selected,
 * fill the details sheet, hide the list sheet, zoom in and pass the entity to onMapItemToClick.
 * The close button replays the stored list, and the user location layer is added only through
 * initMap.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.item

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.ui.screens.more.bank_near.BankNearListAdapter
import kz.landavo.starbanking.ui.screens.more.bank_near.address
import kz.landavo.starbanking.ui.screens.more.bank_near.addressDetails
import kz.landavo.starbanking.ui.screens.more.bank_near.cashInVisible
import kz.landavo.starbanking.ui.screens.more.bank_near.cashOutVisible
import kz.landavo.starbanking.ui.screens.more.bank_near.workingState
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.visible

/**
 * Implements the cluster, cluster-tap and user-location listener interfaces so that MapKit calls
 * the overrides below on this view.
 */
open class BaseMapView(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs), ClusterListener, ClusterTapListener,
    UserLocationObjectListener {

    companion object {
        /**
         * Passed as the radius to clusterPlacemarks on every rebuild of the placemark collection.
         */
        const val CLUSTER_RADIUS = 60.0
        /**
         * Larger than MIN_ZOOM, so zooming to a chosen entity brings the map past the level where
         * clusters form and shows that placemark on its own.
         */
        const val ITEM_ZOOM = 15f
        /**
         * Smaller than MIN_ZOOM, so a zoom to the user's location still shows clustered
         * placemarks.
         */
        const val LOCATION_ZOOM = 10f
        const val MAP_ANIMATION_DURATION = 1f
        const val BOUND_ZOOM = 12f
        /**
         * Returned by getMinZoom as the minimum zoom argument of clusterPlacemarks; subclasses can
         * override getMinZoom to change it.
         */
        const val MIN_ZOOM = 13
    }

    /**
     * Stays null until initMap runs with location permission granted; the null check there keeps
     * repeated calls from creating a second layer.
     */
    private var userLocationLayer: UserLocationLayer? = null

    /**
     * Every view getter here calls findViewById on each access, so they work only after the
     * children are inflated.
     */
    val vMapView: MapView
        get() = findViewById(R.id.map_view)

    private val vBankNearList: RecyclerView
        get() = findViewById(R.id.bank_near_list)

    private val vBottomSheet: FrameLayout
        get() = findViewById(R.id.bottom_sheet)

    private val vBottomSheetDetails: FrameLayout
        get() = findViewById(R.id.bottom_sheet_details)

    private val vCloseBtn: AppCompatImageView
        get() = findViewById(R.id.close_btn)

    private val vAddress: TextView
        get() = findViewById(R.id.bottom_sheet_address)

    private val vAddressDetails: TextView
        get() = findViewById(R.id.bottom_sheet_details_address)

    private val vCashInOutContainer: LinearLayout
        get() = findViewById(R.id.item_cash_in_out_container)

    private val vCashOutContainer: LinearLayout
        get() = findViewById(R.id.item_cash_out_container)

    private val vCashInContainer: LinearLayout
        get() = findViewById(R.id.item_cash_in_container)

    private val vWorking: AppCompatImageView
        get() = findViewById(R.id.item_working)

    private val vWorkingText: TextView
        get() = findViewById(R.id.branch_working_text)

    private val vWorkingTime: TextView
        get() = findViewById(R.id.item_working_time)

    private val vWorkingDistance: TextView
        get() = findViewById(R.id.item_distance)

    private val vWayToBtn: Button
        get() = findViewById(R.id.way_to_btn)

    val vMyLocationBtn: FloatingActionButton
        get() = findViewById(R.id.map_view_my_location)

    /**
     * These are assigned in onFinishInflate; calling addItems or onStop before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var detailsBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var adapter: BankNearListAdapter

    /**
     * Given the coordinates of the entity whose details are shown when the route button is
     * pressed.
     */
    var onWayToClick: (Point) -> Unit = {}
    protected var onNearMeClick: () -> Unit = {}
    var onMapItemToClick: (BankNearEntity) -> Unit = {}

    /**
     * Last list passed to addItems; setClusters and the close button both rebuild from it.
     */
    private var nearEntities: List<BankNearEntity> = emptyList()

    /**
     * Scroll and zoom gestures are enabled even when permission is missing, in which case only the
     * location layer is skipped.
     */
    fun initMap() {
        if (PermissionsUtils.isGranted(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            MapKitFactory.getInstance().run {
                if (userLocationLayer == null) {
                    userLocationLayer = createUserLocationLayer(vMapView.mapWindow)
                    userLocationLayer?.isVisible = true
                    userLocationLayer?.isHeadingEnabled = true
                    userLocationLayer?.setObjectListener(this@BaseMapView)
                }
            }
        }
        vMapView.map.isScrollGesturesEnabled = true
        vMapView.map.isZoomGesturesEnabled = true
    }

    /**
     * Runs once the child views exist, which the findViewById getters and BottomSheetBehavior.from
     * need.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(this) {
            setBottomSheet()
            setupList()
            setClickListeners()
        }
    }

    private fun setBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(vBottomSheet)
        detailsBottomSheetBehavior = BottomSheetBehavior.from(vBottomSheetDetails)
        // Starts with both sheets hidden, since no items are loaded yet.
        updateBottomSheets(hide = false)
    }

    private fun setupList() {
        // A row tap runs the same sequence as a placemark tap. setClusters comes first because it
        // clears the map objects before the selected entity is redrawn.
        adapter = BankNearListAdapter {
            with(this) {
                setClusters(newMatch = it)
                setDetails(point = it)
                showDetails(show = true)
                zoomToItem(point = Point(it.latitude, it.longitude))
                onMapItemToClick(it)
            }
        }
        vBankNearList.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(vBankNearList.context, DividerItemDecoration.VERTICAL)
        vBankNearList.addItemDecoration(dividerItemDecoration)
    }

    private fun setClickListeners() {
        // addItems redraws the placemarks with no selection and collapses both sheets;
        // showDetails(false) then hides the details view and collapses the list sheet.
        vCloseBtn.setOnClickListener {
            addItems(points = nearEntities)
            showDetails(show = false)
        }
        vMyLocationBtn.setOnClickListener {
            onNearMeClick()
        }
    }

    /**
     * Hides both sheets, the same state as before any items are loaded.
     */
    fun onStop() {
        updateBottomSheets(hide = false)
    }

    /**
     * An empty list hides both sheets, clears the map and leaves the camera unchanged; a non-empty
     * one collapses both sheets and locks them against hiding.
     */
    fun addItems(points: List<BankNearEntity>) {
        nearEntities = points
        updateBottomSheets(hide = points.isNotEmpty())
        adapter.setItems(points)
        setClusters()
        zoomToBounds(points = points)
    }

    protected open fun getMinZoom() = MIN_ZOOM

    /**
     * Created on the first placemark rebuild and reused afterwards.
     */
    private val imageProviderFactory by lazy { ImageProviderFactory(context) }

    override fun onObjectAdded(userLocationView: UserLocationView) {
        with(userLocationView) {
            setArrowIcon(context)
            setPinIcon(context)
            // A transparent fill leaves only the arrow and pin icons to mark the user's position.
            accuracyCircle.fillColor = Color.TRANSPARENT
        }
    }

    override fun onObjectUpdated(userLocationView: UserLocationView, objectEvent: ObjectEvent) {}

    override fun onObjectRemoved(userLocationView: UserLocationView) {}

    override fun onClusterAdded(cluster: Cluster) {
        // The icon shows the number of placemarks in the cluster, for example "7" for seven
        // grouped points.
        val clusterSize = cluster.size.toString()
        cluster.appearance.setIcon(TextImageProvider(clusterSize, context))
        cluster.addClusterTapListener(this)
    }

    // код запускается при нажати на кластер
    override fun onClusterTap(cluster: Cluster): Boolean {
        // Returning false reports the tap as unhandled.
        return false
    }

    /**
     * userData can hold anything, so only BankNearEntity values trigger the selection sequence.
     */
    private fun onMapObjectTap(data: Any?) {
        if (data is BankNearEntity) {
            setClusters(newMatch = data)
            setDetails(point = data)
            showDetails(show = true)
            zoomToItem(point = Point(data.latitude, data.longitude))
            onMapItemToClick(data)
        }
    }

    private fun getClusterCollection(): ClusterizedPlacemarkCollection {
        return vMapView.map.mapObjects.addClusterizedPlacemarkCollection(this)
    }

    private fun setClusters(newMatch: BankNearEntity? = null) {
        // Every map object is removed and a new clusterized collection is built, so each call
        // redraws all of nearEntities from scratch.
        vMapView.map.mapObjects.clear()

        val collection = getClusterCollection()
        nearEntities.forEach { entity ->
            val placemark = collection.addPlacemark(
                entity,
                imageProviderFactory.create(entity, newMatch),
                IconStyle()
            )
            placemark.userData = entity
            placemark.addTapListener(MapObjectTapListener { mapObject, _ ->
                onMapObjectTap(mapObject.userData)
                // Returning false leaves the tap unconsumed after onMapObjectTap runs.
                false
            })
        }
        collection.clusterPlacemarks(CLUSTER_RADIUS, getMinZoom())
    }

    private fun setDetails(point: BankNearEntity) {
        setWorkingState(point = point)
        setCashView(point = point)
        setAddress(point = point)
        // The listener is replaced on each call and captures only this entity's coordinates.
        vWayToBtn.setOnClickListener { onWayToClick(Point(point.latitude, point.longitude)) }
    }

    private fun setWorkingState(point: BankNearEntity) {
        vWorkingDistance.text = point.distance
        vWorkingTime.text = point.workingHours
        val state = point.workingState()
        state.image.into(vWorking)
        vWorkingText.setText(state.text)
    }

    private fun setAddress(point: BankNearEntity) {
        vAddress.setText(point.address())
        vAddressDetails.setText(point.addressDetails())
    }

    private fun setCashView(point: BankNearEntity) {
        // The combined cash container is shown only when the entity's type string is non-empty;
        // the two inner containers follow their own checks.
        vCashInOutContainer.visible(point.type.isNotEmpty())
        vCashOutContainer.visible(point.cashOutVisible())
        vCashInContainer.visible(point.cashInVisible())
    }

    protected fun zoomToLocation(point: Point) = vMapView.zoomToItem(point, LOCATION_ZOOM)

    private fun zoomToItem(point: Point) {
        vMapView.zoomToItem(point, ITEM_ZOOM)
    }

    /**
     * Only the first entity is passed on; an empty list leaves the camera where it is.
     */
    private fun zoomToBounds(points: List<BankNearEntity>) {
        if (points.isEmpty()) return

        vMapView.zoomToItem(points.first())
    }

    /**
     * With hide true, both sheets collapse and cannot be swiped away; with hide false, both become
     * hideable and are hidden. isHideable is set before the state because the behavior accepts
     * STATE_HIDDEN only while hideable.
     */
    private fun updateBottomSheets(hide: Boolean) {
        val state = if (hide) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.isHideable = !hide
        detailsBottomSheetBehavior.isHideable = !hide
        bottomSheetBehavior.state = state
        detailsBottomSheetBehavior.state = state
    }

    /**
     * Showing details hides the list sheet, and closing details collapses it again.
     */
    private fun showDetails(show: Boolean) {
        vBottomSheetDetails.visible(show)
        updateBottomSheet(hide = show)
    }

    /**
     * Changes only the list sheet; the details sheet keeps its state and is shown or hidden
     * through its view's visibility.
     */
    private fun updateBottomSheet(hide: Boolean) {
        val state = if (hide) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isHideable = hide
        bottomSheetBehavior.state = state
    }
}
