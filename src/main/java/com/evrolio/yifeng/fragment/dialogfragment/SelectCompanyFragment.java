/*
 * Dialog that lists companies by name as single choices, with the already selected one checked.
 * Tapping a company posts an UpdateCompanyOnAccountEvent carrying that Company and closes the
 * dialog. newInstance must be used, because onCreateDialog reads the list from the arguments it
 * sets.
 */
package com.evrolio.yifeng.fragment.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.evrolio.yifeng.entity.business.Company;
import com.evrolio.yifeng.eventbus.UpdateCompanyOnAccountEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the company an order is put on account for; the choice is posted as an
 * UpdateCompanyOnAccountEvent.
 */
public class SelectCompanyFragment extends DialogFragment {
    private static final String COMPANY_LIST = "company_list";

    public static SelectCompanyFragment newInstance(List<Company> list) {
        Bundle bundle = new Bundle();
        // Copies the input into an ArrayList so it can go into the Bundle, and turns null into an
        // empty list so onCreateDialog always finds a list.
        bundle.putSerializable(COMPANY_LIST, list == null ? new ArrayList<Company>() : new ArrayList<>(list));
        SelectCompanyFragment fragment = new SelectCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Company> list = (List<Company>) getArguments().getSerializable(COMPANY_LIST);
        String[] names = new String[list.size()];
        // -1 means no item is preselected. If several companies are marked selected, the last one
        // wins.
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getCompanyname();
            if (list.get(i).isSelected()) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择挂账公司")
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // which is the tapped index; it matches the list order because names were
                    // built from the list in the same order.
                    new UpdateCompanyOnAccountEvent().setmData(list.get(which)).post();
                    dismiss();
                })
                .create();
    }
}
