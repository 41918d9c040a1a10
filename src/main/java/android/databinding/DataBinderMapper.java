/*
 * Maps Android layout resource ids to binding objects, layout tag strings to those ids, and
 * integer binding-variable ids back to their names. A caller can turn a view tag into a layout id
 * with getLayoutId, then pass that id and the view to getDataBinder, which calls the static bind
 * method of the matching binding class. convertBrIdToString is a separate lookup into a fixed name
 * array held by a nested class. No method here keeps or changes state between calls.
 */
package android.databinding;

import android.view.View;

import com.evrolio.yifeng.databinding.ActivityOrderDetailBinding;
import com.evrolio.yifeng.databinding.ActivityPayInfoBinding;
import com.evrolio.yifeng.databinding.ActivityStockalarmBinding;
import com.evrolio.yifeng.databinding.ActivityUserAgreementBinding;
import com.evrolio.yifeng.databinding.DialogAlarmUpBatteryBinding;
import com.evrolio.yifeng.databinding.DialogDeleteAllBatteryGroupBinding;
import com.evrolio.yifeng.databinding.DialogDeleteBatteryGroupBinding;
import com.evrolio.yifeng.databinding.DialogDoFinishOrderBinding;
import com.evrolio.yifeng.databinding.DialogReplaceBatteryPressBinding;
import com.evrolio.yifeng.databinding.DialogScanBatteryNotOneGroupBinding;
import com.evrolio.yifeng.databinding.FragmentAlarmslistBinding;
import com.evrolio.yifeng.databinding.FragmentCarRealTimeInfoBinding;
import com.evrolio.yifeng.databinding.FragmentChangeOrderCastInfoBinding;
import com.evrolio.yifeng.databinding.FragmentOrderDetailBinding;
import com.evrolio.yifeng.databinding.FragmentPayCostInfoBinding;
import com.evrolio.yifeng.databinding.FragmentPayOrderInfoBinding;
import com.evrolio.yifeng.databinding.FragmentRecylerviewListBinding;
import com.evrolio.yifeng.databinding.FragmentStockAlarmInfoBatteryGroupInfoBinding;
import com.evrolio.yifeng.databinding.FragmentStockAlarmInfoBinding;
import com.evrolio.yifeng.databinding.LayoutAlarmItemBinding;
import com.evrolio.yifeng.databinding.LayoutAlarmslistItemBinding;
import com.evrolio.yifeng.databinding.LayoutStockAlarmInfoBatteryGroupInfoItemBinding;
import com.evrolio.yifeng.databinding.ViewHorizontalTextViewBinding;

