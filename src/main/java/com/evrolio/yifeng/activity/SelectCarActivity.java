/*
 * Lets the user pick a vehicle from the local database. Each text change queries CarDao.search
 * with the current text, and an empty key is queried once at start. The same carList that the
 * adapter shows is cleared and refilled each time. A tap returns that row as extra "car" with
 * RESULT_OK.
 */
package com.evrolio.yifeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.CarAdapter;
import com.evrolio.yifeng.db.dao.CarDao;
import com.evrolio.yifeng.db.tables.Car;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the synced vehicles by a part of its plate; returns it as extra "car".
 */
public class SelectCarActivity extends Base_Activity implements AdapterView.OnItemClickListener {
    CarDao carDao;
    /**
     * Shared with CarAdapter; search changes its contents and never replaces the object itself.
     */
    List<Car> carList = new ArrayList<>();
    CarAdapter carAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_select_list);
        carDao = new CarDao(this, Car.class);
        carAdapter = new CarAdapter(this, carList, R.layout.item_car);
        ListView listView = findViewByid(R.id.listView);
        listView.setAdapter(carAdapter);
        listView.setOnItemClickListener(this);
        findViewByid(R.id.iv_back).setOnClickListener(v -> finish());
        EditText etSearch = findViewByid(R.id.et_search);
        etSearch.setHint("请输入车牌号");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a database query on the main thread after every edit.
                search(s.toString());
            }
        });
        // The first query runs with an empty key, so the list is filled before any typing.
        search("");
    }

    private void search(String key) {
        List<Car> result = carDao.search(key);
        carList.clear();
        // A null result leaves the list empty.
        if (result != null) {
            carList.addAll(result);
        }
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight onto carList because the list has no header; the caller
        // matches the result by REQUEST_SELECT_CAR.
        setResult(RESULT_OK, new Intent().putExtra("car", carList.get(position)));
        finish();
    }
}
