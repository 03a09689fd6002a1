package com.elsavo.app.v2.beans

/** How the delivery path is drawn on the map; parcelled by constant name. */
enum class MapPathType {
    AERIAL,
    AERIAL_GENERIC,
    SOLID,
    SOLID_ANIMATION
}
