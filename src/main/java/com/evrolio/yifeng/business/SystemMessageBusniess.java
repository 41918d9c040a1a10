/*
 * Pulls new system messages from the server and stores them in the local SystemMessage table. The
 * time of the last successful pull is kept in private SharedPreferences. The constructor reads
 * that time, and updateMessage sends it along with the user id and an encrypted user id. When the
 * server returns at least one message, the messages are saved, the current device time is saved as
 * the new last-update time, and a SystemMessageEvent is posted. An empty reply or an error changes
 * nothing.
 */
package com.evrolio.yifeng.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evrolio.yifeng.db.dao.SystemMessageDao;
import com.evrolio.yifeng.db.tables.SystemMessage;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrequest.NetRequestSystemMessage;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseSystemMessage;
import com.evrolio.yifeng.eventbus.SystemMessageEvent;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.DES;

import java.util.List;

import retrofit2.Response;

/**
 * 系统消息实现类
 */
public class SystemMessageBusniess extends BaseBusiness {
    public final static String LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    public final static String SystemMessageFileName = "system_filename";
    /**
     * Loaded once in the constructor; 0 when nothing has been saved yet. Saves made in the
     * callback go only to preferences, not to this field.
     */
    public long lastUpdateTime = 0;

    public SystemMessageBusniess(Context context) {
        super(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(SystemMessageFileName, Context.MODE_PRIVATE);
        lastUpdateTime = sharedPreferences.getLong(LAST_UPDATE_TIME, 0);

    }

    public void updateMessage() {
        // Any exception while building or sending the request, including from encryption, is
        // printed and no request is made.
        try {

            NetRequestSystemMessage netRequestSystemMessage = new NetRequestSystemMessage(
                    DES.encryptDES(loginBody.getUserid(), "YOUR_KEY"), loginBody.getUserid(), lastUpdateTime
            );
            ApiClient.getInstanse(context).upDateSystemMessage(netRequestSystemMessage)
                    .enqueue(new BaseCallback<NetResponseSystemMessage>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseSystemMessage>> response) {
                            List<SystemMessage> data = response.body().getBody().getList();
                            // A null or empty list leaves the stored time unchanged and posts no
                            // event.
                            if (data != null && data.size() > 0) {
                                SystemMessageDao systemMessageDao = new SystemMessageDao(context, SystemMessage.class);
                                for (SystemMessage systemMessage : data) {
                                    systemMessageDao.add(systemMessage);
                                }
                                //储存最后更新时间
                                SharedPreferences sharedPreferences = context.getSharedPreferences(SystemMessageFileName, Context.MODE_PRIVATE);
                                // The saved time is the device clock when the reply is handled,
                                // not a time taken from the messages; commit() writes it
                                // synchronously.
                                sharedPreferences.edit().putLong(LAST_UPDATE_TIME, System.currentTimeMillis()).commit();
                                new SystemMessageEvent().post();

                                Log.d(TAG, "resPonseOk() returned: post");
                            }
                        }

                        @Override
                        protected void responseError(NetError netError) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
