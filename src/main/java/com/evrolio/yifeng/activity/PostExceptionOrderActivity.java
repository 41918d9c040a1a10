/*
 * Reads the work, user and vehicle ids from the intent extras into fields when the screen is
 * created.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.view.View;

/**
 * 上报异常业务界面
 */

public class PostExceptionOrderActivity extends Base_Activity implements View.OnClickListener{

    public static final String WORK_ID = "work_id" ;
    public static final String USER_ID = "userid" ;
    public static final String VEHICLE_ID = "vehicleid" ;

    private String workId ;
    private String userId ;
    private String vehicle_id ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArg();
    }

    /**
     * Without extras all three fields stay null, and getString likewise yields null for any key
     * that is absent.
     */
    private void initArg(){
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            userId = bundle.getString(USER_ID);
            workId = bundle.getString(WORK_ID);
            vehicle_id = bundle.getString(VEHICLE_ID);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
