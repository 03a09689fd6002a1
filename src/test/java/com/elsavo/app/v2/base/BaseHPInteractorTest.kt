/*
 * Checks how BaseHPInteractor.curate turns product-card sections into listing configs, driven by
 * each product's cart quantity. Sections are parsed with the app's own Gson from a wrapper
 * carrying the card type and a top space of 8.
 */
package com.elsavo.app.v2.base

import android.app.Application
import com.elsavo.app.hpuikit.molecule.HPStepperView.AddingToCartStatus
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.HPNetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseHPInteractorTest {

    private fun productCard(json: String) =
        HPNetworkUtil.gson.fromJson(
            "{\"SectionType\":\"HP_WIDGET_PRODUCT_CARD_4\",\"SpaceTop\":8,\"SectionData\":$json}",
            WidgetSection::class.java
        )

    @Test
    fun aProductInTheCartShowsTheStepperAndOneNotInTheCartTheAddButton() {
        val configs = BaseHPInteractor().curate(
            listOf(
                productCard("{\"Id\":1,\"Quantity\":{\"CartQuantity\":3}}"),
                productCard("{\"Id\":2,\"Quantity\":{\"CartQuantity\":0}}")
            ),
            null, "listing", null, 0, null
        ).map { it as HPListingProductWidgetConfig }

        // A cart quantity of 3 gives a stepper holding 3.
        assertEquals(AddingToCartStatus.Stepper(3), configs[0].addingToCartStatus)
        // A quantity of 0 gives the single MaxReached object, hence assertSame.
        assertSame(AddingToCartStatus.MaxReached, configs[1].addingToCartStatus)
        // SpaceTop from the section becomes topSpace.
        assertEquals(8, configs[1].topSpace)
    }
}
