package com.zomato.ui.atomiclib.utils.video.toro.widget

// Marker interface.
interface ToroWidget
