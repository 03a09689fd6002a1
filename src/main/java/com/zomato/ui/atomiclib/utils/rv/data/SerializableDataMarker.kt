/*
 * Declares an empty marker interface that extends java.io.Serializable.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface SerializableDataMarker: Serializable
