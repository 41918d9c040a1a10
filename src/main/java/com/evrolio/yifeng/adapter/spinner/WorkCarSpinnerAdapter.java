/*
 * Keeps ArrayAdapter's item and drop-down layouts and only swaps their text for the car's plate,
 * so each layout's root must be a TextView.
 */
package com.evrolio.yifeng.adapter.spinner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrolio.yifeng.entity.business.WorkCar;

import java.util.List;

/**
 * Spinner of my vehicles, shown by plate.
 */
public class WorkCarSpinnerAdapter extends ArrayAdapter<WorkCar> {

    public WorkCarSpinnerAdapter(Context context, int resource, int dropDownResource, List<WorkCar> list) {
        super(context, resource, list);
        // resource is used for the closed spinner and dropDownResource for the open list, which is
        // backed by the given list.
        setDropDownViewResource(dropDownResource);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The superclass first writes the item's toString into the view, and it throws if the root
        // is not a TextView; the plate then overwrites that text.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getLicense());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // The open list shows the same plate text as the closed spinner, and a null entry throws
        // here.
        view.setText(getItem(position).getLicense());
        return view;
    }
}
