/*
 * Maps layout resource ids and layout tag strings to data-binding objects, and small integer ids
 * to property-name strings. A caller that holds a root view and its R.layout id calls
 * getDataBinder, which picks the binding class by switch and returns that class's bind(view,
 * component) result, or null for an id it doesn't list. A tag string of the form "layout/<name>_0"
 * can first be turned into that layout id by getLayoutId, which returns 0 when nothing matches.
 * convertBrIdToString reads a fixed table by index. No method keeps per-instance state, so the
 * calls need no particular order and one instance can serve any number of lookups.
 */
package android.databinding;

import android.view.View;

import qd.eiboran.com.mqtt.databinding.CommentFragmentBinding;
import qd.eiboran.com.mqtt.databinding.ComplaintFragmentBinding;
import qd.eiboran.com.mqtt.databinding.DetailsRelevantFragmentBinding;
import qd.eiboran.com.mqtt.databinding.ForeActivityBinding;
import qd.eiboran.com.mqtt.databinding.FragmentAboutBinding;
import qd.eiboran.com.mqtt.databinding.FragmentAddAddressBinding;
import qd.eiboran.com.mqtt.databinding.FragmentAddFriendsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentAddressAdministrationBinding;
import qd.eiboran.com.mqtt.databinding.FragmentAdministrationBinding;
import qd.eiboran.com.mqtt.databinding.FragmentAlbumBinding;
import qd.eiboran.com.mqtt.databinding.FragmentApplyReturnsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentBackPasswordBinding;
import qd.eiboran.com.mqtt.databinding.FragmentBindingBinding;
import qd.eiboran.com.mqtt.databinding.FragmentBindingLoginBinding;
import qd.eiboran.com.mqtt.databinding.FragmentBuddyListBinding;
import qd.eiboran.com.mqtt.databinding.FragmentCameraBinding;
import qd.eiboran.com.mqtt.databinding.FragmentChatInterfaceBinding;
import qd.eiboran.com.mqtt.databinding.FragmentChoiceAddressBinding;
import qd.eiboran.com.mqtt.databinding.FragmentChooseFriendsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentCompletedBinding;
import qd.eiboran.com.mqtt.databinding.FragmentConfirmOrderBinding;
import qd.eiboran.com.mqtt.databinding.FragmentConsultatioBinding;
import qd.eiboran.com.mqtt.databinding.FragmentConsultationBinding;
import qd.eiboran.com.mqtt.databinding.FragmentCoreBackBinding;
import qd.eiboran.com.mqtt.databinding.FragmentCustomerOrderDetailsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentCustomerSeviceBinding;
import qd.eiboran.com.mqtt.databinding.FragmentDeliverGoodsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentDeliverGoodsOrderBinding;
import qd.eiboran.com.mqtt.databinding.FragmentDetailsWithdrawalsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentEditIntroductionBinding;
import qd.eiboran.com.mqtt.databinding.FragmentExpenditureBinding;
import qd.eiboran.com.mqtt.databinding.FragmentFeedBackBinding;
import qd.eiboran.com.mqtt.databinding.FragmentGenerateOrderBinding;
import qd.eiboran.com.mqtt.databinding.FragmentGoodsReceivedBinding;
import qd.eiboran.com.mqtt.databinding.FragmentIfCategoryBinding;
import qd.eiboran.com.mqtt.databinding.FragmentIfProductsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentIfRegionBinding;
import qd.eiboran.com.mqtt.databinding.FragmentIncomeBinding;
import qd.eiboran.com.mqtt.databinding.FragmentIndustryBinding;
import qd.eiboran.com.mqtt.databinding.FragmentInquiryBinding;
import qd.eiboran.com.mqtt.databinding.FragmentInquiryDetailsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentJobBinding;
import qd.eiboran.com.mqtt.databinding.FragmentJobDetailsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentJobReleaseBinding;
import qd.eiboran.com.mqtt.databinding.FragmentJobWantedBinding;
import qd.eiboran.com.mqtt.databinding.FragmentLoginTypeBinding;
import qd.eiboran.com.mqtt.databinding.FragmentLogisticsScopeBinding;
import qd.eiboran.com.mqtt.databinding.FragmentMarketDynamicsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentModifyPasswordBinding;
import qd.eiboran.com.mqtt.databinding.FragmentMyOrderBinding;
import qd.eiboran.com.mqtt.databinding.FragmentNewsDetailsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentOrderBinding;
import qd.eiboran.com.mqtt.databinding.FragmentOrderCoreBinding;
import qd.eiboran.com.mqtt.databinding.FragmentOrderDetailsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentPageBinding;
import qd.eiboran.com.mqtt.databinding.FragmentPayPasswordBinding;
import qd.eiboran.com.mqtt.databinding.FragmentPendingPaymentBinding;
import qd.eiboran.com.mqtt.databinding.FragmentRecruitBinding;
import qd.eiboran.com.mqtt.databinding.FragmentRecruitDetailsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentRecruitReleaseBinding;
import qd.eiboran.com.mqtt.databinding.FragmentRecruitsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentRegisterBinding;
import qd.eiboran.com.mqtt.databinding.FragmentReleaseProductsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentSearchFriendsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentSellAgreeBinding;
import qd.eiboran.com.mqtt.databinding.FragmentSetUpBinding;
import qd.eiboran.com.mqtt.databinding.FragmentShopBinding;
import qd.eiboran.com.mqtt.databinding.FragmentShopDetailsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentShopIntroductionBinding;
import qd.eiboran.com.mqtt.databinding.FragmentSourceBinding;
import qd.eiboran.com.mqtt.databinding.FragmentSourceHistoryBinding;
import qd.eiboran.com.mqtt.databinding.FragmentStrangerFriendsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentSubmitOrderBinding;
import qd.eiboran.com.mqtt.databinding.FragmentTalentRecruitmenBinding;
import qd.eiboran.com.mqtt.databinding.FragmentTradingAreaBinding;
import qd.eiboran.com.mqtt.databinding.FragmentWireRodBinding;
import qd.eiboran.com.mqtt.databinding.FragmentWithdrawalsBinding;
import qd.eiboran.com.mqtt.databinding.FragmentZhangHuBinding;
import qd.eiboran.com.mqtt.databinding.FriendsFragmentBinding;
import qd.eiboran.com.mqtt.databinding.ItemABCBinding;
import qd.eiboran.com.mqtt.databinding.ItemAbcdBinding;
import qd.eiboran.com.mqtt.databinding.ItemAbcdsBinding;
import qd.eiboran.com.mqtt.databinding.ItemAddressAdministrationBinding;
import qd.eiboran.com.mqtt.databinding.ItemAdministrationBinding;
import qd.eiboran.com.mqtt.databinding.ItemAdvBinding;
import qd.eiboran.com.mqtt.databinding.ItemAlbumBinding;
import qd.eiboran.com.mqtt.databinding.ItemBankBinding;
import qd.eiboran.com.mqtt.databinding.ItemBuddyListBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatReceiveImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatReceivePlayerBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatReceiveTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatReceiveVoiceBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatSendOutImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatSendOutTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatSendOutVoiceBinding;
import qd.eiboran.com.mqtt.databinding.ItemChatSendPlayerBinding;
import qd.eiboran.com.mqtt.databinding.ItemChoiceAddressBinding;
import qd.eiboran.com.mqtt.databinding.ItemCommentBinding;
import qd.eiboran.com.mqtt.databinding.ItemCompletedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemCompletedTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemCustomerServiceBinding;
import qd.eiboran.com.mqtt.databinding.ItemCustomerServiceImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemElevantOnsultationBinding;
import qd.eiboran.com.mqtt.databinding.ItemErBinding;
import qd.eiboran.com.mqtt.databinding.ItemFriendsBinding;
import qd.eiboran.com.mqtt.databinding.ItemFriendssBinding;
import qd.eiboran.com.mqtt.databinding.ItemGoodsReceivedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemGoodsReceivedTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemIfProductBinding;
import qd.eiboran.com.mqtt.databinding.ItemInquiryBinding;
import qd.eiboran.com.mqtt.databinding.ItemJobWantedBinding;
import qd.eiboran.com.mqtt.databinding.ItemLogisticsScopeBinding;
import qd.eiboran.com.mqtt.databinding.ItemLogisticsScopeXQBinding;
import qd.eiboran.com.mqtt.databinding.ItemNXBinding;
import qd.eiboran.com.mqtt.databinding.ItemPendingPaymentImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemPendingPaymentTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemRecruitBinding;
import qd.eiboran.com.mqtt.databinding.ItemSanBinding;
import qd.eiboran.com.mqtt.databinding.ItemSearchFriendsBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellCompletedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellCompletedTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellCustomerServiceBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellDeliverGoodsImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellDeliverGoodsTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellGoodsReceivedImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellGoodsReceivedTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellPendingPaymentImageBinding;
import qd.eiboran.com.mqtt.databinding.ItemSellPendingPaymentTextBinding;
import qd.eiboran.com.mqtt.databinding.ItemSheBinding;
import qd.eiboran.com.mqtt.databinding.ItemShiBinding;
import qd.eiboran.com.mqtt.databinding.ItemShopBinding;
import qd.eiboran.com.mqtt.databinding.ItemSourceBinding;
import qd.eiboran.com.mqtt.databinding.ItemTradingAreaBinding;
import qd.eiboran.com.mqtt.databinding.ItemWireRodBinding;
import qd.eiboran.com.mqtt.databinding.ItemXZSJBinding;
import qd.eiboran.com.mqtt.databinding.MyFactoryFragmentBinding;
import qd.eiboran.com.mqtt.databinding.MyFragmentBinding;
import qd.eiboran.com.mqtt.databinding.MyInformationFragmentBinding;
import qd.eiboran.com.mqtt.databinding.MyModifyFragmentBinding;
import qd.eiboran.com.mqtt.databinding.MyUserFragmentBinding;
import qd.eiboran.com.mqtt.databinding.MyattentionFragmentBinding;
import qd.eiboran.com.mqtt.databinding.MyshieldFragmentBinding;
import qd.eiboran.com.mqtt.databinding.NewsFragmentBinding;
import qd.eiboran.com.mqtt.databinding.PageFooterBinding;
import qd.eiboran.com.mqtt.databinding.PageGoodsFollowBinding;
import qd.eiboran.com.mqtt.databinding.ShopEditAdapterBinding;
import qd.eiboran.com.mqtt.databinding.ShopEditFragmentBinding;
import qd.eiboran.com.mqtt.databinding.TabBottomBinding;
import qd.eiboran.com.mqtt.databinding.TradingAreaAdapterBinding;
import qd.eiboran.com.mqtt.databinding.WHeadBinding;

