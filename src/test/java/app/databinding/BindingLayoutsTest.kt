package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layout: String): View {
        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
        assertTrue("no layout $layout", id != 0)
        return LayoutInflater.from(context).inflate(id, null, false)
    }

    @Test
    fun bindingTakesTheViewsOfItsLayoutByIdAndClearsTheRootTag() {
        val root = inflate("view_offer_item")
        assertEquals("layout/view_offer_item_0", root.tag)

        val binding = IconLabelBinding(null, root)

        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.iconText), binding.iconText)
        assertTrue(binding.iconText is HPIconTextView)
        assertNull(root.tag)
    }

    /**
     * Layouts with includes, or with kit views that inflate their own binding (HPAddItemView,
     * HPMediaView), need DataBindingUtil's mapper, which waits with the app module's mapper.
     */
    @Test
    fun everyBindingInTheBuildBindsItsOwnLayout() {
        val bindings = listOf(
            "activity_change_account_row" to app.databinding.RadioItemBinding2::class.java,
            "activity_hp_city_search_v2" to app.databinding.SearchBindingImpl::class.java,
            "activity_hp_delivery_details" to app.databinding.FrameBinding2::class.java,
            "activity_hp_home" to app.databinding.ContainerBindingImpl::class.java,
            "activity_hp_order_listing_v3" to app.databinding.FragmentContainerBindingImpl::class.java,
            "activity_hp_product_details" to app.databinding.FrameBindingImpl::class.java,
            "activity_hp_profile" to app.databinding.FragmentContainerBindingImpl2::class.java,
            "activity_hp_switch_account" to app.databinding.FrameLayoutBinding::class.java,
            "activity_hp_wallet" to app.databinding.FragmentHostBinding2::class.java,
            "activity_hp_web_page_v2" to app.databinding.FragmentHostBindingImpl::class.java,
            "activity_nps" to app.databinding.FragmentHostBindingImpl2::class.java,
            "activity_onboarding_success_v2" to app.databinding.ButtonRowBinding::class.java,
            "activity_splash" to app.databinding.ConstraintBindingImpl::class.java,
            "activity_step_one_v2" to app.databinding.EditFormBindingImpl::class.java,
            "activity_step_two_v2" to app.databinding.CheckoutFormBindingImpl::class.java,
            "adaper_item_hp_banners" to app.databinding.ShimmerListBindingImpl::class.java,
            "adaper_item_hp_exigency_banner" to app.databinding.ShimmerBinding2::class.java,
            "adapter_item_checkout_delivery_package" to app.databinding.IconListBinding::class.java,
            "adapter_item_hp_cta" to app.databinding.IconTextBindingImpl::class.java,
            "adapter_item_hp_dynamic_banner" to app.databinding.CardItemBinding3::class.java,
            "adapter_item_hp_feature_ticker" to app.databinding.ProductListBinding2::class.java,
            "adapter_item_hp_filter_categories" to app.databinding.ShimmerRecyclerBinding2::class.java,
            "adapter_item_hp_listing_product_shimmer" to app.databinding.ProductShimmerItemBinding::class.java,
            "adapter_item_hp_ordered_item_category" to app.databinding.IconTextBinding6::class.java,
            "adapter_item_hp_ordered_item_category_separator" to app.databinding.SimpleCardBinding::class.java,
            "adapter_item_hp_print_hard_invoice_status" to app.databinding.SwitchRowBinding2::class.java,
            "adapter_item_hp_regular_buys_header" to app.databinding.OfferTagBinding::class.java,
            "adapter_item_hp_report_issues_item" to app.databinding.CheckableItemBinding::class.java,
            "adapter_item_hp_report_issues_summary_item" to app.databinding.OrderSummaryBinding5::class.java,
            "adapter_item_hp_report_issues_ticket_product" to app.databinding.CartSummaryBinding::class.java,
            "adapter_item_hp_search_cta" to app.databinding.CardImageBinding3::class.java,
            "adapter_item_hp_shop_cat" to app.databinding.ShimmerListBinding2::class.java,
            "adapter_item_hp_wallet_filter" to app.databinding.CardTextBinding3::class.java,
            "adapter_order_history_item" to app.databinding.FilterOptionsBinding::class.java,
            "adapter_shimmer" to app.databinding.ShimmerGridBinding::class.java,
            "announcement_view" to app.ui.binding.CartItemBindingImpl::class.java,
            "dialog_hp_media_picker" to app.databinding.ItemCardBinding::class.java,
            "dialog_pin" to app.ui.binding.PinEntryBindingImpl::class.java,
            "fragment_hp_account" to app.databinding.ScrollContentBinding2::class.java,
            "fragment_hp_edit_profile" to app.databinding.CheckoutFormBinding2::class.java,
            "fragment_hp_product_big_image" to app.databinding.HomeBannerBinding::class.java,
            "fragment_hp_product_request" to app.databinding.SearchBarBinding::class.java,
            "fragment_hp_report_issues" to app.databinding.ScrollableListBinding::class.java,
            "fragment_hp_report_issues_item" to app.databinding.AddressFormBinding2::class.java,
            "fragment_hp_report_issues_summary" to app.databinding.HomeSectionBinding::class.java,
            "fragment_hp_serviceable_v2" to app.databinding.RefreshListBinding4::class.java,
            "fragment_hp_similar_products" to app.databinding.ItemActionBarBinding::class.java,
            "fragment_hp_tabs" to app.databinding.TabPagerBinding2::class.java,
            "fragment_side_nav" to app.databinding.ConstraintRecyclerBindingImpl::class.java,
            "hp_full_screen_progress_dialog" to app.ui.binding.ContainerBindingImpl::class.java,
            "hp_print_hard_invoice_consent_popup" to app.ui.binding.IconGridBindingImpl::class.java,
            "hp_print_hard_invoice_success_popup" to app.ui.binding.IconRowBindingImpl::class.java,
            "layout_order_details_order_status" to app.databinding.FilterPanelBinding::class.java,
            "layout_outlet_item_contact" to app.databinding.HeaderIconsBinding::class.java,
            "layout_password_rule" to app.databinding.IconTextBinding3::class.java,
            "layout_refund_item" to app.databinding.IconPairBindingImpl::class.java,
            "popup_hp_refund_details" to app.databinding.ProductCardBinding4::class.java,
            "serviceable_tab_item" to app.databinding.HeaderIconBinding::class.java,
            "snack_bar_hp" to app.ui.binding.ImageTextBindingImpl::class.java,
            "t_and_c_web_view_v2" to app.databinding.WebViewBinding::class.java,
            "view_hp_add_item" to app.ui.binding.OrderSummaryBindingImpl::class.java,
            "view_hp_cart_accept_item" to app.ui.binding.ButtonBindingImpl::class.java,
            "view_hp_empty_cart" to app.databinding.SpacedBindingImpl::class.java,
            "view_hp_no_orders_found" to app.ui.binding.ViewHpNoOrdersFoundBinding::class.java,
            "view_hp_no_products_found" to app.ui.binding.ViewHpNoProductsFoundBinding::class.java,
            "view_hp_order_status" to app.ui.binding.IconTextBindingImpl::class.java,
            "view_menu_item_header" to app.databinding.CheckoutFooterBinding::class.java,
            "view_menu_section" to app.databinding.RecyclerListBinding::class.java,
            "view_menu_separator" to app.databinding.ConstraintBinding::class.java,
            "view_offer_item" to app.databinding.IconLabelBinding::class.java,
            "walkthrough_fragment_three_v2" to app.databinding.ImageRowBinding::class.java,
            "walkthrough_fragment_two_v2" to app.databinding.ImageCardBindingImpl::class.java
        )
        for ((layout, type) in bindings) {
            val root = inflate(layout)
            val binding = type.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root)
            assertSame(layout, root, binding.root)
            binding.executePendingBindings()
            assertTrue("$layout keeps a binding tag", untagged(root))
        }
    }

    /** A bound view keeps its layout or binding tag only if its binding missed it. */
    private fun untagged(view: View): Boolean {
        val tag = view.tag as? String
        if (tag != null && (tag.startsWith("layout/") || tag.startsWith("binding_"))) return false
        return view !is ViewGroup || (0 until view.childCount).all { untagged(view.getChildAt(it)) }
    }
}
