/*
 * Models one table row. Title and subtitle fulfil the BackgroundStyled overrides, while the second
 * subtitle and right-side title stay private behind getters. All four are nullable JSON fields.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZTransactionDetailTableViewItemData(
    @[SerializedName("title") Expose]
    override val titleData: TextData? = null,

    @[SerializedName("subtitle") Expose]
    override val subtitleData: TextData? = null,

    @[SerializedName("subtitle2") Expose]
    private val subtitle2Data: TextData? = null,

    @[SerializedName("right_title") Expose]
    private val rightTitleData: TextData? = null

    ):BackgroundStyled,Serializable {
    /**
     * The row's right-side text comes from right_title.
     */
    fun getRightTitleData(): TextData? {
        return rightTitleData
    }

    fun getSubtitle2Data(): TextData? {
        return subtitle2Data
    }

}
