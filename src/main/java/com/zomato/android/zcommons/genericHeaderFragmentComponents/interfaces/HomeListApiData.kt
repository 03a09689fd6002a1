package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import java.io.Serializable

/** What the header page is opened with: handed over in the screen's extras and arguments. */
interface HomeListApiData : Serializable
