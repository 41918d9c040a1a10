/*
 * Empty screen that runs the Base_Activity setup and sets no content view of its own.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;

public class InerStationActivity extends Base_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
