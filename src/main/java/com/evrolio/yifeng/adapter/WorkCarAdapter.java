package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.business.WorkCar;

import java.util.List;

/**
 * My vehicle row: plate and station, a default-car check box and a delete button.
 */
public class WorkCarAdapter extends CommonAdapter<WorkCar> {
    private final WorkCarOperation operation;

    public WorkCarAdapter(Context context, List<WorkCar> list, int layoutId, WorkCarOperation operation) {
        super(context, list, layoutId);
        this.operation = operation;
    }

    @Override
    protected void convert(ViewHolder vh, final WorkCar item, final int position) {
        vh.setText(R.id.tv_name, item.getLicense());
        vh.setText(R.id.tv_station_name, item.getStationname());
        CheckBox cbDefault = (CheckBox) vh.getView(R.id.cb_default);
        // The listener is cleared first so that showing a reused row does not report a change.
        cbDefault.setOnCheckedChangeListener(null);
        // Only isdefault 1 counts as default; any other value leaves the box unchecked.
        cbDefault.setChecked(item.getIsdefault() == 1);
        // position and item are captured at bind time, so the callback reports this row's car.
        cbDefault.setOnCheckedChangeListener((buttonView, isChecked) -> operation.onSetDefaultCar(position, item, isChecked));
        vh.getView(R.id.btn_delete).setOnClickListener(v -> operation.onDelete(position, item));
    }

    public interface WorkCarOperation {
        void onDelete(int position, WorkCar workCar);

        void onSetDefaultCar(int position, WorkCar workCar, boolean isChecked);
    }
}
