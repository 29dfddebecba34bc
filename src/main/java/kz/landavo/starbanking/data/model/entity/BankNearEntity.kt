/*
 * Wraps a BankObject as a map Point at its latitude and longitude, copies its descriptive fields
 * and tags it with a DistanceType bucket. The copy happens once, at construction.
 */
package kz.landavo.starbanking.data.model.entity

import androidx.annotation.IntDef
import com.yandex.mapkit.geometry.Point
import kz.landavo.starbanking.data.model.api.gps.BankObject

/**
 * Map {@link Point} that carries the bank object data together with its <b>distanceType</b>.
 */
@Suppress("JoinDeclarationAndAssignment")
class BankNearEntity(atmModel: BankObject,
                     @DistanceType
                     val distanceType: Int) : Point(atmModel.latitude, atmModel.longitude) {

    var id: Int = 0
    var description: String = ""
    var address: String = ""
    var distance: String = ""
    var type: String = ""
    var code: String = ""
    var workingHours: String = ""
    var working: Boolean = false

    /**
     * Runs after the Point constructor has received the coordinates; later changes to atmModel do
     * not reach these fields.
     */
    init {
        this.id = atmModel.id
        this.description = atmModel.description
        this.address = atmModel.address
        this.distance = atmModel.distance
        this.type = atmModel.type
        this.code = atmModel.code
        this.working = atmModel.isWorking
        this.workingHours = atmModel.workingHours
    }

    /**
     * The distance buckets All, ONE, FIVE and MORE are stored in distanceType as the numbers 0 to
     * 3.
     */
    @IntDef
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DistanceType {
        companion object {
            const val All = 0
            const val ONE = 1
            const val FIVE = 2
            const val MORE = 3
        }
    }
}
