package com.zomato.android.zcommons.genericbottomsheet

/**
 * A screen that opens [BaseGenericBottomSheet]. The sheet hands its actions to the kit's click
 * handler, so a host overrides nothing.
 */
interface GenericBottomSheetListener
