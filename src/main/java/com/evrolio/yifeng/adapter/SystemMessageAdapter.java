/*
 * Reads every system message from the local database through SystemMessageDao and shows them in a
 * SimpleListViewActivity. A refresh replaces the rows with the result of queryAll, then asks the
 * activity to redraw and to end its refresh; load-more only ends the footer. A tap on an unread
 * message first saves it as read and posts a SystemMessageEvent, then opens the detail screen.
 */
package com.evrolio.yifeng.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.activity.ActivityIntent;
import com.evrolio.yifeng.activity.SimpleListViewActivity;
import com.evrolio.yifeng.activity.SystemMessageDetailActivity;
import com.evrolio.yifeng.db.dao.SystemMessageDao;
import com.evrolio.yifeng.db.tables.SystemMessage;
import com.evrolio.yifeng.eventbus.SystemMessageEvent;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The stored system messages, newest first, with an unread mark; a tap marks one read and opens
 * it.
 */
public class SystemMessageAdapter extends SimpleListViewAdapter<SystemMessage> {
    /**
     * Built once per adapter and used both to load the list and to save the read flag.
     */
    private final SystemMessageDao systemMessageDao;
    /**
     * Shared by every row bind. createtime is taken as milliseconds since the epoch and shown as
     * year-month-day and 24-hour hour:minute in the device's time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public SystemMessageAdapter(SimpleListViewActivity activity, int layoutId) {
        super(activity, layoutId);
        systemMessageDao = new SystemMessageDao(activity, SystemMessage.class);
    }

    @Override
    protected void convert(ViewHolder vh, SystemMessage item, int position) {
        vh.setText(R.id.tv_title, item.getTitle());
        vh.setText(R.id.tv_content, item.getContent());
        vh.setText(R.id.tv_time, dateFormat.format(new Date(item.getCreatetime())));
        // The unread dot shows only when isread is 0; any other value hides it.
        vh.getView(R.id.iv_count).setVisibility(item.getIsread() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onrefressh() {
        // On a database error the old rows stay, and the screen is still told to redraw and finish
        // refreshing.
        try {
            List<SystemMessage> messages = systemMessageDao.queryAll();
            // Clearing and refilling keeps the same list object that CommonAdapter holds, so the
            // adapter sees the new rows.
            mList.clear();
            mList.addAll(messages);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The new rows are drawn first, and only then does the refresh state end.
        activity.notifyDataSetChange();
        activity.finishRefrash();
    }

    /**
     * Every stored message is shown at once, so there is nothing more to load.
     */
    @Override
    public void loadMore(int page) {
        activity.finishLoadMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be the index into mList; any header row in the list view would shift it.
        SystemMessage message = mList.get(position);
        if (message.getIsread() == 0) {
            message.setIsread(1);
            // A failed update is only logged. The message still counts as read in memory, and the
            // event is still posted.
            try {
                systemMessageDao.update(message);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Posted only when a message changes from unread to read; a second tap on the same
            // message posts nothing.
            new SystemMessageEvent().post();
        }
        // The message object itself goes to the detail screen under the key SYSTEM_MESSAGE.
        new ActivityIntent().putObj(SystemMessageDetailActivity.SYSTEM_MESSAGE, message)
                .startSystemMessageActivityDetail(activity, null);
    }
}
