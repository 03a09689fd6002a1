/*
 * Renders one merchant outlet as a form row. bindConfig copies the config's restaurant data into
 * the name, address, pincode and delivery-slot views, then locks or unlocks the inputs based on
 * HPOutletId and errorMessage. User actions go back to the config's owner through
 * handleHorizontalAction under three action strings: checkbox toggles, pincode edits through
 * pinWatcher, and slot picks through DeliverySlotClickListener. setTextSilently and pinWatcher
 * share the suppressPinWatch flag, so pincode text set by bindConfig is not reported as user
 * input.
 */
package outlet

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LoginFormBinding3
import app.onboarding.DeliveryTimeAdapter
import app.widgets.ConfigWidget
import app.model2.DeliveryTime
import resources.DrawableIds
import resources.LayoutIds
import java.util.ArrayList

class MerchantOutletWidget constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<MerchantOutletWidgetConfig> {

    // Inflate the LoginFormBinding3 from XML once and cache it.
    private val binding by lazy { LoginFormBinding3.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Holds the config from the latest bindConfig call; pinWatcher reads it, so edits are reported
     * against the most recently bound restaurant.
     */
    private var config: MerchantOutletWidgetConfig? = null

    init {
        // The widget fills the parent's width and sizes its height to the inflated form.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Binds the provided configuration to the widget UI.
     *
     * @param config The new configuration for this widget.
     */
    override fun bindConfig(config: MerchantOutletWidgetConfig) {
        val binding = this.binding
        this.config = config
        val restaurantData = config.restaurantData
        // Show the outlet's address and name
        binding.tvOutletAddress.text = restaurantData?.address
        binding.tvOutletName.text = restaurantData?.name

        // A null restaurantData counts as not registered, so the pincode field stays editable.
        val isPinRegistered = restaurantData?.isPinAlreadyRegistered ?: false
        binding.etPin.apply {
            isEnabled = !isPinRegistered
            // On a rebind pinWatcher is already attached, so the text is set with the flag lowered
            // to avoid reporting the stored pincode as an edit.
            setTextSilently(this, restaurantData?.pincode)
            // Puts the cursor after the last character, or at 0 when there is no pincode.
            setSelection(restaurantData?.pincode?.length ?: 0)
        }
        binding.etDelivery.setText(restaurantData?.deliverySlotString)


        val isVerified = restaurantData?.isPinVerified
        // Only an explicit false shows the error; null and true both hide it.
        when (isVerified) {
            false -> {
                binding.tvErrorPin.text = "This location is not serviceable"
                binding.tvErrorPin.visibility = View.VISIBLE
            }

            else -> {
                binding.tvErrorPin.visibility = View.GONE
            }
        }

        // disableInputs, called below, can override this by forcing the box checked.
        binding.cbOutlet.isChecked = restaurantData?.isSelected ?: false

        val hpOutletId = restaurantData?.HPOutletId
        val restaurantErrorMessage = restaurantData?.errorMessage
        // Worked cases: HPOutletId 0 with message "x" takes the first branch; 0 with a null or
        // blank message reaches else; 5 or null (including null restaurantData) shows "Outlet
        // already onboarded".
        when {
            hpOutletId == 0 && !restaurantErrorMessage.isNullOrBlank() -> {
                disableInputs()
                binding.tvError.text = restaurantErrorMessage
                binding.tvError.setTextColor(Color.parseColor("#E03546"))
                binding.tvError.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }



            hpOutletId == null || hpOutletId != 0 -> {
                disableInputs()
                binding.tvError.text = "Outlet already onboarded"
                binding.tvError.setTextColor(Color.parseColor("#12A2AB"))
                binding.tvError.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.onboardedIcon, 0, 0, 0)
            }

            else -> {
                // etPin is not touched here, so it keeps the enabled state set from
                // isPinAlreadyRegistered.
                binding.cbOutlet.isEnabled = true
                binding.etDelivery.isEnabled = true
                binding.tvError.visibility = View.GONE
                binding.tvError.setTextColor(Color.parseColor("#E03546"))
                binding.formLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.tvError.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }



        // Rebinding keeps the old listener while isChecked changes, so the isPressed check limits
        // reports to touch-driven toggles. The pair sent is the restaurant id and the new checked
        // state.
        binding.cbOutlet.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed){
                config.getOwner()?.handleHorizontalAction("action_restaurant_click", Pair(config.restaurantData?.resId, isChecked))
            }

        }

        // The listener captures this config, so each bind replaces it with one that reads the
        // current restaurant's slots.
        binding.etDelivery.setOnClickListener(DeliverySlotClickListener(binding,this,config))



        // Removing before adding keeps a single pinWatcher attached across repeated binds.
        binding.etPin.removeTextChangedListener(pinWatcher)
        binding.etPin.addTextChangedListener(pinWatcher)

    }

