/*
 * Checks how ElsaVoManager derives its session state from UserSession's signed-in user. It also
 * checks that a forced logout clears that user and finishes the given activity. signIn parses JSON
 * with the app's gson, as a server reply would be parsed. The @After clears the user because
 * UserSession is shared across tests.
 */
package com.elsavo.app.v2.utilities

import android.app.Activity
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.network.HPNetworkUtil
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ElsaVoManagerTest {

    private fun signIn(json: String) {
        UserSession.setSignedInUser(HPNetworkUtil.gson.fromJson(json, SignedInUserResponse::class.java))
    }

    @After
    fun signOut() = UserSession.setSignedInUser(null)

    @Test
    fun theSessionIsActiveOnlyOnceTheSignedInUserHasAnOutlet() {
        signIn("{\"outlet\":{\"accountId\":12}}")
        // A user with an outlet object gives Active. An empty user, or no user at all, gives
        // AuthenticatedState.
        assertSame(ElsaVoManager.SessionState.Active, ElsaVoManager.getSessionState())

        signIn("{}")
        assertSame(ElsaVoManager.SessionState.AuthenticatedState, ElsaVoManager.getSessionState())

        UserSession.setSignedInUser(null)
        assertSame(ElsaVoManager.SessionState.AuthenticatedState, ElsaVoManager.getSessionState())
    }

    @Test
    fun aForcedLogoutForgetsTheUserAndClosesTheScreen() {
        signIn("{\"outlet\":{\"accountId\":12}}")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ElsaVoManager.handleForceLogout(activity)

        assertNull(UserSession.getSignedInUser())
        assertTrue(activity.isFinishing)
    }
}
