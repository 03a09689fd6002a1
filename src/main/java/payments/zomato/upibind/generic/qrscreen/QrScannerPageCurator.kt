/*
 * Turns QR scan page network data into the ZQrScanPageData the screen renders. buildPageData
 * creates an empty page object, styles the header title through TextDataFactory and copies the
 * header's right buttons. It then calls applyBottomSheets, which walks the bottom sheet state
 * items and fills either the collapsed or the expanded sheet fields according to each item's type.
 * A null header or null sheet data leaves the matching fields as ZQrScanPageData defaults them.
 */
package payments.zomato.upibind.generic.qrscreen

import com.zomato.ui.atomiclib.data.text.TextDataFactory
import payments.zomato.upibind.Colors
import payments.zomato.upibind.generic.qrscreen.data.BottomSheetCollapsed
import payments.zomato.upibind.generic.qrscreen.data.BottomSheetExpanded
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageNetworkData
import payments.zomato.upibind.generic.qrscreen.data.ZQrScanPageData

class QrScannerPageCurator {

    private fun applyBottomSheets(data: QrScanPageNetworkData, page: ZQrScanPageData) {
        // Items are applied in list order, so if two items of the same type appear, the later one
        // overwrites the earlier. Items of neither type are ignored.
        data.bottomSheetData?.stateItems?.forEach {
            when (it) {
                is BottomSheetCollapsed -> {
                    page.sheetCollapsedTitle = TextDataFactory.prepareTextData(
                        textData = it.collapsedTitle,
                        titleFontType = 26,
                        bgColor = Colors.collapsedSheetTitle
                    )
                    page.sheetCollapsedTextField = it.collapsedTextField
                    page.sheetCollapsedBottomImage = it.collapsedBottomImage
                }
                is BottomSheetExpanded -> {
                    page.sheetExpandedTitle = TextDataFactory.prepareTextData(
                        textData = it.expandedTitle,
                        titleFontType = 23,
                        bgColor = Colors.expandedSheetTitle
                    )
                    page.sheetExpandedTextField = it.expandedTextField
                    page.sheetExpandedButtonData = it.expandedButton
                    page.sheetExpandedBottomImage = it.expandedBottomImage
                }
            }
        }

    }

    fun buildPageData(scanPageData: QrScanPageNetworkData): ZQrScanPageData {
        val pageData = ZQrScanPageData()
        // prepareTextData is called even when headerData is null, in which case it receives null
        // text.
        pageData.headerTitle = TextDataFactory.prepareTextData(
            textData = scanPageData.headerData?.pageTitle,
            titleFontType = 15,
            bgColor = Colors.headerTitle
        )
        // The button list is assigned as the same reference, not copied here.
        pageData.headerButtonData = scanPageData.headerData?.rightButtons

        applyBottomSheets(scanPageData, pageData)

        return pageData
    }

}
