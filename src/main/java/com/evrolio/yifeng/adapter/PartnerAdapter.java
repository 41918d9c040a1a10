/*
 * Lists partners with name, phone and station, a default toggle and a delete button. Both controls
 * send a request through PartnerBusiness.partnerManager instead of editing the list; on success
 * the ManagerListener is told so its owner can reload the data, and on failure the error text is
 * shown as a toast. setDeleteListener must be called before any request succeeds, since the
 * callback uses the listener without a null check.
 */
package com.evrolio.yifeng.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.business.PartnerBusiness;
import com.evrolio.yifeng.controller.ManagerPartnerControl;
import com.evrolio.yifeng.entity.business.Partner;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.ToastUtils;

import java.util.List;

public class PartnerAdapter extends CommonAdapter<Partner> {

    private List<Partner> list;

    private PartnerBusiness business;

    private ManagerListener listener;

    public PartnerAdapter(Context context, List<Partner> list, int layoutId){
        super(context, list, layoutId);
        business = new PartnerBusiness(context);
        this.list = list;
    }

    @Override
    protected void convert(ViewHolder vh, final Partner item, int position) {
        vh.setText(R.id.tv_name, item.getName());
        vh.setText(R.id.tv_phone, item.getPhone());
        vh.setText(R.id.tv_station_name, item.getStationname());

        final TextView tv_Default = (TextView) vh.getView(R.id.tv__default_partner);
        // isdefault 1 shows the checked box; any other value shows the unchecked one.
        if (item.getIsdefault() == 1) {
            changeDrawable(tv_Default, R.drawable.ic_checkbox);
        } else {
            changeDrawable(tv_Default, R.drawable.ic_checkbox_default);
        }

        tv_Default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles: a default partner is sent with isDefault 0, any other with isDefault 1,
                // and isDelete stays 0 for both.
                if (item.getIsdefault() == 1) {
                    managerPartner(item.getPartnerid(), 0, 0);
                } else {
                    managerPartner(item.getPartnerid(), 1, 0);
                }
            }
        });

        Button btn_delete = (Button) vh.getView(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends isDefault 0 together with isDelete 1.
                managerPartner(item.getPartnerid(), 0, 1);
            }
        });
    }

    private void changeDrawable(TextView tv, int drawableId) {
        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置默认或删除合作伙伴
     * @param partnerId
     * @param isDefault
     * @param isDelete
     */
    private void managerPartner(int partnerId, int isDefault, int isDelete){
        business.partnerManager(partnerId, isDefault, isDelete, new ManagerPartnerControl() {
            @Override
            public void onManagerPartner(NetError netError) {
                // A null NetError means the request succeeded.
                if (netError == null ) {
                    listener.onManagerSuccess();
                } else {
                    ToastUtils.makeText(mContext, netError.getErrorInfo());
                }
            }
        });
    }

    public void setDeleteListener(ManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Called after a default change or a delete succeeds.
     */
    public interface ManagerListener {

        void onManagerSuccess();
    }
}
