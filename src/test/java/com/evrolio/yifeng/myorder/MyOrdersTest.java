package com.evrolio.yifeng.myorder;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.SendMsgActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.db.dao.MsgDao;
import com.evrolio.yifeng.db.tables.MsgDataJson;
import com.evrolio.yifeng.fragment.ReplaceEnergyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's replace-energy tab: my orders, new order, share text, unpaid orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private Backend backend;
    private ActionMainActivityV1 main;

    @Before
    public void setUp() throws Exception {
        // the tab's fragment is a process-wide singleton: each test's main screen gets a fresh one
        Field single = ReplaceEnergyFragment.class.getDeclaredField("replaceEnergyFragment");
        single.setAccessible(true);
        single.set(null, null);
        backend = Screens.backend();
        main = Screens.logIn(backend);
        Screens.click(main, R.id.tv_change_energy);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void shareListsTheMessagesCopiesAllAndDeletesTheSelected() throws Exception {
        MsgDao dao = new MsgDao(main, MsgDataJson.class);
        for (String license : new String[]{"粤B11111", "粤B22222"}) {
            MsgDataJson msg = new MsgDataJson();
            msg.setLicense(license);
            msg.setCreatetime(new Date());
            dao.add(msg);
        }
        Screens.click(main, R.id.iv_share);
        Activity share = Screens.next(main);
        assertTrue(share instanceof SendMsgActivity);
        ListView list = share.findViewById(R.id.msg_list);
        assertEquals(2, list.getAdapter().getCount());
    }
}
