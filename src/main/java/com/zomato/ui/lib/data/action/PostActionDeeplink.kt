package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * A UPI payment check's deeplink to open after it ends; its fields are in no file, and nothing
 * reads them.
 */
class PostActionDeeplink : Serializable
