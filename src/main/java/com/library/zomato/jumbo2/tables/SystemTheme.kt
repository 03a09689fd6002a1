package com.library.zomato.jumbo2.tables

/** The system's night mode, as logged when a screen follows it. */
enum class SystemTheme { SYSTEM_THEME_LIGHT, SYSTEM_THEME_DARK, SYSTEM_THEME_UNSPECIFIED }
