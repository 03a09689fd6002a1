package com.zomato.ui.lib.data.tab

import java.io.Serializable

/** A tab's "extra_data"; no caller reads a field of it yet. */
class ExtraData : Serializable
