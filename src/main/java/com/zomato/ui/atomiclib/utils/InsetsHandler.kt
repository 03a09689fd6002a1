package com.zomato.ui.atomiclib.utils

/** An activity that handles the window insets of its content itself. */
interface InsetsHandler
