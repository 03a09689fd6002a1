package app.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.databinding.AddressFormBinding
import app.databinding.InputFormBinding
import app.elsavo.utilities.RatingMetaCache
import app.model2.ContactUs
import app.model2.DeliveryTime
import app.model2.OutletContactInfo
import app.model2.OutletDetails
import app.onboarding.DeliveryTimeAdapter
import x6.LayoutIds

class OrderDetailFragment {
    internal class ShowDeliveryTimeDialog(private val addressBinding: AddressFormBinding, private val popup: ListPopupWindow,
        private val list: List<DeliveryTime>, private val fragment: OrderDetailFragment,outletDetails: OutletDetails,info: EditFormModels.EditOutletInfo) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            // The popup is reused on every click, so any open instance is closed before its
            // adapter and listener are replaced.
            popup.dismiss()
            popup.setAnchorView(addressBinding.deliveryTimeHiet)
            popup.setDropDownGravity(Gravity.BOTTOM)
            popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            popup.setWidth(addressBinding.deliveryTimeHiet.width)
            popup.setAdapter(
                DeliveryTimeAdapter(fragment.requireContext(),
                    LayoutIds.s3,
                    list))

            // The chosen slot's timeSlot fills the text field and is also passed to
            // selectOutletCity, so both always show the same value.
            popup.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                addressBinding.deliveryTimeHiet.setText(list[position].timeSlot)
                popup.dismiss()
                getProfileViewModel(fragment).selectOutletCity(list[position].timeSlot)
            })
            popup.show()
        }
    }

    internal class QuantityClickListener(private val index : Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                       private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            // The index is fixed when the listener is created.
            getProfileViewModel(fragment).removeDeliverySlot(index)
        }
    }

    internal class RefreshClickListener(min: Int, max : Int,
                                        private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            getProfileViewModel(fragment).addDeliverySlot()
        }
    }

    internal class QuantityWatcher(private val binding: InputFormBinding, private val position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                   private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            // Runs on every text change, restyling the icon before the value reaches the view
            // model.
            binding.formIcon.applyStyle("")
            // A null Editable passes null; otherwise surrounding whitespace is dropped, so " 10:30
            // " is stored as "10:30".
            getProfileViewModel(fragment).setDeliverySlotTime(position, p1?.trim()?.toString())
        }
    }

    internal class RemarkWatcher(private val binding: InputFormBinding, private val position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                   private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            binding.formIcon.applyStyle("")
            getProfileViewModel(fragment).setDeliverySlotName(position, p1?.trim()?.toString())
        }
    }

    internal class ItemRemarkWatcher(private val binding: InputFormBinding, position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                 private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            // Both note watchers share one handler and pass along neither the position nor the
            // text.
            onItemNoteChanged(fragment, binding)
        }
    }

    internal class ItemNoteWatcher(private val binding: InputFormBinding, position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                   private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            onItemNoteChanged(fragment, binding)
        }
    }

    internal class DialPhoneClickListener(contactUs: ContactUs,private val fragment: OrderDetailFragment,outletDetails: OutletDetails,
                                          info: EditFormModels.EditOutletInfo) : Function1<View, Unit> {

        override fun invoke(p1: View) {
            // The number comes from the cached rating meta, not from the contactUs argument.
            var call_number: String? = RatingMetaCache.ratingMeta?.contactUs?.phoneNumber

            // A null or blank number makes the click do nothing.
            if (call_number == null || call_number.isBlank()) {
                return
            }

            // The fragment may be detached, in which case activity is null and no intent is sent.
            val activity : Activity? = fragment.activity
            if (activity != null) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so
                // CALL_PHONE permission is not needed.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: $call_number"))
                activity.startActivity(callIntent)
            }
        }
    }

    internal class SendEmailClickListener(contactUs: ContactUs,private val fragment: OrderDetailFragment,outletDetails: OutletDetails,
                                          info: EditFormModels.EditOutletInfo) : Function1<View, Unit> {

        override fun invoke(emailId: View) {
            // Any exception while building or starting the chooser is swallowed, so this click
            // never crashes the screen.
            try {
                val activity : Activity? = fragment.activity
                if (activity != null) {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = (Uri.parse("mailto:" + emailId))
                    activity.startActivity(Intent.createChooser(intent, "Send Email"))
                }
            } catch (e: Exception) {
                // in case if something goes wrong

            }
        }
    }
}
