/*
 * Shows a screen of three barcode images and a back icon; onCreate sets the layout and binds the
 * views, and the back icon closes the screen.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;

public class BarCodeActivity extends Base_Activity {

    @InjectView(R.id.iv_bar_code1)
    ImageView ivBarCode1;
    @InjectView(R.id.iv_bar_code2)
    ImageView ivBarCode2;
    @InjectView(R.id.iv_bar_code3)
    ImageView ivBarCode3;
    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        ButterKnife.inject(this);
    }

    /**
     * Called through the injector's click listener on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
