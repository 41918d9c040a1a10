/*
 * Lets the user pick a storage repository from the local database. Every text change runs
 * RepositoryDao.fuzzySearch with the current text, and an empty key is searched once at start.
 * Each search clears and refills storageList, the same list the adapter displays. A tap therefore
 * returns exactly the row that was shown, as extra "storage" with RESULT_OK.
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
import com.evrolio.yifeng.adapter.AddressAdapter;
import com.evrolio.yifeng.db.dao.RepositoryDao;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the synced storage repositories by a part of its name or address; returns it as extra "storage".
 */
public class SelectAddressActivity extends Base_Activity implements AdapterView.OnItemClickListener {
    RepositoryDao repositoryDao;
    /**
     * The adapter holds this very list, so search refills it in place rather than replacing it; a
     * new list object would not be seen by the adapter.
     */
    List<Res_REPOSITORY> storageList = new ArrayList<>();
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_select_list);
        repositoryDao = new RepositoryDao(this, Res_REPOSITORY.class);
        addressAdapter = new AddressAdapter(this, storageList, R.layout.item_address);
        ListView listView = findViewByid(R.id.listView);
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(this);
        findViewByid(R.id.iv_back).setOnClickListener(v -> finish());
        EditText etSearch = findViewByid(R.id.et_search);
        etSearch.setHint("请输入仓库名称或地址");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query runs on the main thread at every keystroke, since fuzzySearch returns
                // its list directly.
                search(s.toString());
            }
        });
        // Fills the list before the user types anything.
        search("");
    }

    private void search(String key) {
        List<Res_REPOSITORY> result = repositoryDao.fuzzySearch(key);
        storageList.clear();
        // A null result is shown as no matches.
        if (result != null) {
            storageList.addAll(result);
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so position indexes storageList directly; the caller reads the
        // result under REQUEST_SELECT_ADDRESS.
        setResult(RESULT_OK, new Intent().putExtra("storage", storageList.get(position)));
        finish();
    }
}
