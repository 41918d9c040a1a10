/*
 * Side menu that shows the logged-in user's phone and the last character of the username above a
 * seven-entry list, with the unread message count on the first entry. The user info arrives as a
 * serialized argument set by newInstance and read in initArg. The list is built in initData and
 * rebuilt on a SystemMessageEvent or a refreshItemView call. List positions map to screens by
 * index in onItemClick, and the exit view clears two stored values before opening login.
 */
package com.evrolio.yifeng.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.adapter.LeftMenuAdapter;
import com.evrolio.yifeng.db.dao.SystemMessageDao;
import com.evrolio.yifeng.db.tables.SystemMessage;
import com.evrolio.yifeng.entity.business.LeftMenuItem;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.eventbus.SystemMessageEvent;
import com.evrolio.yifeng.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    /**
     * Argument key shared by newInstance and initArg.
     */
    private static final String USER_INFO = "com.evrolio.yifeng.fragment.user_info";
    private NetResponseLoginBody netResponseLoginBody;
    private final String TAG = LeftMenuFragment.class.getSimpleName();

    @InjectView(R.id.tv_user_last_name)
    TextView tvUserLastName;
    @InjectView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @InjectView(R.id.lv_left_menu)
    ListView lvLeftMenu;

    @InjectView(R.id.tv_exit)
    TextView tvExit;

    private List<LeftMenuItem> mMenuItems;
    private LeftMenuAdapter mAdapter;

    public static LeftMenuFragment newInstance(NetResponseLoginBody netResponseLoginBody) {
        LeftMenuFragment fragment = new LeftMenuFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable(USER_INFO, netResponseLoginBody);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left_menu, container, false);
        Log.d(TAG, "onCreateView() returned: " + view);
        // Fills the annotated fields before initData; the injected views are cleared again in
        // onDestroyView.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SystemMessageEvent event) {
        super.onEventMainThread(event);

        Log.d(TAG, "onEventMainThread() returned: 接收到消息");

        if (mAdapter != null) {
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                    mAdapter.notifyDataSetChanged();
                }
            }, 200);

        }
    }

    /**
     * Reuses the same list object because mAdapter holds it; clearing and refilling then notifying
     * is what updates the menu. The order of adds must match the cases in onItemClick.
     */
    private void initData() {
        if (mMenuItems == null)
            mMenuItems = new ArrayList<>();
        else
            mMenuItems.clear();
        SystemMessageDao smDao = new SystemMessageDao(getActivity(), SystemMessage.class);
        // Only this entry carries a count, read fresh from SystemMessageDao each rebuild.
        mMenuItems.add(new LeftMenuItem(R.drawable.aboutus_icon, "我的消息", smDao.getNotReadCount()));
        mMenuItems.add(new LeftMenuItem(R.drawable.friends_icon, "我的伙伴"));
        mMenuItems.add(new LeftMenuItem(R.drawable.mycar_icon, "我的车辆"));
        mMenuItems.add(new LeftMenuItem(R.drawable.myachieve_icon, "我的业绩"));
        mMenuItems.add(new LeftMenuItem(R.mipmap.ic_alarm, "能源车报警器"));
        mMenuItems.add(new LeftMenuItem(R.mipmap.ic_alarm, "仓储报警器"));
        mMenuItems.add(new LeftMenuItem(R.drawable.aboutus_icon, "关于我们"));
    }

    @Override
    public void initView() {
        tvUserPhone.setText(netResponseLoginBody.getPhone());
        String username = netResponseLoginBody.getUsername();
        // Shows only the last character, e.g. "abc" gives "c"; this needs a non-empty username.
        tvUserLastName.setText(String.valueOf(username.charAt(username.length() - 1)));
        mAdapter = new LeftMenuAdapter(getContext(), mMenuItems, R.layout.item_left_menu);
        lvLeftMenu.setAdapter(mAdapter);
        lvLeftMenu.setOnItemClickListener(this);
    }

    @Override
    public void initArg() {

        // Must run before initView, which reads the phone and username from this object.
        netResponseLoginBody = (NetResponseLoginBody) getArguments().getSerializable(USER_INFO);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_exit, R.id.tv_user_last_name})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_exit:

                // Overwrites the stored user info and car-to-work info before opening login.
                SpUtils.savedata(getContext(), "userinfo", "");
                SpUtils.savedata(getContext(), "start_car_to_work_info", "");
                new ActivityIntent().startLoginActivityV1(getContext());

                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the add order in initData, for example position 0 is the message entry
        // with the unread count.
        switch (position) {
            case 0:
                new ActivityIntent().startSystemMessageActivity(getContext());
                break;
            case 1:
                new ActivityIntent().startPartnerListActivity(getContext());
                break;
            case 2:
                new ActivityIntent().startWorkCarListActivity(getContext());
                break;
            case 3:
                new ActivityIntent().startMyAchievementActivity(getContext());
                break;
            case 4:
                new ActivityIntent().startAlarmActivity(getContext());
                break;
            case 5:
                ActivityIntent.startStockAlarmActivity(getContext());
                break;
            case 6:
                new ActivityIntent().startAboutUsActivity(getContext());
                break;
        }
    }

    /**
     * Requires initView to have run, since it uses mAdapter directly.
     */
    public void refreshItemView() {
        initData();
        mAdapter.notifyDataSetChanged();
    }
}
