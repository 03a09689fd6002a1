/*
 * Supplies payment metadata by handing the transaction request and the activity to a new
 * PaymentMetaDataManager on each call and returning its string.
 */
package com.amazon.android.apay.commonlibrary.role

import android.app.Activity
import com.amazon.android.apay.commonlibrary.commonlib.manager.PaymentMetaDataManager
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest

class SDKPaymentMetadataRoleImpl : SDKPaymentMetadataRole {
    override fun fetchPaymentMetadata(
        amazonPayTransactionMetaDataRequest: AmazonPayTransactionMetadataRequest,
        activity: Activity
    ): String {
        // No manager is kept between calls, so nothing is shared across requests.
        return PaymentMetaDataManager().getPaymentMetaData(amazonPayTransactionMetaDataRequest, activity)
    }
}
