package com.zomato.ui.lib.data.map

import java.io.Serializable

/**
 * The map block of a location payload ("map_data"); the location screens hold it and read none
 * of its members yet.
 */
class MapData : Serializable
