package com.evdara.app

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.AppUtils
import app.elsavo.utilities.ElsaVoManager

class ElsaVoFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        ElsaVoManager.onMessageReceived(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A refreshed token is registered with the device id, while app start registers it with
        // the ElsaVoConfig user id.
        ElsaVoManager.setUserIdentity(AppUtils.deviceId, token)
    }
}