/**
 * Package-private mapper whose only data is static (TARGET_MIN_SDK and the InnerBrLookup table),
 * so every instance answers each call the same way and none needs setting up before use.
 */
class DataBinderMapper  {
  /**
   * Compile-time constant 16, labelled as a minimum SDK level. Because it is a static final int
   * initialised with a literal, Java inlines its value into any code that reads it, so a change
   * here only reaches those readers once they are recompiled too.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Public no-argument constructor with an empty body; there are no instance fields for it to
   * initialise, so a freshly built mapper is ready for any of the lookup methods at once.
   */
  public DataBinderMapper() {
  }
  /**
   * Builds the binding object for a single root view. The layoutId alone chooses the binding
   * class, and that class's static bind(view, bindingComponent) produces the result, with
   * bindingComponent passed through unchanged. Nothing here checks that the view was actually
   * inflated from that layout, so the caller must keep the two in step. An id that matches none of
   * the cases returns null rather than throwing, and callers have to test for that null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Switches directly on the int id. Java requires each case label to be a distinct compile-time
    // constant, so the R.layout fields used as labels must be constant ints and a layout can be
    // listed only once, which the compiler enforces. Every case returns immediately, so control
    // never falls from one case into the next.
    switch(layoutId) {
                // Worked path: passing R.layout.comment_fragment selects this case and yields a
                // CommentFragmentBinding. getLayoutId maps the tag "layout/comment_fragment_0" to
                // this same id, so a tag lookup followed by this call ends here.
                case qd.eiboran.com.mqtt.R.layout.comment_fragment: {
                    return CommentFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.complaint_fragment: {
                    return ComplaintFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.details_relevant_fragment: {
                    return DetailsRelevantFragmentBinding.bind(view, bindingComponent);
        }
                // fore_activity is the only layout name in this switch that ends in activity; it
                // gets no special handling and goes through the same single bind call as the
                // fragment, item and page layouts.
                case qd.eiboran.com.mqtt.R.layout.fore_activity: {
                    return ForeActivityBinding.bind(view, bindingComponent);
        }
                // Each case body is one line of the same shape: the binding class named after the
                // layout, then its static bind with the caller's view and component. Adding a
                // layout means adding one such case here and one tag case in getLayoutId.
                case qd.eiboran.com.mqtt.R.layout.fragment_about: {
                    return FragmentAboutBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_add_address: {
                    return FragmentAddAddressBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_add_friends: {
                    return FragmentAddFriendsBinding.bind(view, bindingComponent);
        }
                // fragment_address_administration, fragment_administration,
                // item_address_administration and item_administration are four separate layouts
                // with four separate binding classes; giving one of these ids with a view inflated
                // from another would build a binding for the wrong layout, since no check ties the
                // view to the id.
                case qd.eiboran.com.mqtt.R.layout.fragment_address_administration: {
                    return FragmentAddressAdministrationBinding.bind(view, bindingComponent);
        }
                // This entry and fragment_address_administration above share a word but not an id,
                // so each needs its own case; matching here is on the exact constant, never on
                // part of a name.
                case qd.eiboran.com.mqtt.R.layout.fragment_administration: {
                    return FragmentAdministrationBinding.bind(view, bindingComponent);
        }
                // fragment_album and item_album are different layouts; the fragment_ and item_
                // prefixes are part of the resource name, so each gets its own id, its own case
                // and its own binding class.
                case qd.eiboran.com.mqtt.R.layout.fragment_album: {
                    return FragmentAlbumBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_apply_returns: {
                    return FragmentApplyReturnsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_back_password: {
                    return FragmentBackPasswordBinding.bind(view, bindingComponent);
        }
                // The layout fragment_binding maps to FragmentBindingBinding: the class name is
                // the layout name in camel case with Binding appended, even when the name already
                // ends in binding, following the same naming as the other cases here.
                case qd.eiboran.com.mqtt.R.layout.fragment_binding: {
                    return FragmentBindingBinding.bind(view, bindingComponent);
        }
                // fragment_binding_login is distinct from fragment_binding just above; the longer
                // name has its own id and binding class, and the tag lookup keeps them apart
                // because it compares whole strings.
                case qd.eiboran.com.mqtt.R.layout.fragment_binding_login: {
                    return FragmentBindingLoginBinding.bind(view, bindingComponent);
        }
                // fragment_buddy_list and item_buddy_list further down are separate entries; a
                // list screen and its row layout each need their own id passed here to get the
                // matching binding.
                case qd.eiboran.com.mqtt.R.layout.fragment_buddy_list: {
                    return FragmentBuddyListBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_camera: {
                    return FragmentCameraBinding.bind(view, bindingComponent);
        }
                // The chat screen layout is bound here, while the individual chat row layouts
                // (receive and send, text, image, voice and player) each have their own cases
                // further down and are looked up separately.
                case qd.eiboran.com.mqtt.R.layout.fragment_chat_interface: {
                    return FragmentChatInterfaceBinding.bind(view, bindingComponent);
        }
                // fragment_choice_address here and item_choice_address further down are separate
                // layouts, each resolved by its own case.
                case qd.eiboran.com.mqtt.R.layout.fragment_choice_address: {
                    return FragmentChoiceAddressBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_choose_friends: {
                    return FragmentChooseFriendsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_completed: {
                    return FragmentCompletedBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_confirm_order: {
                    return FragmentConfirmOrderBinding.bind(view, bindingComponent);
        }
                // fragment_consultatio and fragment_consultation, one letter apart, are two
                // separate layouts with two separate ids and binding classes; an edit to one of
                // these two cases does not affect the other.
                case qd.eiboran.com.mqtt.R.layout.fragment_consultatio: {
                    return FragmentConsultatioBinding.bind(view, bindingComponent);
        }
                // Paired with the case above only by spelling; in getLayoutId the tags
                // "layout/fragment_consultatio_0" and "layout/fragment_consultation_0" land on
                // different hash cases and each equals check accepts only its own full string.
                case qd.eiboran.com.mqtt.R.layout.fragment_consultation: {
                    return FragmentConsultationBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_core_back: {
                    return FragmentCoreBackBinding.bind(view, bindingComponent);
        }
                // fragment_customer_order_details, fragment_order_details and fragment_order_core
                // are distinct layouts; a shared suffix in the name gives no shared handling, each
                // is matched by its own constant.
                case qd.eiboran.com.mqtt.R.layout.fragment_customer_order_details: {
                    return FragmentCustomerOrderDetailsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_customer_sevice: {
                    return FragmentCustomerSeviceBinding.bind(view, bindingComponent);
        }
                // fragment_deliver_goods and fragment_deliver_goods_order are distinct layouts;
                // because getLayoutId compares the full tag, "layout/fragment_deliver_goods_0" can
                // never be taken for the longer name or the reverse.
                case qd.eiboran.com.mqtt.R.layout.fragment_deliver_goods: {
                    return FragmentDeliverGoodsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_deliver_goods_order: {
                    return FragmentDeliverGoodsOrderBinding.bind(view, bindingComponent);
        }
                // fragment_details_withdrawals here and fragment_withdrawals further down are
                // separate layouts with separate binding classes.
                case qd.eiboran.com.mqtt.R.layout.fragment_details_withdrawals: {
                    return FragmentDetailsWithdrawalsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_edit_introduction: {
                    return FragmentEditIntroductionBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_expenditure: {
                    return FragmentExpenditureBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_feed_back: {
                    return FragmentFeedBackBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_generate_order: {
                    return FragmentGenerateOrderBinding.bind(view, bindingComponent);
        }
                // The fragment for this layout has its own case, while its list rows come in two
                // separate layouts, item_goods_received_image and item_goods_received_text, each
                // with its own case below.
                case qd.eiboran.com.mqtt.R.layout.fragment_goods_received: {
                    return FragmentGoodsReceivedBinding.bind(view, bindingComponent);
        }
                // The three fragment_if_ layouts below (category, products, region) are
                // independent entries; item_if_product further down is yet another layout with its
                // own binding class.
                case qd.eiboran.com.mqtt.R.layout.fragment_if_category: {
                    return FragmentIfCategoryBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_if_products: {
                    return FragmentIfProductsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_if_region: {
                    return FragmentIfRegionBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_income: {
                    return FragmentIncomeBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_industry: {
                    return FragmentIndustryBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_inquiry: {
                    return FragmentInquiryBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_inquiry_details: {
                    return FragmentInquiryDetailsBinding.bind(view, bindingComponent);
        }
                // fragment_job, fragment_job_details, fragment_job_release and fragment_job_wanted
                // form four separate cases; item_job_wanted is a fifth, row-level layout handled
                // further down.
                case qd.eiboran.com.mqtt.R.layout.fragment_job: {
                    return FragmentJobBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_job_details: {
                    return FragmentJobDetailsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_job_release: {
                    return FragmentJobReleaseBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_job_wanted: {
                    return FragmentJobWantedBinding.bind(view, bindingComponent);
        }
                // fragment_login_type maps to FragmentLoginTypeBinding; like every case here it
                // simply forwards the view and component to that class's bind.
                case qd.eiboran.com.mqtt.R.layout.fragment_login_type: {
                    return FragmentLoginTypeBinding.bind(view, bindingComponent);
        }
                // fragment_logistics_scope has a matching row layout, item_logistics_scope, and a
                // further item_logistics_scope_x_q, each resolved by its own case below.
                case qd.eiboran.com.mqtt.R.layout.fragment_logistics_scope: {
                    return FragmentLogisticsScopeBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_market_dynamics: {
                    return FragmentMarketDynamicsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_modify_password: {
                    return FragmentModifyPasswordBinding.bind(view, bindingComponent);
        }
                // fragment_my_order and fragment_order are different ids even though one name
                // contains the other; the switch matches the exact constant, not a prefix or
                // suffix.
                case qd.eiboran.com.mqtt.R.layout.fragment_my_order: {
                    return FragmentMyOrderBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_news_details: {
                    return FragmentNewsDetailsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_order: {
                    return FragmentOrderBinding.bind(view, bindingComponent);
        }
                // fragment_order_core and fragment_core_back above are separate layouts; they
                // share the word core only in their names.
                case qd.eiboran.com.mqtt.R.layout.fragment_order_core: {
                    return FragmentOrderCoreBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_order_details: {
                    return FragmentOrderDetailsBinding.bind(view, bindingComponent);
        }
                // fragment_page and the page_footer and page_goods_follow layouts near the end are
                // unrelated entries in this switch; each maps to its own binding class.
                case qd.eiboran.com.mqtt.R.layout.fragment_page: {
                    return FragmentPageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_pay_password: {
                    return FragmentPayPasswordBinding.bind(view, bindingComponent);
        }
                // fragment_pending_payment has item rows split into image and text layouts, and a
                // separate sell set of image and text rows, each resolved by its own case below.
                case qd.eiboran.com.mqtt.R.layout.fragment_pending_payment: {
                    return FragmentPendingPaymentBinding.bind(view, bindingComponent);
        }
                // fragment_recruit, fragment_recruit_details, fragment_recruit_release and
                // fragment_recruits are four separate layouts; the plural form is a different
                // resource, so its id must not be passed for the singular one.
                case qd.eiboran.com.mqtt.R.layout.fragment_recruit: {
                    return FragmentRecruitBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_recruit_details: {
                    return FragmentRecruitDetailsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_recruit_release: {
                    return FragmentRecruitReleaseBinding.bind(view, bindingComponent);
        }
                // fragment_recruits maps to FragmentRecruitsBinding, not FragmentRecruitBinding;
                // the trailing s carries into the class name, so the two classes are not
                // interchangeable.
                case qd.eiboran.com.mqtt.R.layout.fragment_recruits: {
                    return FragmentRecruitsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_register: {
                    return FragmentRegisterBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_release_products: {
                    return FragmentReleaseProductsBinding.bind(view, bindingComponent);
        }
                // fragment_search_friends here and item_search_friends below are screen and row
                // layouts resolved by separate cases.
                case qd.eiboran.com.mqtt.R.layout.fragment_search_friends: {
                    return FragmentSearchFriendsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_sell_agree: {
                    return FragmentSellAgreeBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_set_up: {
                    return FragmentSetUpBinding.bind(view, bindingComponent);
        }
                // fragment_shop, fragment_shop_details and fragment_shop_introduction are separate
                // layouts, and item_shop, shop_edit_fragment and shop_edit_adapter are three more,
                // each with its own case.
                case qd.eiboran.com.mqtt.R.layout.fragment_shop: {
                    return FragmentShopBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_shop_details: {
                    return FragmentShopDetailsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_shop_introduction: {
                    return FragmentShopIntroductionBinding.bind(view, bindingComponent);
        }
                // fragment_source and fragment_source_history are distinct, as is item_source
                // below; the lookup by constant never confuses a name with a longer one that
                // starts the same way.
                case qd.eiboran.com.mqtt.R.layout.fragment_source: {
                    return FragmentSourceBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_source_history: {
                    return FragmentSourceHistoryBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_stranger_friends: {
                    return FragmentStrangerFriendsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_submit_order: {
                    return FragmentSubmitOrderBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_talent_recruitmen: {
                    return FragmentTalentRecruitmenBinding.bind(view, bindingComponent);
        }
                // Three layouts share the trading area wording: fragment_trading_area here,
                // item_trading_area and trading_area_adapter further down, each with its own
                // binding class.
                case qd.eiboran.com.mqtt.R.layout.fragment_trading_area: {
                    return FragmentTradingAreaBinding.bind(view, bindingComponent);
        }
                // fragment_wire_rod and item_wire_rod are a screen and a row layout; each id
                // reaches only its own binding class.
                case qd.eiboran.com.mqtt.R.layout.fragment_wire_rod: {
                    return FragmentWireRodBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_withdrawals: {
                    return FragmentWithdrawalsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.fragment_zhang_hu: {
                    return FragmentZhangHuBinding.bind(view, bindingComponent);
        }
                // friends_fragment puts the word fragment last, unlike the fragment_ layouts
                // above, and its class name follows suit as FriendsFragmentBinding; it stays
                // distinct from fragment_add_friends, fragment_choose_friends and the other
                // friends layouts.
                case qd.eiboran.com.mqtt.R.layout.friends_fragment: {
                    return FriendsFragmentBinding.bind(view, bindingComponent);
        }
                // item_a_b_c maps to ItemABCBinding: each single-letter segment becomes one
                // capital letter in the class name, the same way item_n_x gives ItemNXBinding and
                // item_x_z_s_j gives ItemXZSJBinding below.
                case qd.eiboran.com.mqtt.R.layout.item_a_b_c: {
                    return ItemABCBinding.bind(view, bindingComponent);
        }
                // item_abcd and item_abcds are separate layouts with separate classes,
                // ItemAbcdBinding and ItemAbcdsBinding; here the letters sit in one segment, so
                // only the first is capitalised, unlike ItemABCBinding just above.
                case qd.eiboran.com.mqtt.R.layout.item_abcd: {
                    return ItemAbcdBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_abcds: {
                    return ItemAbcdsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_address_administration: {
                    return ItemAddressAdministrationBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_administration: {
                    return ItemAdministrationBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_adv: {
                    return ItemAdvBinding.bind(view, bindingComponent);
        }
                // item_album is the row counterpart of fragment_album above; the two ids reach
                // different binding classes.
                case qd.eiboran.com.mqtt.R.layout.item_album: {
                    return ItemAlbumBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_bank: {
                    return ItemBankBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_buddy_list: {
                    return ItemBuddyListBinding.bind(view, bindingComponent);
        }
                // The chat row layouts split by direction and content: four receive layouts
                // (image, player, text, voice) and four send layouts (out_image, out_text,
                // out_voice, and send_player without out), each a separate case.
                case qd.eiboran.com.mqtt.R.layout.item_chat_receive_image: {
                    return ItemChatReceiveImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_chat_receive_player: {
                    return ItemChatReceivePlayerBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_chat_receive_text: {
                    return ItemChatReceiveTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_chat_receive_voice: {
                    return ItemChatReceiveVoiceBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_chat_send_out_image: {
                    return ItemChatSendOutImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_chat_send_out_text: {
                    return ItemChatSendOutTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_chat_send_out_voice: {
                    return ItemChatSendOutVoiceBinding.bind(view, bindingComponent);
        }
                // item_chat_send_player has no out segment, unlike the three send_out layouts
                // above, and its class is ItemChatSendPlayerBinding to match; its id and tag must
                // be written exactly as the layout name stands.
                case qd.eiboran.com.mqtt.R.layout.item_chat_send_player: {
                    return ItemChatSendPlayerBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_choice_address: {
                    return ItemChoiceAddressBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_comment: {
                    return ItemCommentBinding.bind(view, bindingComponent);
        }
                // item_completed_image and item_completed_text are two layouts for rows of the
                // same list; each needs its own id passed here, since the switch holds no notion
                // of a shared row family.
                case qd.eiboran.com.mqtt.R.layout.item_completed_image: {
                    return ItemCompletedImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_completed_text: {
                    return ItemCompletedTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_customer_service: {
                    return ItemCustomerServiceBinding.bind(view, bindingComponent);
        }
                // item_customer_service and item_customer_service_image are separate layouts with
                // classes ItemCustomerServiceBinding and ItemCustomerServiceImageBinding;
                // item_sell_customer_service below is a third.
                case qd.eiboran.com.mqtt.R.layout.item_customer_service_image: {
                    return ItemCustomerServiceImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_elevant_onsultation: {
                    return ItemElevantOnsultationBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_er: {
                    return ItemErBinding.bind(view, bindingComponent);
        }
                // item_friends and item_friendss are two separate layouts with two separate
                // binding classes; the extra s changes the resource id and the class.
                case qd.eiboran.com.mqtt.R.layout.item_friends: {
                    return ItemFriendsBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_friendss: {
                    return ItemFriendssBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_goods_received_image: {
                    return ItemGoodsReceivedImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_goods_received_text: {
                    return ItemGoodsReceivedTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_if_product: {
                    return ItemIfProductBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_inquiry: {
                    return ItemInquiryBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_job_wanted: {
                    return ItemJobWantedBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_logistics_scope: {
                    return ItemLogisticsScopeBinding.bind(view, bindingComponent);
        }
                // item_logistics_scope_x_q maps to ItemLogisticsScopeXQBinding, the single-letter
                // segments becoming capitals as with item_a_b_c; it is a different layout from
                // item_logistics_scope just above.
                case qd.eiboran.com.mqtt.R.layout.item_logistics_scope_x_q: {
                    return ItemLogisticsScopeXQBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_n_x: {
                    return ItemNXBinding.bind(view, bindingComponent);
        }
                // item_pending_payment_image and item_pending_payment_text are one image/text
                // pair; the sell variants further down are four more separate layouts.
                case qd.eiboran.com.mqtt.R.layout.item_pending_payment_image: {
                    return ItemPendingPaymentImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_pending_payment_text: {
                    return ItemPendingPaymentTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_recruit: {
                    return ItemRecruitBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_san: {
                    return ItemSanBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_search_friends: {
                    return ItemSearchFriendsBinding.bind(view, bindingComponent);
        }
                // The item_sell_ row layouts below come in image/text pairs for completed, deliver
                // goods, goods received and pending payment, plus item_sell_customer_service;
                // every one is its own case and its own binding class.
                case qd.eiboran.com.mqtt.R.layout.item_sell_completed_image: {
                    return ItemSellCompletedImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_completed_text: {
                    return ItemSellCompletedTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_customer_service: {
                    return ItemSellCustomerServiceBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_deliver_goods_image: {
                    return ItemSellDeliverGoodsImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_deliver_goods_text: {
                    return ItemSellDeliverGoodsTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_goods_received_image: {
                    return ItemSellGoodsReceivedImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_goods_received_text: {
                    return ItemSellGoodsReceivedTextBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_pending_payment_image: {
                    return ItemSellPendingPaymentImageBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_sell_pending_payment_text: {
                    return ItemSellPendingPaymentTextBinding.bind(view, bindingComponent);
        }
                // item_she sits between item_san and item_shi; their tags hash to nearby but
                // different values in getLayoutId, so each has its own tag case there as well as
                // its own case here.
                case qd.eiboran.com.mqtt.R.layout.item_she: {
                    return ItemSheBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_shi: {
                    return ItemShiBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_shop: {
                    return ItemShopBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_source: {
                    return ItemSourceBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_trading_area: {
                    return ItemTradingAreaBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.item_wire_rod: {
                    return ItemWireRodBinding.bind(view, bindingComponent);
        }
                // item_x_z_s_j maps to ItemXZSJBinding, one capital per single-letter segment, and
                // is the last item_ layout in this switch.
                case qd.eiboran.com.mqtt.R.layout.item_x_z_s_j: {
                    return ItemXZSJBinding.bind(view, bindingComponent);
        }
                // The my_ layouts that follow (factory, plain, information, modify, user) split
                // after my, giving class names such as MyFactoryFragmentBinding.
                case qd.eiboran.com.mqtt.R.layout.my_factory_fragment: {
                    return MyFactoryFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.my_fragment: {
                    return MyFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.my_information_fragment: {
                    return MyInformationFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.my_modify_fragment: {
                    return MyModifyFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.my_user_fragment: {
                    return MyUserFragmentBinding.bind(view, bindingComponent);
        }
                // myattention_fragment has no underscore after my, so its class is
                // MyattentionFragmentBinding with a lowercase a; the class name capitalises only
                // at underscores, and myshield_fragment below follows the same rule.
                case qd.eiboran.com.mqtt.R.layout.myattention_fragment: {
                    return MyattentionFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.myshield_fragment: {
                    return MyshieldFragmentBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.news_fragment: {
                    return NewsFragmentBinding.bind(view, bindingComponent);
        }
                // page_footer and page_goods_follow are two separate layouts whose names start
                // with page; they have no link to fragment_page above beyond the word.
                case qd.eiboran.com.mqtt.R.layout.page_footer: {
                    return PageFooterBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.page_goods_follow: {
                    return PageGoodsFollowBinding.bind(view, bindingComponent);
        }
                // shop_edit_adapter and trading_area_adapter are layout resources like the rest
                // despite the adapter in their names; they are bound through the same bind call as
                // any fragment layout.
                case qd.eiboran.com.mqtt.R.layout.shop_edit_adapter: {
                    return ShopEditAdapterBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.shop_edit_fragment: {
                    return ShopEditFragmentBinding.bind(view, bindingComponent);
        }
                // tab_bottom maps to TabBottomBinding and is resolved like every other case, with
                // no special treatment for a tab layout.
                case qd.eiboran.com.mqtt.R.layout.tab_bottom: {
                    return TabBottomBinding.bind(view, bindingComponent);
        }
                case qd.eiboran.com.mqtt.R.layout.trading_area_adapter: {
                    return TradingAreaAdapterBinding.bind(view, bindingComponent);
        }
                // w_head is the last case; an id that reaches past it matches nothing and goes to
                // the null return below.
                case qd.eiboran.com.mqtt.R.layout.w_head: {
                    return WHeadBinding.bind(view, bindingComponent);
        }
      }
    // Reached only when layoutId matched no case. Android resource ids are never 0, so the 0 that
    // getLayoutId returns for an unknown tag, if passed straight in, always ends here as null.
    return null;
  }
  /**
   * Overload for a layout whose binding spans several root views. It ignores both the array and
   * the id and returns null for every input, so no layout gets a binding through this path;
   * callers must handle the null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  /**
   * Turns a view tag string into a layout resource id. Only exact tags of the form
   * "layout/<name>_0" for the listed layouts match; any other string, such as the same name with a
   * different trailing number or without the layout/ prefix, gets 0, which callers can take as no
   * match since resource ids are never 0. The id returned is the key getDataBinder switches on.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw NullPointerException on null; a view with
    // no tag thus gets the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Hashing first lets the switch jump to the one case whose literal could match, instead of
    // comparing the tag against the whole list of strings; the hash is computed once and kept in
    // code.
    final int code = tag.hashCode();
    // Each label stands for the hashCode of the literal its case tests, and the labels are listed
    // in ascending order. The order doesn't change behaviour, since a switch jumps straight to the
    // matching label, but it shows where a new tag's hash belongs. Java forbids duplicate labels,
    // so two tags that shared a hash would have to share one case holding two equals checks.
    switch(code) {
                // Worked path: the tag "layout/fragment_expenditure_0" selects this case through
                // its hash, equals confirms the full string, and R.layout.fragment_expenditure is
                // returned. A hash match alone is never trusted, since different strings can share
                // a hashCode.
                case -2121772474: {
                  if(tag.equals("layout/fragment_expenditure_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_expenditure;
                  }
                  // A hash match whose string differs breaks out of the switch instead of falling
                  // into the next case, so it skips the later equals checks and reaches the final
                  // return 0.
                  break;
                }
                case -2111708442: {
                  // The tag "layout/comment_fragment_0" resolves here to
                  // R.layout.comment_fragment, the same constant getDataBinder's first case
                  // switches on, so the two lookups chain together.
                  if(tag.equals("layout/comment_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.comment_fragment;
                  }
                  break;
                }
                case -1964347112: {
                  if(tag.equals("layout/fragment_order_details_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_order_details;
                  }
                  break;
                }
                case -1936371400: {
                  if(tag.equals("layout/item_sell_completed_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_completed_text;
                  }
                  break;
                }
                case -1936169559: {
                  if(tag.equals("layout/item_comment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_comment;
                  }
                  break;
                }
                case -1903068582: {
                  if(tag.equals("layout/item_chat_receive_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_receive_text;
                  }
                  break;
                }
                case -1848737799: {
                  if(tag.equals("layout/fragment_apply_returns_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_apply_returns;
                  }
                  break;
                }
                case -1831536966: {
                  // "layout/item_abcd_0" and "layout/item_abcds_0" have different hashes and land
                  // in different cases; even a shared hash would not mix them, since this equals
                  // check accepts only the shorter string.
                  if(tag.equals("layout/item_abcd_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_abcd;
                  }
                  break;
                }
                case -1803496908: {
                  if(tag.equals("layout/item_bank_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_bank;
                  }
                  break;
                }
                case -1766320639: {
                  if(tag.equals("layout/details_relevant_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.details_relevant_fragment;
                  }
                  break;
                }
                case -1625932074: {
                  if(tag.equals("layout/fragment_my_order_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_my_order;
                  }
                  break;
                }
                case -1606169761: {
                  // Only "layout/item_friends_0" returns here; "layout/item_friendss_0" is handled
                  // by its own case further down and would fail this equals check even if it
                  // reached it.
                  if(tag.equals("layout/item_friends_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_friends;
                  }
                  break;
                }
                case -1547284014: {
                  if(tag.equals("layout/shop_edit_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.shop_edit_fragment;
                  }
                  break;
                }
                case -1543689083: {
                  if(tag.equals("layout/item_sell_pending_payment_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_pending_payment_image;
                  }
                  break;
                }
                case -1513158481: {
                  if(tag.equals("layout/fragment_logistics_scope_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_logistics_scope;
                  }
                  break;
                }
                case -1480762983: {
                  if(tag.equals("layout/fragment_search_friends_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_search_friends;
                  }
                  break;
                }
                case -1448839670: {
                  if(tag.equals("layout/fragment_shop_introduction_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_shop_introduction;
                  }
                  break;
                }
                case -1310302098: {
                  if(tag.equals("layout/item_shop_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_shop;
                  }
                  break;
                }
                case -1289038466: {
                  if(tag.equals("layout/fore_activity_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fore_activity;
                  }
                  break;
                }
                case -1265587131: {
                  if(tag.equals("layout/item_sell_pending_payment_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_pending_payment_text;
                  }
                  break;
                }
                case -1239981861: {
                  if(tag.equals("layout/fragment_zhang_hu_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_zhang_hu;
                  }
                  break;
                }
                case -1234744071: {
                  if(tag.equals("layout/fragment_industry_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_industry;
                  }
                  break;
                }
                case -1216670361: {
                  if(tag.equals("layout/my_user_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.my_user_fragment;
                  }
                  break;
                }
                case -1208474075: {
                  if(tag.equals("layout/item_er_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_er;
                  }
                  break;
                }
                case -1179999150: {
                  if(tag.equals("layout/fragment_talent_recruitmen_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_talent_recruitmen;
                  }
                  break;
                }
                case -1159264153: {
                  if(tag.equals("layout/fragment_stranger_friends_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_stranger_friends;
                  }
                  break;
                }
                case -1121781069: {
                  // The tag keeps the layout name as written, underscores included; it is
                  // "layout/fragment_set_up_0", not the camel-case class name, that must appear in
                  // the literal.
                  if(tag.equals("layout/fragment_set_up_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_set_up;
                  }
                  break;
                }
                case -1119944821: {
                  if(tag.equals("layout/fragment_source_history_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_source_history;
                  }
                  break;
                }
                case -1119259850: {
                  if(tag.equals("layout/page_goods_follow_0")) {
                    return qd.eiboran.com.mqtt.R.layout.page_goods_follow;
                  }
                  break;
                }
                case -1113604313: {
                  if(tag.equals("layout/item_chat_receive_voice_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_receive_voice;
                  }
                  break;
                }
                case -1044961975: {
                  if(tag.equals("layout/item_chat_send_player_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_send_player;
                  }
                  break;
                }
                case -1030025678: {
                  // The tag follows the layout file name, "layout/item_a_b_c_0", with its
                  // underscores between letters, not the class name ItemABCBinding; a tag written
                  // in the class style would not match and would give 0.
                  if(tag.equals("layout/item_a_b_c_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_a_b_c;
                  }
                  break;
                }
                case -954781331: {
                  if(tag.equals("layout/fragment_pay_password_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_pay_password;
                  }
                  break;
                }
                case -952383512: {
                  if(tag.equals("layout/item_customer_service_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_customer_service_image;
                  }
                  break;
                }
                case -943050373: {
                  // item_abcds has its own case well away from item_abcd; the two sit wherever
                  // their hash values fall in the ascending order, not next to each other by name.
                  if(tag.equals("layout/item_abcds_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_abcds;
                  }
                  break;
                }
                case -935012188: {
                  if(tag.equals("layout/my_factory_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.my_factory_fragment;
                  }
                  break;
                }
                case -929331114: {
                  if(tag.equals("layout/fragment_confirm_order_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_confirm_order;
                  }
                  break;
                }
                case -929146727: {
                  if(tag.equals("layout/item_completed_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_completed_text;
                  }
                  break;
                }
                case -929045433: {
                  if(tag.equals("layout/fragment_job_details_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_job_details;
                  }
                  break;
                }
                case -900068758: {
                  if(tag.equals("layout/fragment_page_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_page;
                  }
                  break;
                }
                case -890128174: {
                  if(tag.equals("layout/fragment_buddy_list_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_buddy_list;
                  }
                  break;
                }
                case -874209267: {
                  if(tag.equals("layout/fragment_recruit_release_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_recruit_release;
                  }
                  break;
                }
                case -863164942: {
                  if(tag.equals("layout/item_sell_completed_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_completed_image;
                  }
                  break;
                }
                case -807467759: {
                  if(tag.equals("layout/fragment_shop_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_shop;
                  }
                  break;
                }
                case -802646715: {
                  if(tag.equals("layout/fragment_goods_received_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_goods_received;
                  }
                  break;
                }
                case -793891236: {
                  if(tag.equals("layout/item_x_z_s_j_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_x_z_s_j;
                  }
                  break;
                }
                case -791049610: {
                  if(tag.equals("layout/fragment_source_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_source;
                  }
                  break;
                }
                case -789913082: {
                  if(tag.equals("layout/myshield_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.myshield_fragment;
                  }
                  break;
                }
                case -748217218: {
                  if(tag.equals("layout/fragment_register_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_register;
                  }
                  break;
                }
                case -728570341: {
                  if(tag.equals("layout/item_chat_send_out_voice_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_send_out_voice;
                  }
                  break;
                }
                case -727810385: {
                  if(tag.equals("layout/fragment_customer_sevice_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_customer_sevice;
                  }
                  break;
                }
                case -687848867: {
                  if(tag.equals("layout/item_sell_goods_received_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_goods_received_image;
                  }
                  break;
                }
                case -657181703: {
                  if(tag.equals("layout/item_album_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_album;
                  }
                  break;
                }
                case -630433169: {
                  if(tag.equals("layout/item_buddy_list_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_buddy_list;
                  }
                  break;
                }
                case -629661930: {
                  if(tag.equals("layout/item_administration_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_administration;
                  }
                  break;
                }
                case -617496510: {
                  if(tag.equals("layout/fragment_submit_order_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_submit_order;
                  }
                  break;
                }
                case -605162482: {
                  if(tag.equals("layout/item_chat_receive_player_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_receive_player;
                  }
                  break;
                }
                case -509698137: {
                  if(tag.equals("layout/item_sell_deliver_goods_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_deliver_goods_text;
                  }
                  break;
                }
                case -505174810: {
                  if(tag.equals("layout/item_chat_send_out_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_send_out_text;
                  }
                  break;
                }
                case -473872397: {
                  if(tag.equals("layout/myattention_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.myattention_fragment;
                  }
                  break;
                }
                case -457304545: {
                  if(tag.equals("layout/fragment_generate_order_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_generate_order;
                  }
                  break;
                }
                case -454624931: {
                  if(tag.equals("layout/fragment_add_address_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_add_address;
                  }
                  break;
                }
                case -449805564: {
                  // fragment_job is matched only by its exact tag; "layout/fragment_job_details_0"
                  // and the other job tags fall into their own cases by hash, so a shared prefix
                  // never leads to a wrong id.
                  if(tag.equals("layout/fragment_job_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_job;
                  }
                  break;
                }
                case -415896760: {
                  if(tag.equals("layout/fragment_choose_friends_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_choose_friends;
                  }
                  break;
                }
                case -378692146: {
                  if(tag.equals("layout/fragment_core_back_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_core_back;
                  }
                  break;
                }
                case -346119229: {
                  if(tag.equals("layout/fragment_deliver_goods_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_deliver_goods;
                  }
                  break;
                }
                case -324620373: {
                  if(tag.equals("layout/item_sell_customer_service_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_customer_service;
                  }
                  break;
                }
                case -287445435: {
                  if(tag.equals("layout/item_if_product_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_if_product;
                  }
                  break;
                }
                case -266913979: {
                  if(tag.equals("layout/fragment_recruit_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_recruit;
                  }
                  break;
                }
                case -237959577: {
                  if(tag.equals("layout/fragment_if_category_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_if_category;
                  }
                  break;
                }
                case -234396755: {
                  if(tag.equals("layout/fragment_chat_interface_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_chat_interface;
                  }
                  break;
                }
                case -191744405: {
                  if(tag.equals("layout/fragment_login_type_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_login_type;
                  }
                  break;
                }
                case -177149780: {
                  if(tag.equals("layout/item_goods_received_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_goods_received_text;
                  }
                  break;
                }
                case -159305714: {
                  if(tag.equals("layout/item_choice_address_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_choice_address;
                  }
                  break;
                }
                case -129633583: {
                  if(tag.equals("layout/fragment_inquiry_details_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_inquiry_details;
                  }
                  break;
                }
                case -121393339: {
                  if(tag.equals("layout/item_wire_rod_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_wire_rod;
                  }
                  break;
                }
                case -94906250: {
                  if(tag.equals("layout/fragment_edit_introduction_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_edit_introduction;
                  }
                  break;
                }
                case -88481486: {
                  if(tag.equals("layout/item_logistics_scope_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_logistics_scope;
                  }
                  break;
                }
                // From here on the labels are non-negative; hashCode values are signed ints, so
                // tags spread across both halves of the int range and the sign carries no meaning.
                case 6309380: {
                  if(tag.equals("layout/item_pending_payment_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_pending_payment_image;
                  }
                  break;
                }
                case 22154319: {
                  if(tag.equals("layout/my_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.my_fragment;
                  }
                  break;
                }
                case 63774156: {
                  // "layout/fragment_consultatio_0" returns here and
                  // "layout/fragment_consultation_0" returns in a case further down; each equals
                  // check accepts only its own literal, keeping the one-letter difference apart.
                  if(tag.equals("layout/fragment_consultatio_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_consultatio;
                  }
                  break;
                }
                case 78547440: {
                  if(tag.equals("layout/friends_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.friends_fragment;
                  }
                  break;
                }
                case 144197574: {
                  if(tag.equals("layout/fragment_trading_area_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_trading_area;
                  }
                  break;
                }
                case 167263287: {
                  if(tag.equals("layout/fragment_release_products_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_release_products;
                  }
                  break;
                }
                case 167417352: {
                  if(tag.equals("layout/news_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.news_fragment;
                  }
                  break;
                }
                case 169222416: {
                  if(tag.equals("layout/item_chat_receive_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_receive_image;
                  }
                  break;
                }
                case 185912677: {
                  if(tag.equals("layout/fragment_pending_payment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_pending_payment;
                  }
                  break;
                }
                case 218536269: {
                  if(tag.equals("layout/fragment_if_products_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_if_products;
                  }
                  break;
                }
                case 296028849: {
                  if(tag.equals("layout/item_completed_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_completed_image;
                  }
                  break;
                }
                case 315621968: {
                  if(tag.equals("layout/fragment_recruits_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_recruits;
                  }
                  break;
                }
                case 395785956: {
                  if(tag.equals("layout/fragment_address_administration_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_address_administration;
                  }
                  break;
                }
                case 414033251: {
                  if(tag.equals("layout/item_sell_deliver_goods_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_deliver_goods_image;
                  }
                  break;
                }
                case 415200218: {
                  if(tag.equals("layout/fragment_sell_agree_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_sell_agree;
                  }
                  break;
                }
                case 484008146: {
                  if(tag.equals("layout/fragment_deliver_goods_order_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_deliver_goods_order;
                  }
                  break;
                }
                case 509443595: {
                  if(tag.equals("layout/fragment_order_core_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_order_core;
                  }
                  break;
                }
                case 554256388: {
                  if(tag.equals("layout/item_chat_send_out_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_chat_send_out_image;
                  }
                  break;
                }
                case 602994211: {
                  if(tag.equals("layout/item_trading_area_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_trading_area;
                  }
                  break;
                }
                case 633636982: {
                  if(tag.equals("layout/fragment_binding_login_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_binding_login;
                  }
                  break;
                }
                case 641221320: {
                  if(tag.equals("layout/item_recruit_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_recruit;
                  }
                  break;
                }
                case 649500824: {
                  if(tag.equals("layout/my_modify_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.my_modify_fragment;
                  }
                  break;
                }
                case 675090334: {
                  // The short tag "layout/w_head_0" is handled like any other; the length of the
                  // tag has no bearing on which case it lands in, only its hash.
                  if(tag.equals("layout/w_head_0")) {
                    return qd.eiboran.com.mqtt.R.layout.w_head;
                  }
                  break;
                }
                case 688731238: {
                  if(tag.equals("layout/item_elevant_onsultation_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_elevant_onsultation;
                  }
                  break;
                }
                case 769817327: {
                  if(tag.equals("layout/fragment_feed_back_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_feed_back;
                  }
                  break;
                }
                case 815823250: {
                  if(tag.equals("layout/fragment_completed_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_completed;
                  }
                  break;
                }
                case 848401401: {
                  if(tag.equals("layout/fragment_administration_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_administration;
                  }
                  break;
                }
                case 881019121: {
                  if(tag.equals("layout/fragment_news_details_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_news_details;
                  }
                  break;
                }
                case 1062183247: {
                  if(tag.equals("layout/shop_edit_adapter_0")) {
                    return qd.eiboran.com.mqtt.R.layout.shop_edit_adapter;
                  }
                  break;
                }
                case 1093290110: {
                  if(tag.equals("layout/fragment_market_dynamics_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_market_dynamics;
                  }
                  break;
                }
                case 1133624524: {
                  if(tag.equals("layout/fragment_job_release_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_job_release;
                  }
                  break;
                }
                case 1144629093: {
                  if(tag.equals("layout/fragment_withdrawals_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_withdrawals;
                  }
                  break;
                }
                case 1187921789: {
                  if(tag.equals("layout/item_adv_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_adv;
                  }
                  break;
                }
                case 1199780529: {
                  if(tag.equals("layout/item_n_x_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_n_x;
                  }
                  break;
                }
                case 1204448106: {
                  // item_san, item_she and item_shi hash to three close but distinct values, so
                  // each still gets its own case; only an identical hash would force two literals
                  // into one case.
                  if(tag.equals("layout/item_san_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_san;
                  }
                  break;
                }
                case 1204647994: {
                  if(tag.equals("layout/item_she_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_she;
                  }
                  break;
                }
                case 1204651838: {
                  // After equals succeeds the method returns at once, so a matching tag never
                  // reaches the break or any later case.
                  if(tag.equals("layout/item_shi_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_shi;
                  }
                  break;
                }
                case 1226332474: {
                  if(tag.equals("layout/fragment_back_password_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_back_password;
                  }
                  break;
                }
                case 1235925902: {
                  if(tag.equals("layout/fragment_inquiry_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_inquiry;
                  }
                  break;
                }
                case 1250648780: {
                  if(tag.equals("layout/item_customer_service_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_customer_service;
                  }
                  break;
                }
                case 1316455059: {
                  if(tag.equals("layout/item_source_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_source;
                  }
                  break;
                }
                case 1318757617: {
                  if(tag.equals("layout/fragment_choice_address_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_choice_address;
                  }
                  break;
                }
                case 1336140982: {
                  if(tag.equals("layout/item_search_friends_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_search_friends;
                  }
                  break;
                }
                case 1358088072: {
                  if(tag.equals("layout/fragment_recruit_details_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_recruit_details;
                  }
                  break;
                }
                case 1388256075: {
                  if(tag.equals("layout/tab_bottom_0")) {
                    return qd.eiboran.com.mqtt.R.layout.tab_bottom;
                  }
                  break;
                }
                case 1393537393: {
                  if(tag.equals("layout/trading_area_adapter_0")) {
                    return qd.eiboran.com.mqtt.R.layout.trading_area_adapter;
                  }
                  break;
                }
                case 1531043148: {
                  if(tag.equals("layout/fragment_job_wanted_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_job_wanted;
                  }
                  break;
                }
                case 1542699229: {
                  if(tag.equals("layout/fragment_if_region_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_if_region;
                  }
                  break;
                }
                case 1550636551: {
                  if(tag.equals("layout/fragment_modify_password_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_modify_password;
                  }
                  break;
                }
                case 1555359462: {
                  if(tag.equals("layout/item_pending_payment_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_pending_payment_text;
                  }
                  break;
                }
                case 1594654682: {
                  if(tag.equals("layout/complaint_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.complaint_fragment;
                  }
                  break;
                }
                case 1606776733: {
                  if(tag.equals("layout/item_logistics_scope_x_q_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_logistics_scope_x_q;
                  }
                  break;
                }
                case 1608010496: {
                  if(tag.equals("layout/fragment_camera_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_camera;
                  }
                  break;
                }
                case 1711813698: {
                  if(tag.equals("layout/my_information_fragment_0")) {
                    return qd.eiboran.com.mqtt.R.layout.my_information_fragment;
                  }
                  break;
                }
                case 1748365686: {
                  if(tag.equals("layout/item_friendss_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_friendss;
                  }
                  break;
                }
                case 1759080661: {
                  // Only the exact tag "layout/fragment_order_0" returns here; the longer order
                  // tags such as fragment_order_core and fragment_order_details have their own
                  // hashes and cases.
                  if(tag.equals("layout/fragment_order_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_order;
                  }
                  break;
                }
                case 1771501908: {
                  if(tag.equals("layout/fragment_about_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_about;
                  }
                  break;
                }
                case 1790738153: {
                  if(tag.equals("layout/item_job_wanted_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_job_wanted;
                  }
                  break;
                }
                case 1791183464: {
                  if(tag.equals("layout/fragment_wire_rod_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_wire_rod;
                  }
                  break;
                }
                case 1800782526: {
                  if(tag.equals("layout/fragment_add_friends_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_add_friends;
                  }
                  break;
                }
                case 1811129547: {
                  if(tag.equals("layout/fragment_customer_order_details_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_customer_order_details;
                  }
                  break;
                }
                case 1831209300: {
                  if(tag.equals("layout/fragment_shop_details_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_shop_details;
                  }
                  break;
                }
                case 1837323521: {
                  if(tag.equals("layout/item_address_administration_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_address_administration;
                  }
                  break;
                }
                case 1850382468: {
                  if(tag.equals("layout/fragment_income_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_income;
                  }
                  break;
                }
                case 1861687848: {
                  if(tag.equals("layout/fragment_details_withdrawals_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_details_withdrawals;
                  }
                  break;
                }
                case 1977014756: {
                  if(tag.equals("layout/fragment_consultation_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_consultation;
                  }
                  break;
                }
                case 2024712396: {
                  if(tag.equals("layout/fragment_binding_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_binding;
                  }
                  break;
                }
                case 2026648599: {
                  if(tag.equals("layout/page_footer_0")) {
                    return qd.eiboran.com.mqtt.R.layout.page_footer;
                  }
                  break;
                }
                case 2045780918: {
                  if(tag.equals("layout/fragment_album_0")) {
                    return qd.eiboran.com.mqtt.R.layout.fragment_album;
                  }
                  break;
                }
                case 2087156589: {
                  if(tag.equals("layout/item_sell_goods_received_text_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_sell_goods_received_text;
                  }
                  break;
                }
                case 2133097726: {
                  if(tag.equals("layout/item_goods_received_image_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_goods_received_image;
                  }
                  break;
                }
                case 2144061201: {
                  // The last and largest label; a tag whose hash is above every label, or falls
                  // between labels, matches no case and goes straight to return 0.
                  if(tag.equals("layout/item_inquiry_0")) {
                    return qd.eiboran.com.mqtt.R.layout.item_inquiry;
                  }
                  break;
                }
    }
    // Reached when the hash matched no label or the equals check failed; 0 is the same no-match
    // result the null check above returns.
    return 0;
  }
  /**
   * Returns the name stored at index id in InnerBrLookup.sKeys, or null when id is outside the
   * table. With the 13 entries listed, 0 gives "_all", 5 gives "Login", 12 gives "news", and 13 or
   * -1 give null.
   */
  String convertBrIdToString(int id) {
    // Both ends are checked so a negative id or one past the end returns null instead of throwing
    // ArrayIndexOutOfBoundsException; the upper bound comes from the array length, so adding
    // entries widens the accepted range with no change here.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Within range the stored string is returned as it stands, with no case change, so "news"
    // comes back lowercase while the others keep their capitals.
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Holder for the id-to-name table. As a static nested class it is initialised by Java on first
     * use, which builds the array the first time convertBrIdToString reads sKeys.
     */
    private static class InnerBrLookup {
    /**
     * Position is meaning here: each name's index is its id, starting with "_all" at 0, so
     * inserting or reordering a name shifts the id of every name after it and convertBrIdToString
     * would then return different strings for ids already in use.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"Chat"
      ,"Consultation"
      ,"Fore"
      ,"Friends"
      ,"Login"
      ,"LogisticsScope"
      ,"MarketDynamics"
      ,"My"
      ,"Register"
      ,"TalentRecruitment"
      ,"TradingArea"
      ,"news"};
  }
}
