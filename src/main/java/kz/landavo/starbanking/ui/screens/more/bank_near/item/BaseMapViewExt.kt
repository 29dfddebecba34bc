/*
 * Extensions for a Yandex MapKit map view and its user-location marker. One moves the camera
 * smoothly to a point. The other two give the location pin and the direction arrow the same
 * drawable, converted to a bitmap. None of them keeps state, and the camera move reads its default
 * zoom and its duration from constants on BaseMapView.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.item

import android.content.Context
import android.graphics.PointF
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.DrawableUtils
import kz.landavo.starbanking.utils.extension.getDrawableCompat

fun MapView.zoomToItem(point: Point, zoom: Float = BaseMapView.BOUND_ZOOM) {
    // Azimuth and tilt are both fixed at zero, so each call also resets any rotation or tilt the
    // user applied before moving to the point.
    val cameraPosition = CameraPosition(
        point,
        zoom,
        0f,
        0f
    )
    val animation = Animation(Animation.Type.SMOOTH, BaseMapView.MAP_ANIMATION_DURATION)
    // The null callback means nothing is told when the animation ends or is cut short by another
    // move.
    this.map.move(cameraPosition, animation, null)
}


/**
 * Draws the user_location drawable as the pin with anchor (0, 0), z-index 0 and scale 1, rotating
 * with the map.
 */
fun UserLocationView.setPinIcon(context: Context) {
    pin.setIcon(
        ImageProvider.fromBitmap(DrawableUtils.drawableToBitmap(context.getDrawableCompat(R.drawable.ic_user_location))),
        IconStyle()
            .setAnchor(PointF(0f, 0f))
            .setRotationType(RotationType.ROTATE)
            .setZIndex(0f)
            .setScale(1f)
    )
}

/**
 * Uses the same drawable and style as setPinIcon, so the marker looks the same whether MapKit
 * shows the pin or the arrow.
 */
fun UserLocationView.setArrowIcon(context: Context) {
    arrow.setIcon(
        ImageProvider.fromBitmap(DrawableUtils.drawableToBitmap(context.getDrawableCompat(R.drawable.ic_user_location))),
        IconStyle()
            .setAnchor(PointF(0f, 0f))
            .setRotationType(RotationType.ROTATE)
            .setZIndex(0f)
            .setScale(1f)
    )
}
