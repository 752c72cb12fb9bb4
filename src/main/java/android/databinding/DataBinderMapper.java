/*
 * Turns layout resource ids into binding objects attached to an already-inflated view, turns
 * root-view tag strings of the form "layout/<name>_0" back into layout ids, and turns integer
 * property ids into property names. A caller can pass the id returned by getLayoutId straight to
 * getDataBinder, because both use the same R.layout constants. Each binding class's own static
 * bind method does the actual wiring; this class only picks which one to call. The only state is a
 * fixed static table of property names, read by convertBrIdToString and never written in the shown
 * code.
 */
package android.databinding;

import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhAddressListBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhBarCodeBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhCategory2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhConfirmOrderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhFavourableBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhGoodsDetail2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhLocatedAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhNearbyStore2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhOrderDetailBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhOrderFlowBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhOrderListBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhPaySuccessBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhSearchBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhSelectAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhStoreDetailsBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhTestBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhWebBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScBasketBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScIntroduceBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScPromptBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScScanCodeBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScSuccessBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderCouponsBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderInputPwdBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderSelfDeliveryTipBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhMessageBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.FragmentHomeOrder2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.FragmentQhCouponUseRuleBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderCouponBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemCouponBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemFavourableGoodsBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemLocAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemOrderAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemOrderListBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderDetailsOneBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderDetailsThreeBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderDetailsTwoBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderFlowBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemSearchedAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhAddressTitleBarBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhCategoryBottomBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhCategoryTitleBar2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderFooterBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderHeaderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhFavourableTitleBarBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhNearbyStoreTitleBarBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderConfirmPromptBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderDiscountLayoutBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhSearchTitleBarBinding;

import com.bl.kdj.app.R;

