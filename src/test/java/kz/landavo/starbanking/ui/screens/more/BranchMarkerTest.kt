package kz.landavo.starbanking.ui.screens.more

import com.google.gson.Gson
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.gps.BankObject
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.ui.screens.more.bank_near.item.ImageInfo
import kz.landavo.starbanking.ui.screens.more.bank_near.item.ImageProviderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The branch maps (jobs 97, 98) mark the picked branch with its own icon: the marker of a branch is
 * the selected one only when its id is the picked branch's id.
 */
@RunWith(RobolectricTestRunner::class)
class BranchMarkerTest {

    private fun branch(id: Int) = BankNearEntity(
        Gson().fromJson("""{"id":$id,"description":"Branch $id","address":"Abay 1","distance":"1.2","type":"BRANCH","code":"B$id",
            |"working_hours":"09:00-18:00","latitude":43.238,"longitude":76.945,"is_working":true}""".trimMargin(), BankObject::class.java),
        BankNearEntity.DistanceType.All
    )

    @Test
    fun pickedBranchGetsTheSelectedMarkerAndTheOthersDoNot() {
        val markers = ImageProviderFactory(RuntimeEnvironment.getApplication())
        val selected = ImageInfo(R.drawable.ic_branch_is_selected).toString()
        val notSelected = ImageInfo(R.drawable.ic_branch_not_selected).toString()

        assertEquals(selected, markers.create(branch(7), branch(7)).id)
        assertEquals(notSelected, markers.create(branch(8), branch(7)).id)
        assertEquals(notSelected, markers.create(branch(7)).id)
        // The marker art is drawable on the map.
        assertTrue(markers.create(branch(7), branch(7)).image.width > 0)
    }
}
