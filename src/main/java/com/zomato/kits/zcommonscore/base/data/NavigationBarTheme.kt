package com.zomato.kits.zcommonscore.base.data

/** LIGHT: a light bar with dark buttons; DARK: a dark bar with light buttons. */
enum class NavigationBarTheme { LIGHT, DARK }
