/*
 * Gives ApiActionData a concrete Serializable subclass in this package.
 */
package com.zomato.android.zcommons.search.data

import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

class BaseAPIData : ApiActionData(), Serializable
