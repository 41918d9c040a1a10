/*
 * Dialog listing Bluetooth entries in a ListView. The constructor sets the layout, injects views
 * with ButterKnife and binds an adapter over the list. It then calls search(), which appends fixed
 * names and refreshes the adapter.
 */
package com.evrolio.yifeng.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.BluetoothAdapter;
import com.evrolio.yifeng.entity.Bluetooth;

import java.util.ArrayList;
import java.util.List;

public class SearchBluetoothDialog extends Dialog {
    @InjectView(R.id.lv_bluetooth)
    ListView lvBluetooth;
    @InjectView(R.id.btn_search)
    Button btnSearch;
    private Context mContext;
    /**
     * Passed to the adapter in the constructor, and filled later by search().
     */
    private List<Bluetooth> list = new ArrayList<>();
    private BluetoothAdapter adapter;

    public SearchBluetoothDialog(Context context) {
        super(context, R.style.dialogThem);
        mContext = context;
        setContentView(R.layout.dialog_nearby_bluetooth);
        // Must follow setContentView, because the injected ids are looked up in that layout.
        ButterKnife.inject(this);
        adapter = new BluetoothAdapter(mContext, list, R.layout.item_nearby_bluetooth);
        lvBluetooth.setAdapter(adapter);
        // Runs after setAdapter, so the notify call in search() reaches a bound adapter.
        search();

    }

    @OnClick(R.id.btn_search)
    public void onClick() {

    }

    private void search() {
        list.add(new Bluetooth("XIAOMI"));
        list.add(new Bluetooth("三星"));
        list.add(new Bluetooth("XIAOMI"));
        list.add(new Bluetooth("三星"));
        list.add(new Bluetooth("XIAOMI"));
        list.add(new Bluetooth("三星"));
        list.add(new Bluetooth("XIAOMI"));
        list.add(new Bluetooth("三星"));
        list.add(new Bluetooth("三星"));
        list.add(new Bluetooth("XIAOMI"));
        list.add(new Bluetooth("三星"));
        list.add(new Bluetooth("三星"));
        list.add(new Bluetooth("XIAOMI"));
        list.add(new Bluetooth("三星"));
        // Tells the adapter the list changed, after fourteen entries have been added.
        adapter.notifyDataSetChanged();
    }


}
