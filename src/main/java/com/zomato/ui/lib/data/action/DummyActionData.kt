/*
 * Empty Serializable class with no fields or behavior of its own.
 */
package com.zomato.ui.lib.data.action

import java.io.Serializable

class DummyActionData : Serializable
