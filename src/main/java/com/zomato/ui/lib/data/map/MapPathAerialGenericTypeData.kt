package com.zomato.ui.lib.data.map

import java.io.Serializable

/**
 * The payload of an "aerial_generic" map path, under the key of that name. Nothing reads a field
 * of it yet.
 */
class MapPathAerialGenericTypeData : Serializable
