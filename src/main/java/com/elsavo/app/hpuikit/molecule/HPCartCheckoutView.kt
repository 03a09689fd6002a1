/*
 * Shows a checkout card whose enabled state, progress indicator, title and message follow the
 * CartCheckoutStatus given to setStatus, which also stores it in currentStatus. A click on the
 * wrapper only reports a loading status through onStatusUpdate, and nothing on screen changes
 * until the owner calls setStatus.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardBinding

class HPCartCheckoutView(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

   constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

   /**
    * Inflated and attached to this view on first access, which is in init.
    */
   private val binding by lazy { CardBinding.inflate(LayoutInflater.from(context), this, true) }
   var onStatusUpdate: ((CartCheckoutStatus) -> Unit)? = null
   var currentStatus: CartCheckoutStatus? = null

   init {
      // The wrapper stays enabled after this click until the owner passes a status to setStatus.
      binding.cartWrapperCl.setOnClickListener {
         onStatusUpdate?.invoke(CartCheckoutStatus.CartCheckoutLoading())
      }
      // The view starts in the error state with no title or message, so it is disabled with the
      // message frame hidden.
      setStatus(CartCheckoutStatus.CartCheckoutError())
   }

   sealed class CartCheckoutStatus {
      class CartCheckoutLoading(val title: String? = null, val message: String? = null) : CartCheckoutStatus()
      class CartCheckoutIdle(val title: String? = null) : CartCheckoutStatus()
      class CartCheckoutError(val title: String? = null, val message: String? = null) : CartCheckoutStatus()

   }

   fun setStatus(status: CartCheckoutStatus) {
      this.currentStatus = status
      // Loading leaves the message frame's visibility and the card colour as the previous status
      // set them.
      if (status is CartCheckoutStatus.CartCheckoutLoading) {
         binding.cartWrapperCl.isEnabled = false
         binding.checkoutProgress.visibility = VISIBLE
         if (status.title != null) {
            binding.checkoutHtv.text = status.title
         }
         if (status.message != null) {
            binding.msgHtv.text = status.message
         }
      } else if (status is CartCheckoutStatus.CartCheckoutIdle) {
         binding.cartWrapperCl.isEnabled = true
         binding.checkoutProgress.visibility = GONE
         if (status.title != null) {
            binding.checkoutHtv.text = status.title
         }
         binding.msgFl.visibility = View.GONE
         binding.cardView.setCardBackgroundColor(
            Color.parseColor(
               "#FCFCFC"
            )
         )
      }else if (status is CartCheckoutStatus.CartCheckoutError) {
         binding.cartWrapperCl.isEnabled = false
         binding.checkoutProgress.visibility = GONE
         if (status.title != null) {
            binding.checkoutHtv.text = status.title
         }
         // CartCheckoutError(message = "Out of stock") shows the frame with that text, while
         // CartCheckoutError() hides the frame and clears the text.
         binding.msgFl.visibility = if (status.message != null) View.VISIBLE else View.GONE
         binding.msgHtv.text = status.message
         binding.cardView.setCardBackgroundColor(
            Color.parseColor(
               "#FCFCFC"
            )
         )
      }
   }

}
