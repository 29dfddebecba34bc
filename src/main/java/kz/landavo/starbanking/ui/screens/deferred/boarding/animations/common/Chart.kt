package kz.landavo.starbanking.ui.screens.deferred.boarding.animations.common

/**
 * The chart's segments and the sizes of the rings drawn at their joints. The height offset keeps
 * the rings inside the view at its top and bottom edges.
 */
class Chart {

    private var drawData: List<DrawData>? = null
    private var heightOffset = 0
    private var radius = 0
    private var inerRadius = 0

    fun getDrawData(): List<DrawData>? = drawData

    fun setDrawData(drawData: List<DrawData>?) {
        this.drawData = drawData
    }

    fun getHeightOffset(): Int = heightOffset

    fun setHeightOffset(heightOffset: Int) {
        this.heightOffset = heightOffset
    }

    fun getRadius(): Int = radius

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun getInerRadius(): Int = inerRadius

    fun setInerRadius(inerRadius: Int) {
        this.inerRadius = inerRadius
    }
}
