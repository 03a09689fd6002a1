package com.zomato.ui.lib.data.action

/** The state that ToggleSwitchActionData sets a switch to; a name the app does not know is null. */
enum class ToggleSwitchState
