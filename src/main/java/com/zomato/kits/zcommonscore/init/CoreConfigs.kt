/*
 * Groups three optional configuration objects, each defaulting to null, so any subset can be
 * passed by name.
 */
package com.zomato.kits.zcommonscore.init

import com.zomato.kits.zcommonscore.vernac.init.PermissionConfig

data class CoreConfigs(
    val permissionConfig: PermissionConfig? = null,
    val vernacConfig: AppInitConfig? = null,
    val ncvConfig: NCVConfig? = null
)
