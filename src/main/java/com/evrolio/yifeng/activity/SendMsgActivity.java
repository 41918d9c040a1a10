/*
 * Shows stored share messages from MsgDao in a checkable list. The user can mark the checked ones
 * as deleted, or copy them all to the clipboard. A checkbox writes its state straight onto the
 * MsgDataJson item through setSelect, and the delete action reads that flag. Both actions set
 * setDelite(true), persist each item with msgDao.update, and then call initdata, which reloads the
 * list and builds a new adapter.
 */
package com.evrolio.yifeng.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.db.dao.MsgDao;
import com.evrolio.yifeng.db.tables.MsgDataJson;
import com.evrolio.yifeng.utils.DateUtil;

import java.sql.SQLException;
import java.util.List;

public class SendMsgActivity extends Base_Activity implements View.OnClickListener {

    public static final String MSG_DATA = "msgData";
    private final String TAG = "SendMsgActivity";
    TextView activityTitle;
    ListView msgListView;
    Msg_ListAdatapter msg_listAdatapter;
    MsgDao msgDao;
    List<MsgDataJson> msgDataJsons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_sendmsg);
        // The order matters: initdata sets its adapter on msgListView and queries msgDao, so both
        // must exist first.
        intView();
        initDao();
        initdata();
    }


    private void intView() {
        activityTitle = (TextView) findViewByid(R.id.activity_title);
        activityTitle.setText("分享话术");
        msgListView = (ListView) findViewByid(R.id.msg_list);
        findViewById(R.id.activity_back).setOnClickListener(this);
        findViewById(R.id.delete_select).setOnClickListener(this);
        findViewById(R.id.copy_all).setOnClickListener(this);
    }

    private void initDao() {
        msgDao = new MsgDao(this, MsgDataJson.class);
    }

    /**
     * If the query throws, the error is only printed and msgDataJsons keeps its old value. On the
     * first load that value is null, which the click handlers check for.
     */
    private void initdata() {
        try {
            msgDataJsons = msgDao.getallMsge();
            Log.d(TAG, "initdata() returned: " + msgDataJsons.toString());
            msg_listAdatapter = new Msg_ListAdatapter(this, msgDataJsons);
            msgListView.setAdapter(msg_listAdatapter);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                finish();
                break;
            case R.id.delete_select:
                // With nothing loaded, the click does nothing and no message is shown.
                if (msgDataJsons == null || msgDataJsons.size() == 0) {
                    return;
                }
                // Only checked items are flagged. A failed update is printed and the loop goes on,
                // and the success message is shown either way.
                for (MsgDataJson msgdatajson : msgDataJsons) {
                    if (msgdatajson.isSelect()) {
                        msgdatajson.setDelite(true);
                        try {
                            msgDao.update(msgdatajson);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
                showError("删除成功");
                // Reloading builds a new adapter from a fresh query instead of changing the
                // current list.
                initdata();
                break;
            case R.id.copy_all:
                if (msgDataJsons == null || msgDataJsons.size() == 0) {
                    return;
                }
                ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Both the clip label and its text are the list's toString, so the copied content
                // depends on MsgDataJson.toString.
                clip.setPrimaryClip(new ClipData(msgDataJsons.toString(), new String[]{"text/plain"}, new ClipData.Item(msgDataJsons.toString())));
                // After copying, every loaded item is flagged, not only the checked ones.
                for (MsgDataJson msgdatajson : msgDataJsons) {
                    msgdatajson.setDelite(true);
                    try {
                        msgDao.update(msgdatajson);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                showError("复制完成，请及时发送信息验证");
                initdata();
                break;
        }
    }


    /**
     * Caches one row's views in the row's tag, so a recycled row skips the findViewById lookups.
     */
    public static class MsgHolder {
        public TextView station;
        public TextView carNo;
        public TextView time;
        public CheckBox select;
    }

    public static class Msg_ListAdatapter extends BaseAdapter {


        List<MsgDataJson> listdata;
        Context context;

        public Msg_ListAdatapter(Context context, List<MsgDataJson> listdata) {
            super();
            // A null list is rejected here, so an adapter always starts with a list.
            if (listdata == null) {
                throw new NullPointerException("数据不能为空");
            }
            this.listdata = listdata;
            this.context = context;
        }


        @Override
        public int getCount() {
            return listdata == null ? 0 : listdata.size();
        }

        @Override
        public Object getItem(int position) {
            return listdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids are not stable across reloads.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MsgHolder msgHolde;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_sendmsg_litst_item, null);
                msgHolde = new MsgHolder();
                msgHolde.select = (CheckBox) convertView.findViewById(R.id.isselect);
                msgHolde.station = (TextView) convertView.findViewById(R.id.station_name);
                msgHolde.carNo = (TextView) convertView.findViewById(R.id.car_license);
                msgHolde.time = (TextView) convertView.findViewById(R.id._time);
                convertView.setTag(msgHolde);
            } else {
                msgHolde = (MsgHolder) convertView.getTag();
            }
            final MsgDataJson msgDataJson = listdata.get(position);
            // a recycled row still carries the listener of its previous item
            msgHolde.select.setOnCheckedChangeListener(null);
            msgHolde.select.setChecked(msgDataJson.isSelect());
            // Writing the state onto the item keeps the selection through scrolling, and it is
            // what the delete action reads.
            msgHolde.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    msgDataJson.setSelect(isChecked);
                }
            });
            msgHolde.station.setText(msgDataJson.getStationName());
            msgHolde.carNo.setText(msgDataJson.getLicense());
            // createtime is formatted as a date only, for example "2020-01-31", with no time of
            // day.
            msgHolde.time.setText(DateUtil.getDateTime(msgDataJson.getCreatetime(), "yyyy-MM-dd"));
            return convertView;
        }

    }
}
