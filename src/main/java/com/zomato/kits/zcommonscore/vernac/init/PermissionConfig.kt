/*
 * Declares a member-less interface, which CoreConfigs holds as an optional permission setting.
 */
package com.zomato.kits.zcommonscore.vernac.init

interface PermissionConfig
