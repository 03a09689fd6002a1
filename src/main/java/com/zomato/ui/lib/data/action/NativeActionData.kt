package com.zomato.ui.lib.data.action

import java.io.Serializable

/** An action that the app carries out natively, as a cart button's "native_action" gives it. */
class NativeActionData : Serializable
