package com.zomato.ui.lib.data.action

/** How long a toast of ToastActionData stays; a name the app does not know is null. */
enum class DurationType
