/*
 * Shows one pager page per order passed in the launching Intent, under a title indicator; each
 * page is an OrderStates_2 fragment built from that order and the logged-in user's info. On every
 * start it asks OrderBusniess for unpaid orders, passing 1. The result arrives in onGetOrderList,
 * which shows a NoPaidOrderFragment dialog whose callbacks close the page, reload, or post a
 * NoPaidOrderEvent. A refresh event refetches the order list through ApiClient and refills the
 * shared netOrders list in place. The adapter reads that list for the page count, the titles and
 * each fragment's arguments.
 */
package com.evrolio.yifeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.viewpagerindicator.TitlePageIndicator;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.OrderBusniess;
import com.evrolio.yifeng.controller.GetOrderListControler;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseOrderListBody;
import com.evrolio.yifeng.eventbus.BaseEvent;
import com.evrolio.yifeng.eventbus.NoPaidOrderEvent;
import com.evrolio.yifeng.fragment.FragmentIntent;
import com.evrolio.yifeng.fragment.OrderStates_2;
import com.evrolio.yifeng.fragment.dialogfragment.NoPaidOrderFragment;
import com.evrolio.yifeng.imp.ViewClick;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.views.WorkingPopu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 已经接了单则是这个页面
 */
public class DoingWorkActivity extends Base_Activity implements View
        .OnClickListener, FragmentIntent, ViewClick, GetOrderListControler, NoPaidOrderFragment.IHandleNoPaidOrder {

    /**
     * Intent extra key for the orders that become the pages; intArg casts the value straight to
     * ArrayList<NetOrder>, so the sender must put exactly that type.
     */
    public static final String LIST_NETORDER = "listnetorder";
    /**
     * Intent extra key for the index of the page to open first; intArg falls back to 0 when it is
     * absent.
     */
    public static final String SELECT_ITEM = "select_time";

    @InjectView(R.id.title)
    TitlePageIndicator title;
    @InjectView(R.id.more)
    TextView more;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * One list object shared with the adapter and the popup: its size is the page count, and
     * gettododata refills it without replacing it so those holders stay current.
     */
    ArrayList<NetOrder> netOrders;
    WorkListAdapter workListAdapter;
    /**
     * Page index taken from the Intent and updated by popup picks.
     */
    int currentItme = 0;
    NoPaidOrderFragment noPaidOrderFragment;
    OrderBusniess orderBusniess;

    /**
     * Injection must come before initVpData, which uses title and viewpager. intArg must also run
     * first, because the adapter's getCount reads netOrders.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_doingwork);
        ButterKnife.inject(this);
        initView();
        intArg();
        initVpData();
    }

    /**
     * Runs on every start, so coming back to this screen re-queries unpaid orders; that repetition
     * is why onGetOrderList dismisses an earlier dialog.
     */
    @Override protected void onStart() {
        super.onStart();
        setLoadingViewShow(true);
        // Created lazily and shared with onReload.
        if (orderBusniess == null) {
            orderBusniess = new OrderBusniess(this);
        }
        orderBusniess.getNoPayData(1, this);
    }

    private void initView() {
        findViewById(R.id.activity_back).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);
    }

    private void intArg() {
        Intent intent = getIntent();
        netOrders = (ArrayList<NetOrder>) intent.getSerializableExtra(LIST_NETORDER);
        currentItme = intent.getIntExtra(SELECT_ITEM, 0);
    }

    private void initVpData() {
        workListAdapter = new WorkListAdapter(getSupportFragmentManager());
        viewpager.setAdapter(workListAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // The indicator is bound to the pager before setCurrentItem, so the initial selection has
        // a pager to act on.
        title.setViewPager(viewpager);
        title.setCurrentItem(currentItme);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                finish();
                break;
            case R.id.more:
                // The popup receives the same order list plus this activity as its ViewClick, so a
                // picked item comes back through onClick(View, int).
                WorkingPopu workingPopu = new WorkingPopu(this, netOrders, this);
                workingPopu.showAsDropDown(v);
                break;
        }
    }

    @Override public void starteNewFragment(int layoutContent, Fragment fragment) {

    }

    @Override public void startNewACtivity(Intent intent, int requestCode) {
        // Looks up the live fragment for the visible page in the adapter's position map. The
        // activity's result is therefore delivered to that page's fragment rather than to this
        // activity.
        Fragment fragment = (Fragment) workListAdapter.getFragmentMaps().get(viewpager.getCurrentItem());
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override public void showTostError(String errorMsg) {
        showError(errorMsg);
    }

    @Override public void showLoadingDialog(boolean isshow) {
        setLoadingViewShow(isshow);
    }

    /**
     * 选择弹出框选项后的回调
     *
     * @param view
     * @param item
     */
    @Override public void onClick(View view, int item) {
        // item is a page index into netOrders; indicator and pager are both moved so they stay in
        // step.
        currentItme = item;
        title.setCurrentItem(currentItme);
        viewpager.setCurrentItem(currentItme);
    }

    @Override public void finishActivity() {
        finish();
    }

    @Override public void setTitle(String title) {

    }

    /**
     * Outcomes: success with orders shows the dialog in mode 1, success with an empty list shows
     * nothing, and any error shows mode 2.
     */
    @Override public void onGetOrderList(List<NetOrder> netOrderList, int count, int requestCode, NetError netError) {
        setLoadingViewShow(false);
        /**
         * 展示dialog前验证是否存在Dialog
         * 这个是因为进行页面再次加载了数据，方法多次调用，所以需要做这个防止出现Dialog多次展示
         */
        DialogFragment oldDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("noPaidOrderFragment");
        // An earlier dialog found by tag is dismissed first so that repeated loads never stack
        // dialogs.
        if (oldDialog != null) {
            oldDialog.dismiss();
        }

        if (netError == null) {
            //请求成功
            if (!netOrderList.isEmpty()) {
                //存在未支付订单，展示dialog
                noPaidOrderFragment = NoPaidOrderFragment.newInstance(1);
                noPaidOrderFragment.setiHandleNoPaidOrder(this);
                noPaidOrderFragment.show(getSupportFragmentManager(), "noPaidOrderFragment");
            }
        } else {
            //请求失败，展示dialog
            noPaidOrderFragment = NoPaidOrderFragment.newInstance(2);
            noPaidOrderFragment.setiHandleNoPaidOrder(this);
            noPaidOrderFragment.show(getSupportFragmentManager(), "noPaidOrderFragment");
        }
    }

    @Override public void onClose() {
        finish();
    }

    /**
     * The dialog's retry sends the same request as onStart, so the result again lands in
     * onGetOrderList.
     */
    @Override public void onReload() {
        setLoadingViewShow(true);
        if (orderBusniess == null) {
            orderBusniess = new OrderBusniess(this);
        }
        orderBusniess.getNoPayData(1, this);
    }

    @Override public void onToPayOrder() {
        new NoPaidOrderEvent().post();
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        Log.d(TAG, "onEventMainThread() returned: refresh");
        // Only events flagged as refresh trigger a reload of the orders.
        if (baseEvent.isRefresh()) {
            gettododata();
        }

    }

    /**
     * Requests the order list with "4", the logged-in user's id and 1. On success the pager is
     * redrawn: because getItemPosition returns POSITION_NONE, every live page is destroyed and
     * recreated from the new list contents.
     */
    public void gettododata() {
        ApiClient.getInstanse(getContext()).getOrderList("4",
                getNetResponseLoginBody().getUserid(),
                1)
                .enqueue(
                        new BaseCallback<NetResponseOrderListBody>() {
                            @Override protected void resPonseOk(Response<NetResponse<NetResponseOrderListBody>> response) {
                                //对返回数据做显示刷新
                                netOrders.clear();
                                netOrders.addAll(response.body().getBody().getList());
                                title.notifyDataSetChanged();
                                workListAdapter.notifyDataSetChanged();
                                Log.d(TAG, "resPonseOk() returned: refresh" + viewpager.getCurrentItem());
                            }

                            @Override protected void responseError(NetError netError) {
                                if (netError.getErrorType() == NetError.ErrorType.Tost) {

                                }
                            }
                        }
                );
    }

    /**
     * This pager adapter manages its own transaction. Pages are removed when scrolled away, and
     * fragmentMaps maps a position to its live fragment.
     */
    public class WorkListAdapter extends FragmentPagerAdapter {

        List<OrderStates_2> lisFragments = new ArrayList<OrderStates_2>();
        /**
         * Position to the fragment currently added for it; instantiateItem reuses entries and
         * startNewACtivity reads the current one.
         */
        Map<Integer, Fragment> fragmentMaps = new HashMap<>();
        FragmentManager mfragmentManager;
        /**
         * One transaction is opened lazily by instantiateItem or destroyItem and committed once in
         * finishUpdate, so a whole pager update becomes a single commit.
         */
        FragmentTransaction mCurTransaction;

        public WorkListAdapter(FragmentManager fm) {
            super(fm);
            this.mfragmentManager = fm;
        }

        /**
         * Called only from instantiateItem when no fragment exists for the position; the new page
         * gets netOrders[position] under "select_netorder" and the user info under
         * "select_userinfo".
         */
        @Override public Fragment getItem(int position) {
            Log.d(TAG, "getItem() returned: " + position);
            OrderStates_2 fragment = new OrderStates_2();
            // Every fragment created is appended here and dropped again in destroyItem.
            lisFragments.add(fragment);
            Bundle bundle = new Bundle();
            bundle.putSerializable("select_netorder", netOrders.get(position));
            bundle.putSerializable("select_userinfo", getNetResponseLoginBody());
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * A known fragment is reattached. Otherwise a new one is added to the container, tagged
         * with its position as text (page 2 gets tag "2"), and recorded in fragmentMaps.
         */
        @Override public Object instantiateItem(ViewGroup container, int position) {
            if (mCurTransaction == null) {
                mCurTransaction = mfragmentManager.beginTransaction();
            }
            Fragment fragment = fragmentMaps.get(position);
            if (fragment != null) {
                mCurTransaction.attach(fragment);
            } else {
                Log.d(TAG, "instantiateItem() returned: " + position + "new");
                fragment = getItem(position);
                mCurTransaction.add(container.getId(), fragment, position + "");
                fragmentMaps.put(position, fragment);

            }
            return fragment;
        }

        /**
         * Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all live
         * pages, so they pick up the refreshed orders.
         */
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * commitAllowingStateLoss avoids an exception if state was already saved.
         * executePendingTransactions then applies the commit immediately, so the added fragments
         * exist before the pager carries on.
         */
        @Override public void finishUpdate(ViewGroup container) {
            Log.d(TAG, "finishUpdate() returned: ");
            if (mCurTransaction != null) {
                mCurTransaction.commitAllowingStateLoss();
                mCurTransaction = null;
                mfragmentManager.executePendingTransactions();
            }
        }

        public List<OrderStates_2> getLisFragments() {
            return lisFragments;
        }

        /**
         * The fragment is taken out of the pending transaction and both adapter collections.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            if (mCurTransaction == null) {
                mCurTransaction = mfragmentManager.beginTransaction();
            }
            mCurTransaction.remove((Fragment) object);
            lisFragments.remove(object);
            // The fragment leaves the FragmentManager, and this position will get a new fragment
            // next time.
            fragmentMaps.remove(position);
        }

        /**
         * One page per order, so the pager follows the current size of the shared list.
         */
        @Override public int getCount() {
            return netOrders.size();
        }

        /**
         * Returning null means the pager keeps no adapter state to restore after recreation.
         */
        @Override public Parcelable saveState() {
            return null;
        }

        public Map<Integer, Fragment> getFragmentMaps() {
            return fragmentMaps;
        }

        /**
         * The indicator labels each page with its order's getHphm value.
         */
        @Override public CharSequence getPageTitle(int position) {
            return netOrders.get(position).getHphm();
        }
    }

}
