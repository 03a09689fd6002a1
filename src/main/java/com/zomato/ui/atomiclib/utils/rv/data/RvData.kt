package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A row of the UPI screens' lists.
 */
interface RvData : UniversalRvData