/**
 * Package-private, so only code in android.databinding can reach these lookups. Every branch picks
 * its result from constants, so one instance gives the same answers as any other.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by layout id and binds the given view with the optional component. An
   * id not listed below, including the 0 that getLayoutId returns for an unknown tag, falls
   * through to a null result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case returns at once, so the braces only scope the branch. A new layout needs a case
    // here and a matching tag case in getLayoutId, or the two lookups disagree.
    switch(layoutId) {
                  // The result's concrete type follows the id, for example
                  // ActivityOrderDetailBinding for activity_order_detail. Callers that need the
                  // specific type must cast.
                  case com.evrolio.yifeng.R.layout.activity_order_detail: {
          return ActivityOrderDetailBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.activity_pay_info: {
          return ActivityPayInfoBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.activity_stockalarm: {
          return ActivityStockalarmBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.activity_user_agreement: {
          return ActivityUserAgreementBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.dialog_alarm_up_battery: {
          return DialogAlarmUpBatteryBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.dialog_delete_all_battery_group: {
          return DialogDeleteAllBatteryGroupBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.dialog_delete_battery_group: {
          return DialogDeleteBatteryGroupBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.dialog_do_finish_order: {
          return DialogDoFinishOrderBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.dialog_replace_battery_press: {
          return DialogReplaceBatteryPressBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.dialog_scan_battery_not_one_group: {
          return DialogScanBatteryNotOneGroupBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_alarmslist: {
          return FragmentAlarmslistBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_car_real_time_info: {
          return FragmentCarRealTimeInfoBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_change_order_cast_info: {
          return FragmentChangeOrderCastInfoBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_order_detail: {
          return FragmentOrderDetailBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_pay_cost_info: {
          return FragmentPayCostInfoBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_pay_order_info: {
          return FragmentPayOrderInfoBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_recylerview_list: {
          return FragmentRecylerviewListBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_stock_alarm_info: {
          return FragmentStockAlarmInfoBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.fragment_stock_alarm_info_battery_group_info: {
          return FragmentStockAlarmInfoBatteryGroupInfoBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.layout_alarm_item: {
          return LayoutAlarmItemBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.layout_alarmslist_item: {
          return LayoutAlarmslistItemBinding.bind(view, bindingComponent);
        }
                  case com.evrolio.yifeng.R.layout.layout_stock_alarm_info_battery_group_info_item: {
          return LayoutStockAlarmInfoBatteryGroupInfoItemBinding.bind(view, bindingComponent);
        }
                  // Last listed layout. The switch has no default, so ids missing from this list
                  // reach the null return below.
                  case com.evrolio.yifeng.R.layout.view_horizontal_text_view: {
          return ViewHorizontalTextViewBinding.bind(view, bindingComponent);
        }
          }
    // Null means the id is not one of the layouts above; callers must check for it rather than
    // assume a binding.
    return null;
  }
  /**
   * The overload for a layout bound from several root views returns null for every id. None of the
   * layouts in this class are mapped through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Converts a view tag into a layout resource id. It returns 0 for a null tag or for any tag not
   * listed. The case labels are String.hashCode values of the expected tags, so a tag is hashed
   * once and then confirmed with equals.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw on null. 0 is the same not-found value
    // used at the end.
    if (tag == null) {
      return 0;
    }
    // hashCode gives the same value for the same characters on every run, which is why fixed case
    // labels can match it. Different strings can share a hash, so the equals checks below are
    // still required.
    final int code = tag.hashCode();
    switch(code) {
      // A tag that lands on this hash but is not this exact string hits break and ends with 0. It
      // is not tried against the other cases.
      case -2131655933: {
        // The exact tag must include the "layout/" prefix and the "_0" suffix.
        // "fragment_recylerview_list" alone, or the same name with "_1", hashes to a different
        // value or fails equals, and so returns 0.
        if(tag.equals("layout/fragment_recylerview_list_0")) {
          return com.evrolio.yifeng.R.layout.fragment_recylerview_list;
        }
        // Without this break a hash collision would fall into the next case. It would then compare
        // against the wrong tag and could return the wrong layout id.
        break;
      }
      case -1970422935: {
        if(tag.equals("layout/dialog_scan_battery_not_one_group_0")) {
          return com.evrolio.yifeng.R.layout.dialog_scan_battery_not_one_group;
        }
        break;
      }
      case -1923207495: {
        if(tag.equals("layout/layout_stock_alarm_info_battery_group_info_item_0")) {
          return com.evrolio.yifeng.R.layout.layout_stock_alarm_info_battery_group_info_item;
        }
        break;
      }
      case -1590519543: {
        if(tag.equals("layout/fragment_change_order_cast_info_0")) {
          return com.evrolio.yifeng.R.layout.fragment_change_order_cast_info;
        }
        break;
      }
      case -1318921542: {
        if(tag.equals("layout/dialog_alarm_up_battery_0")) {
          return com.evrolio.yifeng.R.layout.dialog_alarm_up_battery;
        }
        break;
      }
      case -1273327083: {
        if(tag.equals("layout/dialog_do_finish_order_0")) {
          return com.evrolio.yifeng.R.layout.dialog_do_finish_order;
        }
        break;
      }
      case -1267268516: {
        if(tag.equals("layout/dialog_delete_battery_group_0")) {
          return com.evrolio.yifeng.R.layout.dialog_delete_battery_group;
        }
        break;
      }
      case -1073841947: {
        if(tag.equals("layout/fragment_car_real_time_info_0")) {
          return com.evrolio.yifeng.R.layout.fragment_car_real_time_info;
        }
        break;
      }
      case -743489599: {
        if(tag.equals("layout/fragment_stock_alarm_info_battery_group_info_0")) {
          return com.evrolio.yifeng.R.layout.fragment_stock_alarm_info_battery_group_info;
        }
        break;
      }
      case -565441024: {
        if(tag.equals("layout/fragment_stock_alarm_info_0")) {
          return com.evrolio.yifeng.R.layout.fragment_stock_alarm_info;
        }
        break;
      }
      case -560135102: {
        if(tag.equals("layout/layout_alarm_item_0")) {
          return com.evrolio.yifeng.R.layout.layout_alarm_item;
        }
        break;
      }
      case -89665982: {
        if(tag.equals("layout/view_horizontal_text_view_0")) {
          return com.evrolio.yifeng.R.layout.view_horizontal_text_view;
        }
        break;
      }
      case 159780859: {
        if(tag.equals("layout/fragment_alarmslist_0")) {
          return com.evrolio.yifeng.R.layout.fragment_alarmslist;
        }
        break;
      }
      case 435704069: {
        if(tag.equals("layout/dialog_replace_battery_press_0")) {
          return com.evrolio.yifeng.R.layout.dialog_replace_battery_press;
        }
        break;
      }
      case 577126738: {
        if(tag.equals("layout/activity_user_agreement_0")) {
          return com.evrolio.yifeng.R.layout.activity_user_agreement;
        }
        break;
      }
      case 866728115: {
        if(tag.equals("layout/layout_alarmslist_item_0")) {
          return com.evrolio.yifeng.R.layout.layout_alarmslist_item;
        }
        break;
      }
      case 986809335: {
        if(tag.equals("layout/activity_stockalarm_0")) {
          return com.evrolio.yifeng.R.layout.activity_stockalarm;
        }
        break;
      }
      case 1343057872: {
        if(tag.equals("layout/fragment_pay_cost_info_0")) {
          return com.evrolio.yifeng.R.layout.fragment_pay_cost_info;
        }
        break;
      }
      case 1460653949: {
        if(tag.equals("layout/fragment_order_detail_0")) {
          return com.evrolio.yifeng.R.layout.fragment_order_detail;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return com.evrolio.yifeng.R.layout.activity_order_detail;
        }
        break;
      }
      case 1677472446: {
        if(tag.equals("layout/dialog_delete_all_battery_group_0")) {
          return com.evrolio.yifeng.R.layout.dialog_delete_all_battery_group;
        }
        break;
      }
      case 1760489617: {
        if(tag.equals("layout/fragment_pay_order_info_0")) {
          return com.evrolio.yifeng.R.layout.fragment_pay_order_info;
        }
        break;
      }
      case 1774980385: {
        if(tag.equals("layout/activity_pay_info_0")) {
          return com.evrolio.yifeng.R.layout.activity_pay_info;
        }
        // A tag added to this switch needs its label computed with String.hashCode on the full tag
        // text. A wrong label means the equals check is never reached for that tag.
        break;
      }
    }
    // Shared not-found value for unmatched hashes and for collisions whose equals check failed.
    // Passing it to getDataBinder yields null.
    return 0;
  }
  /**
   * Turns a numeric binding-variable id into its name by using the id as an index into
   * InnerBrLookup.sKeys. For example, 0 gives "_all" and 2 gives "alarmClickListener".
   */
  String convertBrIdToString(int id) {
    // The array holds 33 names, so valid ids run from 0 to 32. An id of -1 or 33 returns null here
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The returned string is the array element itself. The array is static and not final, so any
    // change to it changes later results for every caller.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeping the table in a nested class means it is only built the first time convertBrIdToString
   * reads it. Lookups on layouts never load it.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id, so inserting or reordering names shifts every later id's name. New names
     * must line up with the numeric ids callers pass in.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"alarm"
      ,"alarmClickListener"
      ,"alarmInfo"
      ,"batteryService"
      ,"bmsIds"
      ,"carControl"
      ,"carControlListener"
      ,"carRealTimeInfo"
      ,"cost"
      ,"dialog"
      ,"dialogMenueClick"
      ,"downVoltage"
      ,"fragment"
      ,"groupCount"
      ,"groupNO"
      ,"iCancelControl"
      ,"index"
      ,"itemClick"
      ,"keyStr"
      ,"netOrder"
      ,"onClickBatteryControl"
      ,"onlineInfo"
      ,"order"
      ,"orderBusiness"
      ,"orderCost"
      ,"orderDetailActivity"
      ,"payInfoActivity"
      ,"requestCode"
      ,"string"
      ,"supplyElectric"
      ,"upVoltage"
      ,"valueStr"};
  }
}
