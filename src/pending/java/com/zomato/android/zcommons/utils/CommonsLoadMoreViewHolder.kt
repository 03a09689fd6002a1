/*
 * Binds a load-more footer in a list to a BaseNitroOverlay and switches it between shimmer,
 * progress and error or no-content states. Callers pick the state through PayloadLoadingView
 * payloads, whose optional colors override the overlay's background, message and refresh button
 * colors. Error binds reuse the overlay's existing data and route retry taps to the adapter's
 * ViewProvider. Loading binds replace that data with a fresh NitroOverlayData.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import android.text.TextUtils
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.nocontentview.NoContentViewConstants
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

class CommonsLoadMoreViewHolder(context: Context, private val provider: AdapterViewTypes.ViewProvider) : BaseLoadMoreViewHolder(BaseNitroOverlay<NitroOverlayData>(context, 3)) {

    /**
     * Payload variants; each subclass overrides only the colors it takes, and the rest read as
     * null.
     */
    sealed class PayloadLoadingView(
        open val progressColor: Int? = null,
        open val messageColor: Int? = null,
        open val refreshButtonColor: Int? = null
    ) {

        class PROGRESS(override val progressColor: Int?=null) : PayloadLoadingView(progressColor)

        class SHIMMER(override val progressColor: Int?=null) : PayloadLoadingView(progressColor)

        class FILTER_ERROR(val message: String?=null) : PayloadLoadingView()

        class TAB_REFRESH_ERROR(
            val message: String? = null,
            override val progressColor: Int? = null,
            override val messageColor: Int? = null,
            override val refreshButtonColor: Int? = null
        ) : PayloadLoadingView()
    }

    /**
     * The overlay is the item view passed to the superclass, so this cast matches the constructor.
     */
    private val overlay = itemView as BaseNitroOverlay<NitroOverlayData>

    /**
     * Online with no message gives position 1; online with a message gives position -1, a default
     * minimum height and the message as title; offline gives position 0 whatever the message.
     */
    private fun buildNoContentData(s: String?) = NoContentViewData().apply {
        description = s ?: ""
        if (NetworkUtils.isDefaultNetworkConnected()) {
            if (TextUtils.isEmpty(s)) {
                position = 1
            } else {
                position = -1
                minHeight = NoContentViewConstants.DEFAULT_MIN_HEIGHT
                title = s ?: ""
            }
        } else {
            position = 0
        }
    }

    override fun bindPayload(loadingPayload: Any?, noContentPayload: String?) {

        if (loadingPayload is PayloadLoadingView.FILTER_ERROR) {
            overlay.setOverlayType(1)
            // Replaces the whole no-content data and sets size type 1; apply returns the same data
            // object, or null when the overlay has none, and that is passed back to setItem.
            overlay.data?.apply {
                noContentViewData = buildNoContentData(loadingPayload.message)
                sizeType = 1
                loadingPayload.progressColor?.let {
                    backgroundColor = it
                }
            }.let {
                overlay.setItem(it)
            }
            // Retry taps hand the original payload to provider.onRetryClicked.
            overlay.setOverlayClickInterface {
                provider.onRetryClicked(loadingPayload)
            }

        } else {
            overlay.setOverlayType(1)
            overlay.data?.apply {
                // Only the description of the existing no-content data changes here; colors apply
                // only when the payload is a PayloadLoadingView.
                with(noContentViewData) {
                    description = noContentPayload ?: ""
                }
                (loadingPayload as? PayloadLoadingView)?.progressColor?.let {
                    backgroundColor = it
                }
            }.let {
                overlay.setItem(it)
            }
            (loadingPayload as? PayloadLoadingView)?.messageColor?.let {
                overlay.setMessageColor(it)
            }
            (loadingPayload as? PayloadLoadingView)?.refreshButtonColor?.let {
                overlay.setRefreshButtonColor(it)
            }
            overlay.setOverlayClickInterface {
                provider.onRetryClicked(loadingPayload)
            }
        }

    }

    override fun bindLoadingPayload(loadingPayload: Any?) {
        if (loadingPayload is PayloadLoadingView.SHIMMER) {
            // Each bind builds a new NitroOverlayData, so no color or state from an earlier bind
            // carries over.
            overlay.setItem(NitroOverlayData().apply {
                overlayType = 3
                shimmerLayout = LayoutRes.load_more_shimmer
                loadingPayload.progressColor?.let {
                    backgroundColor = it
                }
            })
        } else {
            overlay.setItem(NitroOverlayData().apply {
                overlayType = 2
                progressBarType = 0
                (loadingPayload as? PayloadLoadingView)?.progressColor?.let {
                    backgroundColor = it
                }
            })
        }
    }

    override fun showLoading() {
        overlay.setItem(NitroOverlayData().apply {
            sizeType = 3
            progressBarType = 0
        })
    }

}
