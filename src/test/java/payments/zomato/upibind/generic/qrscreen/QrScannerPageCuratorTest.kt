/*
 * Checks that QrScannerPageCurator turns a parsed scan-page response into display data. The header
 * title gets text size 15 and the white colour. The collapsed and expanded bottom-sheet states
 * give their titles sizes 26 and 23. A response with no header or sheet leaves those fields null.
 * Each test parses its JSON with the UPI-tagged Gson and unwraps the response before curating.
 */
package payments.zomato.upibind.generic.qrscreen

import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.R
import com.zomato.commons.network.BaseGsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageDataWrapper

/** The scan page as the UPI gateway sends it, curated into what the page shows. */
@RunWith(AppHostRunner::class)
class QrScannerPageCuratorTest {

    /**
     * Parses with the Gson registered under the UPI tag and takes the wrapper's response; the !!
     * fails the test at once when the JSON carries no response object.
     */
    private fun page(json: String) =
        BaseGsonParser.getGson(AppKit.UPI_TAG).fromJson(json, QrScanPageDataWrapper::class.java).response!!

    @Test
    fun scanPageIsCurated() {
        // Three sheet states are sent, but the "half" state has no content and no assertion reads
        // it, so the collapsed and expanded entries are what fill the sheet fields.
        val data = QrScannerPageCurator().buildPageData(page("""{"status":"success","response":{
            "header_data":{"title":{"text":"Scan any QR"},"right_buttons":[{"text":"Help"}]},
            "bottom_sheet":{"states":[
              {"state":"collapsed","collapsed":{"title":{"text":"Pay by UPI ID"},"textfield":{"id":"vpa"}}},
              {"state":"expanded","expanded":{"title":{"text":"Enter UPI ID"},"button":{"text":"Verify"}}},
              {"state":"half"}]}}}"""))

        assertEquals("Scan any QR", data.headerTitle?.text)
        assertEquals(15, data.headerTitle?.textSize)
        assertEquals(R.color.sushi_white, data.headerTitle?.textColorRes)
        assertEquals("Help", data.headerButtonData?.single()?.text)
        assertEquals("Pay by UPI ID", data.sheetCollapsedTitle?.text)
        assertEquals(26, data.sheetCollapsedTitle?.textSize)
        assertEquals("vpa", data.sheetCollapsedTextField?.id)
        assertEquals("Enter UPI ID", data.sheetExpandedTitle?.text)
        assertEquals(23, data.sheetExpandedTitle?.textSize)
        assertEquals("Verify", data.sheetExpandedButtonData?.text)
    }

    @Test
    fun pageWithoutSheetLeavesSheetEmpty() {
        // An empty response object, with no header_data and no bottom_sheet at all.
        val data = QrScannerPageCurator().buildPageData(page("""{"response":{}}"""))

        // The safe call lets this pass whether headerTitle is null or built without text.
        assertNull(data.headerTitle?.text)
        assertNull(data.headerButtonData)
        assertNull(data.sheetCollapsedTitle)
        assertNull(data.sheetExpandedTitle)
    }
}
