/*
 * Shows a single button that opens a ReplaceButteryPressDialog under the tag "progress".
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.view.View;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.views.dialog.ReplaceButteryPressDialog;

public class TestActivity  extends Base_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_test);
        initEvent();
    }

    void initEvent(){
        findViewByid(R.id.bt_show_progress_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates and shows a new dialog under the same tag.
                new ReplaceButteryPressDialog().show(getSupportFragmentManager(),"progress");
            }
        });
    }
}