    /**
     * Greys the form, disables all three inputs, marks the outlet checked and shows tvError;
     * callers set the error text and colour.
     */
    private fun disableInputs() {
        binding.formLayout.setBackgroundColor(Color.parseColor("#F5F5F5"))
        with(binding) {
            cbOutlet.setEnabled(false)
            etDelivery.setEnabled(false)
            etPin.setEnabled(false)
            cbOutlet.setChecked(true)
            tvError.visibility = View.VISIBLE
        }
    }


    /**
     * TextWatcher that validates the entered pincode and reports it to the owner.
     */
    private val pinWatcher = object : TextWatcher {
        // Acts only while suppressPinWatch is true. Exactly 6 characters hides the pin error, and
        // any other length shows it. The owner gets the restaurant data and the current text even
        // when the length is wrong.
        override fun afterTextChanged(editable: Editable?) {
            if (suppressPinWatch) {
                if (editable.toString().length == 6) {
                    binding.tvErrorPin.visibility = View.GONE
                } else {
                    binding.tvErrorPin.text = "Please enter correct pincode"
                    binding.tvErrorPin.visibility = View.VISIBLE
                }
                config?.let {
                    it.getOwner()?.handleHorizontalAction(
                        "action_pin_enter",
                        Pair(it.restaurantData, binding.etPin.text.toString())
                    )
                }
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
    }

    /**
     * Lowers suppressPinWatch only for the duration of setText, so the afterTextChanged call made
     * during setText skips validation and reporting.
     */
    private fun setTextSilently(et: EditText, text: String?) {
        suppressPinWatch = false
        et.setText(text)
        suppressPinWatch = true
    }

    /**
     * Starts true, so typed input is handled from the first bind onward.
     */
    private var suppressPinWatch = true



    /**
     * Builds a new popup on every click, anchored to etDelivery and as wide as it, listing the
     * restaurant's delivery times.
     */
    class DeliverySlotClickListener( private val binding: LoginFormBinding3, private val widget: MerchantOutletWidget,private val config: MerchantOutletWidgetConfig) : View.OnClickListener {
        override fun onClick(v: View?) {
            val listPopupWindow = ListPopupWindow(widget.context)
            listPopupWindow.dismiss()
            listPopupWindow.setAnchorView(binding.etDelivery)
            listPopupWindow.setDropDownGravity(80)
            listPopupWindow.setHeight(-2)
            listPopupWindow.setWidth(binding.etDelivery.width)
            // A null deliveryTimes list gives an empty adapter, so the popup shows no rows.
            listPopupWindow.setAdapter(DeliveryTimeAdapter(widget.context, LayoutIds.deliveryTimeItem,config.restaurantData?.deliveryTimes?:ArrayList<DeliveryTime>()))
            listPopupWindow.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                binding.etDelivery.setText(config.restaurantData?.deliveryTimes?.get(position)?.timeSlot)
                config.getOwner()?.handleHorizontalAction("action_delivery_slots", Pair(config.restaurantData?.resId, config.restaurantData?.deliveryTimes?.get(position)?.timeSlot))

                listPopupWindow.dismiss()
            })
            listPopupWindow.show()
        }
    }

    /**
     * Returns a key used to persist the widget's scroll state.
     *
     * @return A string representing the scroll state key.
     */
    override fun getScrollStateKey(): String? {
        // Uses ConfigWidget's default key instead of ConstraintLayout's.
        return super<ConfigWidget>.getScrollStateKey()
    }
}
