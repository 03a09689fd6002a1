/*
 * Checks that buildMediaList turns each item into a SelectedImageData keyed by its id as text,
 * keeps the input order, and adds one AddNewMediaData at the end only when showAddNew is true.
 */
package com.zomato.android.zmediakit.mediapicker.viewmodel

import android.net.Uri
import com.zomato.android.zmediakit.mediapicker.repo.AddNewMediaData
import com.zomato.android.zmediakit.mediapicker.repo.SelectedImageData
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaSelectionCuratorImplTest {

    /**
     * A minimal item: only the id varies and the URI is always null, so each row's URI is null.
     */
    private fun item(id: Long) = object : MediaItemInfo {
        override fun mediaId() = id
        override fun mediaUri(): Uri? = null
    }

    @Test
    fun eachPickIsARowByItsIdAndTheAddTileComesLastOnlyWhenAsked() {
        val curator = MediaSelectionCuratorImpl()

        val withAdd = curator.buildMediaList(listOf(item(4), item(9)), showAddNew = true)
        assertEquals(listOf(SelectedImageData("4", null), SelectedImageData("9", null), AddNewMediaData()), withAdd)

        assertEquals(listOf(SelectedImageData("4", null)), curator.buildMediaList(listOf(item(4)), showAddNew = false))
    }
}
