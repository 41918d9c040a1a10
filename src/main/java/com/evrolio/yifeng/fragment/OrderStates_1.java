/*
 * Shows a claimed battery-swap work order and lets the user either give it up or start executing
 * it. The arguments carry a NetOrder and a NetResponseLoginBody under ORDER_ENTITY and UserInfo;
 * initArg reads them, initView looks up the text views and buttons, and each onResume fills the
 * texts and rebuilds the cancel dialog. Cancelling goes through that dialog's callback to the
 * cancelWrok request. Executing calls execuworker and, on success, opens OrderStates_2 with the
 * returned order. Both requests show a loading dialog and hide it in either callback.
 */
package com.evrolio.yifeng.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.entity.netentity.NetOrder;
import com.evrolio.yifeng.entity.netentity.NetResponsBody;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseExecuBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.views.CancelOrderDialog;

import retrofit2.Response;

public class OrderStates_1 extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys under which the caller stores the order and the login body; they must match
     * what is put into the fragment's Bundle.
     */
    public static final String ORDER_ENTITY = "netorder";
    public static final String UserInfo = "userinfo";
    private final String TAG = "OrderStates_1";
    private View contentView;
    CancelOrderDialog cancelOrderDialog;
    TextView orderState;
    TextView orderCarInfo;
    TextView orderEnergy;
    TextView orderLocation;
    TextView orderPersion;
    private NetOrder netOrder;
    private String orderId;
    NetResponseLoginBody mLoginBody;

    @Override
    public void initArg() {
        Bundle bundle = getArguments();
        // Requires getArguments() to be non-null. Either value can be missing, and only a missing
        // order is checked.
        netOrder = (NetOrder) bundle.getSerializable(ORDER_ENTITY);
        mLoginBody = (NetResponseLoginBody) bundle.getSerializable(UserInfo);
        // When no order was passed, fragemtn_state_dataError is set to false, which makes initdata
        // skip filling the text views.
        if (netOrder != null)
            orderId = netOrder.getId();
        else
            fragemtn_state_dataError = false;
    }

    /**
     * Runs on every onResume and depends on the views found by initView; it replaces the cancel
     * dialog each time.
     */
    private void initdata() {
        fragmentIntent.setTitle("换电认领");
        if (fragemtn_state_dataError) {
            orderState.setText(NetOrder.converGDZT(netOrder.getGdzt()));
            orderCarInfo.setText(netOrder.getHphm());
            // The value is multiplied by 100 and "%" is appended, so a fractional level such as
            // 0.5 shows as 50.0 followed by the sign.
            orderEnergy.setText(netOrder.getHdqdl() * 100 + "%");
            orderLocation.setText(netOrder.getCaraddress());
            orderPersion.setText(netOrder.getRlrxm());
        }
        cancelOrderDialog = new CancelOrderDialog(getContext());
        cancelOrderDialog.setOnMenueClick(new CancelOrderDialog.OnMenueClick() {
            @Override
            public void onClickCancel(String message) {
                cancelOrderDialog.dismiss();
                cancelOrder(message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        contentView = inflater.inflate(R.layout.order_state_1, null);
        return contentView;
    }

    @Override
    public void initView() {
        orderState = (TextView) findViewByid(R.id.tv_orderdetaile_state);
        orderCarInfo = (TextView) findViewByid(R.id.tv_orderdetaile_carinfo);
        orderEnergy = (TextView) findViewByid(R.id.tv_orderdetaile_energy);
        orderLocation = (TextView) findViewByid(R.id.tv_orderdetaile_location);
        orderPersion = (TextView) findViewByid(R.id.order_workpersion_list);

        findViewByid(R.id.bt_cancel).setOnClickListener(this);
        findViewByid(R.id.bt_doit).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initdata();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                // This only asks for confirmation; the request is sent from the dialog's
                // onClickCancel callback.
                cancelOrderDialog.showDialog("是否放弃当前工单");
                break;
            case R.id.bt_doit:
                // Uses the order's id directly, so it requires that an order was passed in the
                // arguments.
                getOrder(netOrder.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Both callbacks hide the loading dialog before doing anything else.
     */
    private void cancelOrder(String message) {
        fragmentIntent.showLoadingDialog(true);
        ApiClient.getInstanse(getContext())
                .cancelWrok(mLoginBody.getUserid(), netOrder.getId())
                .enqueue(new BaseCallback<NetResponsBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponsBody>> response) {
                        fragmentIntent.showLoadingDialog(false);
                        Toast.makeText(getContext(), "取消成功,该订单可以被其他人认领", Toast.LENGTH_SHORT).show();
                        // After a successful cancel, the host activity is closed through
                        // fragmentIntent.
                        fragmentIntent.finishActivity();
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        fragmentIntent.showLoadingDialog(false);
                        // Only Tost-type errors show their text; any other error type just hides
                        // the loading dialog.
                        if (netError.getErrorType() == NetError.ErrorType.Tost) {
                            Toast.makeText(getContext(), netError.getErrorInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 执行工单
     */
    private void getOrder(String gid) {
        fragmentIntent.showLoadingDialog(true);
        // Sends the session key, user id and order id, and the response body carries the updated
        // order.
        ApiClient.getInstanse(getContext()).execuworker(
                    mLoginBody.getSessionkey(),
                    mLoginBody.getUserid(),
                    gid).enqueue(new BaseCallback<NetResponseExecuBody>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseExecuBody>> response) {
                            fragmentIntent.showLoadingDialog(false);
                            NetResponseExecuBody responseExecuBody = response.body().getBody();
                            // Passes the order from the execution response, not the original
                            // argument, to OrderStates_2 together with the same login body.
                            FragmentManager.getInstance()
                                    .setFragmentIntent(fragmentIntent)
                                    .putSerializable("select_netorder", responseExecuBody.getOrder())
                                    .putSerializable("select_userinfo", mLoginBody)
                                    .startNewFragment(0, new OrderStates_2())
                            ;
                        }

                        @Override
                        protected void responseError(NetError netError) {
                            fragmentIntent.showLoadingDialog(false);
                            if (netError.getErrorType() == NetError.ErrorType.Tost) {
                                Toast.makeText(getContext(), netError.getErrorInfo(), Toast.LENGTH_SHORT).show();
                            } else if (netError.getErrorType() == NetError.ErrorType.besness) {
                                fragmentIntent.showTostError("工作失败，请确认车牌");
                                if (netError.getErrorCode().equals("7006")) {

                                }
                            }
                        }
                    });
    }
}
