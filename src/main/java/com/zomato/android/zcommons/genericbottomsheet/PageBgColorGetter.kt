/*
 * Function object returning the sheet's page background color, read anew on each call.
 */
package com.zomato.android.zcommons.genericbottomsheet

internal class PageBgColorGetter(
    private val sheet: BaseGenericBottomSheet
) : () -> Int {
    override fun invoke(): Int {
        return sheet.getPageBgColor()
    }

}
