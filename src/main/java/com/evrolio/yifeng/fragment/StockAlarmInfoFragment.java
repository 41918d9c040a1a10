/*
 * Shows the selected alarm's detail as a two-tab pager: tab 0 is the alarm list and tab 1 is the
 * monitored battery groups. The header is bound to the shared view model's selected alarm. The
 * back button reports to the activity through that same view model.
 */
package com.evrolio.yifeng.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.databinding.FragmentStockAlarmInfoBinding;
import com.evrolio.yifeng.viewmodel.StockAlarmViewModel;

public class StockAlarmInfoFragment extends Fragment {
    FragmentStockAlarmInfoBinding stockAlarmInfoBinding;
    StockAlarmViewModel stockAlarmViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        stockAlarmInfoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock_alarm_info, container, false);
        // The child fragment manager is used because the pages are nested inside this fragment.
        stockAlarmInfoBinding.vpStockAlarmInfoContent.setAdapter(new StockAlarmInfoVPAdapter(getChildFragmentManager()));
        stockAlarmInfoBinding.tlStockAlarmInfoItem.setupWithViewPager(stockAlarmInfoBinding.vpStockAlarmInfoContent);
        // Back only posts false to the view model's finish flag; whatever observes that flag
        // decides what happens next.
        stockAlarmInfoBinding.fragmentBack.setOnClickListener(v -> stockAlarmViewModel.getFinishActivity().setValue(false));
        return stockAlarmInfoBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stockAlarmViewModel = ViewModelProviders.of(getActivity()).get(StockAlarmViewModel.class);
        stockAlarmViewModel.getSelectAlarm().observe(this, alarm -> stockAlarmInfoBinding.setAlarm(alarm));
    }


    public class StockAlarmInfoVPAdapter extends FragmentPagerAdapter {

        public StockAlarmInfoVPAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates a new page for position 0 or 1; any other position returns null, but getCount
         * limits the pager to those two.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = new StockAlarmInfoListFragment();
            }
            if (position == 1) {
                fragment = new StockAlarmInfoBatteryGroupInfoFragment();
            }


            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // Position 0 is titled as the alarm tab and position 1 as the monitored-battery-group
            // tab; any other position falls back to the default title.
            return position == 0 ? "告警" : position == 1 ? "监控电池组" : super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
