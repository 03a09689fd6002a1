package com.zomato.android.zcommons.utils

import android.app.Activity
import android.os.Bundle

/** The extras that [activity] was started with, or null when it has none. */
fun getBundle(activity: Activity): Bundle? = activity.intent?.extras
