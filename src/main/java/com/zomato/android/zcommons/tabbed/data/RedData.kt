package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * The "red" membership object of a tab's header. Nothing reads its fields yet.
 */
class RedData : Serializable
