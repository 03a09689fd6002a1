package com.zomato.ui.atomiclib.data.zdatainterfaces

/** An item that supplies data to a view. */
interface DataSource
