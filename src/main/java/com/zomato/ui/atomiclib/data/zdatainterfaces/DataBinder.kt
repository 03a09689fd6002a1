package com.zomato.ui.atomiclib.data.zdatainterfaces

/** An item that a view binds. */
interface DataBinder
