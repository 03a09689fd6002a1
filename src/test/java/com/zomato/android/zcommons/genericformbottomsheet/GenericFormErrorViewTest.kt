/*
 * Binds ErrorType1Data into a GenericFormErrorView built on a Material-themed wrapper of the
 * application context, then checks its title, subtitle and button. Without button data the button
 * is gone. A button without a click action is neither enabled nor clickable. A button with an
 * action passes that same action instance to the ActionItemClickListener given to bindData when
 * clicked.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.ContextThemeWrapper
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GenericFormErrorViewTest {

    /**
     * ContextThemeWrapper gives the view a Material theme without needing an activity.
     */
    private fun errorView() = GenericFormErrorView(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
    )

    @Test
    fun showsTheErrorTextsAndHidesTheButtonWithoutButtonData() {
        val view = errorView()

        view.bindData(ErrorType1Data(titleData = TextData("No internet"), subtitleData = TextData("Try again later")), null)

        assertEquals("No internet", view.titleText?.text.toString())
        assertEquals("Try again later", view.subTitle?.text.toString())
        assertEquals(View.GONE, view.button?.visibility)
    }

    @Test
    fun aButtonWithoutAnActionIsDisabledAndOneWithAnActionHandsItToTheListener() {
        val inert = errorView()
        // The listener passed is null, so the button's state comes from the missing click action
        // alone.
        inert.bindData(ErrorType1Data(button = ButtonData().apply { text = "Retry" }), null)
        assertFalse(inert.button!!.isEnabled)
        assertFalse(inert.button!!.isClickable)

        val action = ActionItemData(actionType = "retry")
        var clicked: ActionItemData? = null
        val active = errorView()
        active.bindData(
            ErrorType1Data(button = ButtonData().apply { text = "Retry"; clickAction = action }),
            object : ActionItemClickListener {
                override fun onActionItemClick(actionItem: ActionItemData?) {
                    clicked = actionItem
                }
            }
        )
        active.button!!.performClick()
        // assertSame requires the very instance the button was built with, not an equal copy.
        assertSame(action, clicked)
    }
}