/**
 * Package-private, so only code in the android.databinding package can reach it; every method
 * keeps no per-call state, so one instance can serve any number of lookups in any order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  /**
   * Holds no fields, so every instance gives identical answers.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single root view by dispatching on the layout id to that layout's
   * binding class and calling its static bind with the view and the component. Each case returns
   * at once, so no case falls through into the next. The view must be the root inflated from that
   * same layout; nothing here checks that, the id alone decides which class binds it. An id with
   * no case, including 0, which getLayoutId returns for unknown or null tags, leaves the switch
   * and yields null, so callers must handle a null binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants and must all differ, so the R.layout fields used
    // here have to be constant ints; a layout listed twice would not compile. A layout that gains
    // a binding needs a case here and a matching tag case in getLayoutId, or one lookup will
    // succeed and the other return null or 0.
    switch(layoutId) {
      case R.layout.activity_qh_address:
        // The component argument is handed through untouched; any binding adapters it supplies are
        // used by the binding class, not by this mapper.
        return ActivityQhAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_address_list:
        return ActivityQhAddressListBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_bar_code:
        return ActivityQhBarCodeBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_category2:
        return ActivityQhCategory2Binding.bind(view, bindingComponent);
      case R.layout.activity_qh_confirm_order:
        return ActivityQhConfirmOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_favourable:
        return ActivityQhFavourableBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_goods_detail2:
        return ActivityQhGoodsDetail2Binding.bind(view, bindingComponent);
      case R.layout.activity_qh_located_address:
        return ActivityQhLocatedAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_nearby_store2:
        return ActivityQhNearbyStore2Binding.bind(view, bindingComponent);
      case R.layout.activity_qh_order_detail:
        return ActivityQhOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_order_flow:
        return ActivityQhOrderFlowBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_order_list:
        return ActivityQhOrderListBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_pay_success:
        return ActivityQhPaySuccessBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_search:
        return ActivityQhSearchBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_select_address:
        return ActivityQhSelectAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_store_details:
        return ActivityQhStoreDetailsBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_test:
        return ActivityQhTestBinding.bind(view, bindingComponent);
      case R.layout.activity_qh_web:
        return ActivityQhWebBinding.bind(view, bindingComponent);
      case R.layout.activity_sc_basket:
        return ActivityScBasketBinding.bind(view, bindingComponent);
      case R.layout.activity_sc_introduce:
        return ActivityScIntroduceBinding.bind(view, bindingComponent);
      case R.layout.activity_sc_prompt:
        return ActivityScPromptBinding.bind(view, bindingComponent);
      case R.layout.activity_sc_scan_code:
        return ActivityScScanCodeBinding.bind(view, bindingComponent);
      case R.layout.activity_sc_success:
        return ActivityScSuccessBinding.bind(view, bindingComponent);
      case R.layout.dialog_qh_confirm_order_coupons:
        return DialogQhConfirmOrderCouponsBinding.bind(view, bindingComponent);
      case R.layout.dialog_qh_confirm_order_input_pwd:
        return DialogQhConfirmOrderInputPwdBinding.bind(view, bindingComponent);
      case R.layout.dialog_qh_confirm_order_self_delivery_tip:
        return DialogQhConfirmOrderSelfDeliveryTipBinding.bind(view, bindingComponent);
      case R.layout.dialog_qh_message:
        return DialogQhMessageBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_order2:
        // Fragment, dialog, item and title-bar layouts go through the same path as activity
        // layouts; the mapper draws no distinction between what kind of screen owns the view.
        return FragmentHomeOrder2Binding.bind(view, bindingComponent);
      case R.layout.fragment_qh_coupon_use_rule:
        return FragmentQhCouponUseRuleBinding.bind(view, bindingComponent);
      case R.layout.item_confirm_order:
        return ItemConfirmOrderBinding.bind(view, bindingComponent);
      case R.layout.item_confirm_order_coupon:
        return ItemConfirmOrderCouponBinding.bind(view, bindingComponent);
      case R.layout.item_coupon:
        return ItemCouponBinding.bind(view, bindingComponent);
      case R.layout.item_favourable_goods:
        return ItemFavourableGoodsBinding.bind(view, bindingComponent);
      case R.layout.item_loc_address:
        return ItemLocAddressBinding.bind(view, bindingComponent);
      case R.layout.item_order_address:
        return ItemOrderAddressBinding.bind(view, bindingComponent);
      case R.layout.item_order_list:
        return ItemOrderListBinding.bind(view, bindingComponent);
      case R.layout.item_qh_order_details_one:
        return ItemQhOrderDetailsOneBinding.bind(view, bindingComponent);
      case R.layout.item_qh_order_details_three:
        return ItemQhOrderDetailsThreeBinding.bind(view, bindingComponent);
      case R.layout.item_qh_order_details_two:
        return ItemQhOrderDetailsTwoBinding.bind(view, bindingComponent);
      case R.layout.item_qh_order_flow:
        return ItemQhOrderFlowBinding.bind(view, bindingComponent);
      case R.layout.item_searched_address:
        return ItemSearchedAddressBinding.bind(view, bindingComponent);
      case R.layout.qh_address_title_bar:
        return QhAddressTitleBarBinding.bind(view, bindingComponent);
      case R.layout.qh_category_bottom:
        return QhCategoryBottomBinding.bind(view, bindingComponent);
      case R.layout.qh_category_title_bar2:
        return QhCategoryTitleBar2Binding.bind(view, bindingComponent);
      case R.layout.qh_confirm_order_footer:
        return QhConfirmOrderFooterBinding.bind(view, bindingComponent);
      case R.layout.qh_confirm_order_header:
        return QhConfirmOrderHeaderBinding.bind(view, bindingComponent);
      case R.layout.qh_favourable_title_bar:
        return QhFavourableTitleBarBinding.bind(view, bindingComponent);
      case R.layout.qh_nearby_store_title_bar:
        return QhNearbyStoreTitleBarBinding.bind(view, bindingComponent);
      case R.layout.qh_order_confirm_prompt:
        return QhOrderConfirmPromptBinding.bind(view, bindingComponent);
      case R.layout.qh_order_discount_layout:
        return QhOrderDiscountLayoutBinding.bind(view, bindingComponent);
      case R.layout.qh_search_title_bar:
        // Last case; a layout id past this point falls to the null return below.
        return QhSearchTitleBarBinding.bind(view, bindingComponent);
    }
    // Reached for any id not listed above, for example 0 or an id from another module's R class.
    return null;
  }
  /**
   * Overload for layouts whose root is several views; for every input it returns null, so callers
   * using this overload get no binding from this mapper regardless of the layout id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Maps a root-view tag to its layout id in two steps: a switch on the tag's hash narrows the
   * search to at most one candidate, then equals confirms the exact text. For
   * "layout/item_coupon_0" the hash selects the case holding that string, equals succeeds, and
   * R.layout.item_coupon is returned. A null tag returns 0 before hashing, which would otherwise
   * throw.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the "not found" result everywhere in this method; Android resource ids are never 0,
      // so it cannot be confused with a real layout.
      return 0;
    }
    // String.hashCode is defined by the Java language from the characters alone, so each case
    // constant below stays valid across runs and devices; changing a tag's text means its case
    // constant must change with it.
    final int code = tag.hashCode();
    // Case order does not matter because the switch jumps by value; each constant must be unique,
    // as duplicate case labels would not compile.
    switch(code) {
      case -898193545: {
        // Different strings can share a hash, so matching the hash alone is not enough; equals
        // rejects any other tag that happens to land in this case.
        if(tag.equals("layout/activity_qh_address_list_0")) {
          return R.layout.activity_qh_address_list;
        }
        // On a hash match with different text, break leaves the switch and the method returns 0
        // rather than falling into the next case.
        break;
      }
      case 1021304039: {
        // Item layouts use the same "_0" suffix as activity layouts; a tag with another suffix,
        // such as "layout/item_order_list_1", fails every equals check and gets 0.
        if(tag.equals("layout/item_order_list_0")) {
          return R.layout.item_order_list;
        }
        break;
      }
      case -810074741: {
        if(tag.equals("layout/fragment_home_order2_0")) {
          return R.layout.fragment_home_order2;
        }
        break;
      }
      case -1625891892: {
        if(tag.equals("layout/qh_favourable_title_bar_0")) {
          return R.layout.qh_favourable_title_bar;
        }
        break;
      }
      case 740794809: {
        if(tag.equals("layout/activity_sc_prompt_0")) {
          return R.layout.activity_sc_prompt;
        }
        break;
      }
      case 925693640: {
        // The trailing "2" belongs to the layout name, so the tag reads "activity_qh_category2_0"
        // and the match must include both characters.
        if(tag.equals("layout/activity_qh_category2_0")) {
          return R.layout.activity_qh_category2;
        }
        break;
      }
      case 309145836: {
        if(tag.equals("layout/activity_sc_introduce_0")) {
          return R.layout.activity_sc_introduce;
        }
        break;
      }
      case 1530290690: {
        if(tag.equals("layout/qh_nearby_store_title_bar_0")) {
          return R.layout.qh_nearby_store_title_bar;
        }
        break;
      }
      case 1688245440: {
        if(tag.equals("layout/activity_qh_test_0")) {
          return R.layout.activity_qh_test;
        }
        break;
      }
      case 442899714: {
        if(tag.equals("layout/dialog_qh_message_0")) {
          return R.layout.dialog_qh_message;
        }
        break;
      }
      case 306356871: {
        if(tag.equals("layout/activity_qh_bar_code_0")) {
          return R.layout.activity_qh_bar_code;
        }
        break;
      }
      case 111943899: {
        if(tag.equals("layout/activity_qh_located_address_0")) {
          return R.layout.activity_qh_located_address;
        }
        break;
      }
      case -263175840: {
        // Fragment layouts are looked up the same way; only the exact text after "layout/" decides
        // the result.
        if(tag.equals("layout/fragment_qh_coupon_use_rule_0")) {
          return R.layout.fragment_qh_coupon_use_rule;
        }
        break;
      }
      case -716153484: {
        if(tag.equals("layout/item_searched_address_0")) {
          return R.layout.item_searched_address;
        }
        break;
      }
      case -1307978447: {
        if(tag.equals("layout/item_qh_order_flow_0")) {
          return R.layout.item_qh_order_flow;
        }
        break;
      }
      case -393441106: {
        // Long tags cost no more than short ones at the switch itself, since only the one case
        // whose hash matches runs an equals comparison.
        if(tag.equals("layout/dialog_qh_confirm_order_self_delivery_tip_0")) {
          return R.layout.dialog_qh_confirm_order_self_delivery_tip;
        }
        break;
      }
      case 1159895726: {
        if(tag.equals("layout/item_qh_order_details_two_0")) {
          return R.layout.item_qh_order_details_two;
        }
        break;
      }
      case 1155000392: {
        if(tag.equals("layout/item_qh_order_details_one_0")) {
          return R.layout.item_qh_order_details_one;
        }
        break;
      }
      case -511403959: {
        if(tag.equals("layout/qh_search_title_bar_0")) {
          return R.layout.qh_search_title_bar;
        }
        break;
      }
      case -822852600: {
        if(tag.equals("layout/qh_order_confirm_prompt_0")) {
          return R.layout.qh_order_confirm_prompt;
        }
        break;
      }
      case -1588343078: {
        if(tag.equals("layout/qh_category_bottom_0")) {
          return R.layout.qh_category_bottom;
        }
        break;
      }
      case -1570935051: {
        if(tag.equals("layout/qh_category_title_bar2_0")) {
          return R.layout.qh_category_title_bar2;
        }
        break;
      }
      case -1896346772: {
        if(tag.equals("layout/activity_qh_goods_detail2_0")) {
          return R.layout.activity_qh_goods_detail2;
        }
        break;
      }
      case -1131255123: {
        if(tag.equals("layout/activity_qh_order_flow_0")) {
          return R.layout.activity_qh_order_flow;
        }
        break;
      }
      case 815645395: {
        // Each case compares against one string only, so at most one equals call runs per lookup
        // however many layouts are listed.
        if(tag.equals("layout/dialog_qh_confirm_order_input_pwd_0")) {
          return R.layout.dialog_qh_confirm_order_input_pwd;
        }
        break;
      }
      case -800187426: {
        if(tag.equals("layout/item_coupon_0")) {
          return R.layout.item_coupon;
        }
        break;
      }
      case -69430066: {
        if(tag.equals("layout/item_confirm_order_coupon_0")) {
          return R.layout.item_confirm_order_coupon;
        }
        break;
      }
      case 1803746264: {
        if(tag.equals("layout/dialog_qh_confirm_order_coupons_0")) {
          return R.layout.dialog_qh_confirm_order_coupons;
        }
        break;
      }
      case 1738006213: {
        if(tag.equals("layout/qh_order_discount_layout_0")) {
          return R.layout.qh_order_discount_layout;
        }
        break;
      }
      case -1854044032: {
        if(tag.equals("layout/activity_qh_pay_success_0")) {
          return R.layout.activity_qh_pay_success;
        }
        break;
      }
      case -1060698672: {
        if(tag.equals("layout/activity_sc_success_0")) {
          return R.layout.activity_sc_success;
        }
        break;
      }
      case -962134499: {
        if(tag.equals("layout/activity_qh_order_list_0")) {
          return R.layout.activity_qh_order_list;
        }
        break;
      }
      case 1932442172: {
        if(tag.equals("layout/activity_sc_scan_code_0")) {
          return R.layout.activity_sc_scan_code;
        }
        break;
      }
      case 2115332063: {
        if(tag.equals("layout/activity_qh_select_address_0")) {
          return R.layout.activity_qh_select_address;
        }
        break;
      }
      case 1078766906: {
        if(tag.equals("layout/item_favourable_goods_0")) {
          return R.layout.item_favourable_goods;
        }
        break;
      }
      case 128762095: {
        if(tag.equals("layout/qh_address_title_bar_0")) {
          return R.layout.qh_address_title_bar;
        }
        break;
      }
      case 1976315704: {
        if(tag.equals("layout/activity_qh_store_details_0")) {
          return R.layout.activity_qh_store_details;
        }
        break;
      }
      // Negative case constants are ordinary here, since hashCode returns any int value, including
      // negatives.
      case -2073914483: {
        if(tag.equals("layout/item_order_address_0")) {
          return R.layout.item_order_address;
        }
        break;
      }
      case 1951035555: {
        if(tag.equals("layout/activity_qh_confirm_order_0")) {
          return R.layout.activity_qh_confirm_order;
        }
        break;
      }
      case 1836828992: {
        if(tag.equals("layout/item_qh_order_details_three_0")) {
          return R.layout.item_qh_order_details_three;
        }
        break;
      }
      case -774070936: {
        if(tag.equals("layout/activity_qh_web_0")) {
          return R.layout.activity_qh_web;
        }
        break;
      }
      case -1785308024: {
        if(tag.equals("layout/activity_qh_address_0")) {
          return R.layout.activity_qh_address;
        }
        break;
      }
      case -1494472304: {
        if(tag.equals("layout/activity_qh_order_detail_0")) {
          return R.layout.activity_qh_order_detail;
        }
        break;
      }
      case 408462745: {
        if(tag.equals("layout/item_confirm_order_0")) {
          return R.layout.item_confirm_order;
        }
        break;
      }
      case -325903297: {
        if(tag.equals("layout/qh_confirm_order_footer_0")) {
          return R.layout.qh_confirm_order_footer;
        }
        break;
      }
      case -1835936591: {
        if(tag.equals("layout/qh_confirm_order_header_0")) {
          return R.layout.qh_confirm_order_header;
        }
        break;
      }
      case 20935067: {
        if(tag.equals("layout/activity_sc_basket_0")) {
          return R.layout.activity_sc_basket;
        }
        break;
      }
      case 941391126: {
        if(tag.equals("layout/activity_qh_search_0")) {
          return R.layout.activity_qh_search;
        }
        break;
      }
      case -1482871975: {
        if(tag.equals("layout/activity_qh_favourable_0")) {
          return R.layout.activity_qh_favourable;
        }
        break;
      }
      case -1004586177: {
        if(tag.equals("layout/item_loc_address_0")) {
          return R.layout.item_loc_address;
        }
        break;
      }
      case 1601841221: {
        // Last case; a tag whose hash matches none of the constants skips every block and falls to
        // the return below.
        if(tag.equals("layout/activity_qh_nearby_store2_0")) {
          return R.layout.activity_qh_nearby_store2;
        }
        break;
      }
    }
    // Reached for any tag that is not exactly one of the listed strings, including an empty string
    // or a tag without the "layout/" prefix.
    return 0;
  }
  /**
   * Returns the property name for a numeric property id by using the id directly as an index into
   * the name table. Both bounds are checked, so a negative id or one at or past the table length
   * gives null instead of throwing ArrayIndexOutOfBoundsException. With the 55 entries below, id 0
   * gives "_all", id 1 gives "addrInfo", id 54 gives "vm", and id 55 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Nested static holder, so the JVM builds the name table only on first access to sKeys, the
   * first time convertBrIdToString reaches it past its bounds check; being private, only this
   * outer class reads it.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the property id, so order is part of the contract: inserting or
     * removing a name shifts the id of every later entry, and any id used elsewhere would then
     * resolve to the wrong name. After "_all" at index 0 the names are in ascending string order,
     * which is why "saleStockSum" precedes "salesName", uppercase sorting before lowercase.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"addrInfo"
      ,"address"
      ,"allNeedMoney"
      ,"bean"
      ,"btnDelShow"
      ,"btnInfo"
      ,"btnOneShow"
      ,"btnOneTxt"
      ,"btnTwoShow"
      ,"btnTwoTxt"
      ,"cancel"
      ,"cityName"
      ,"confirmOrderVM"
      ,"data"
      ,"distance"
      ,"district"
      ,"districtName"
      ,"goodsDetailVM"
      ,"goodsName"
      ,"goodsNumber"
      ,"goodsPicUrl"
      ,"hasAvailableCoupon"
      ,"hasCancel"
      ,"homeOrderVM"
      ,"imageUrl"
      ,"key"
      ,"limitBuyPersonSum"
      ,"msg"
      ,"name"
      ,"ok"
      ,"orderInfo"
      ,"orderStatus"
      ,"orderStatusDesc"
      ,"orderTime"
      ,"pageSize"
      ,"pic"
      ,"picUrl"
      ,"provinceName"
      ,"qhConfirmOrderVM"
      ,"qhCouponContentData"
      ,"qhGoodsBean"
      ,"receiverMphone"
      ,"receiverName"
      ,"resourceBean"
      ,"salePrice"
      ,"saleStockSum"
      ,"salesName"
      ,"selected"
      ,"sendCost"
      ,"stor"
      ,"storeName"
      ,"storeType"
      ,"title"
      ,"vm"};
  }
}
