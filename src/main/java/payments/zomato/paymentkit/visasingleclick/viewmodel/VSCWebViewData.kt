/*
 * Bundles the track id, URLs and single-click data the web view needs.
 */
package payments.zomato.paymentkit.visasingleclick.viewmodel

import payments.zomato.paymentkit.visasingleclick.models.VSCData

class VSCWebViewData(
    val track_id: String,
    val checkoutUrl: String,
    val responseUrl: String,
    val vscData: VSCData
)
