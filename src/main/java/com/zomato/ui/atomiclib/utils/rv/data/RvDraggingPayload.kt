/*
 * Marker type with no fields; only its class identifies it.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

class RvDraggingPayload : Serializable
