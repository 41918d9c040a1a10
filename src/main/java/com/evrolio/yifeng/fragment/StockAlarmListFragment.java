/*
 * Shows the alarm list held by a StockAlarmViewModel that the fragment shares with its activity.
 * It loads no data itself: it only reads the view model's LiveData and writes flags back into it.
 * Those flags are the enter-info flag and selected index on a row tap, the refresh-all flag on
 * pull-to-refresh, and the finish flag on the back button. The call order matters: onCreate
 * fetches the view model and builds the adapter, onCreateView attaches that adapter to a new
 * RecyclerView, and onActivityCreated subscribes to the alarm list.
 */
package com.evrolio.yifeng.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.DataBoundListAdapter;
import com.evrolio.yifeng.databinding.FragmentAlarmslistBinding;
import com.evrolio.yifeng.databinding.LayoutAlarmslistItemBinding;
import com.evrolio.yifeng.entity.business.alarm.Alarm;
import com.evrolio.yifeng.viewmodel.StockAlarmViewModel;

public class StockAlarmListFragment extends Fragment{
    FragmentAlarmslistBinding fragmentAlarmslistBinding;
    StockAlarmViewModel stockAlarmViewModel;
    AlarmsListAdapter alarmsListAdapter;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed here rather than in onCreate so the binding from onCreateView already exists.
        // Each emission ends the pull-to-refresh spinner and replaces the whole list. A return from
        // the back stack runs this again, so the previous observer is removed first.
        stockAlarmViewModel.getStockAlarmsLiveData().removeObservers(this);
        stockAlarmViewModel.getStockAlarmsLiveData().observe(this,alarms ->{
            fragmentAlarmslistBinding.refreshLayout.setRefreshing(false);
            alarmsListAdapter.replace(alarms);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment that asks the same activity for this class
        // gets the same instance and sees the same flags.
        stockAlarmViewModel = ViewModelProviders.of(getActivity()).get(StockAlarmViewModel.class);
        // alarmIndex is the row position stored in bind(). The enter-info flag is set before
        // refreshSelectAlarm receives the index.
        alarmsListAdapter = new AlarmsListAdapter(alarmIndex -> {
            stockAlarmViewModel.getEnterAlarmInfoFragment().setValue(true);
            stockAlarmViewModel.refreshSelectAlarm(alarmIndex);

        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentAlarmslistBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarmslist,container, false);
        fragmentAlarmslistBinding.fragmentBack.setOnClickListener(v ->stockAlarmViewModel.getFinishActivity().setValue(true));
        fragmentAlarmslistBinding.alarmsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentAlarmslistBinding.alarmsListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter was created in onCreate, so when only the view is rebuilt, the same adapter
        // and its current list are reattached to the new RecyclerView.
        fragmentAlarmslistBinding.alarmsListView.setAdapter(alarmsListAdapter);
        fragmentAlarmslistBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner keeps turning until the view model emits a list and the observer
                // calls setRefreshing(false).
                stockAlarmViewModel.getRefreshAll().setValue(true);
            }
        });
        return fragmentAlarmslistBinding.getRoot();
    }
    public class AlarmsListAdapter extends DataBoundListAdapter<Alarm,LayoutAlarmslistItemBinding>{
        ClickAlarmListener clickAlarmListener;
        public AlarmsListAdapter( ClickAlarmListener clickAlarmListener){
            this.clickAlarmListener = clickAlarmListener;
        }
        @Override
        protected LayoutAlarmslistItemBinding createBinding(ViewGroup parent, int viewType) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_alarmslist_item, parent,false);
        }

        @Override
        protected void bind(LayoutAlarmslistItemBinding binding, Alarm item, int position) {
            binding.setAlarm(item);
            // The position is the row's place in the list last passed to replace, so it is
            // meaningful only for that list.
            binding.setIndex(position);
            binding.setAlarmClickListener(clickAlarmListener);
        }
        @Override
        protected boolean areItemsTheSame(Alarm oldItem, Alarm newItem) {
            // No old and new alarm is ever reported as the same item, so a diff built on these
            // callbacks finds no matches and treats every row as new.
            return false;
        }

        @Override
        protected boolean areContentsTheSame(Alarm oldItem, Alarm newItem) {
            return false;
        }
    }
    /**
     * The argument is the row index that the fragment passes on to refreshSelectAlarm.
     */
    public interface ClickAlarmListener{
        void onClickAlarmListener(int stationIndex);
    }
}
