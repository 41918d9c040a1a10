/*
 * Builds a stock record: the user picks a warehouse or a vehicle as the repository, enters battery
 * group codes in rows by typing or scanning, and submits them. The repository choice and scan
 * results come back through onActivityResult. It sets repositoryid and repositorytype, or the text
 * of the row that had focus. On create, the codes are joined with commas and confirmed in a
 * StockOrderDialog. They are then sent with the logged-in user, which initArgs reads from shared
 * preferences, and the fixed business type 2.
 */
package com.evrolio.yifeng.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.AddBatteryAdapter;
import com.evrolio.yifeng.db.tables.Car;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;
import com.evrolio.yifeng.entity.business.BatteryNo;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseCreateRecord;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.service.zxingscan.ZxingScanService;
import com.evrolio.yifeng.utils.SpUtils;
import com.evrolio.yifeng.views.StockOrderDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CreateStockActivity extends Base_Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Repository type codes sent in createRecord, chosen in onActivityResult by which picker
     * answered.
     */
    private static final int RESPOSITORY_TYPE_STORAGE = 1;
    private static final int RESPOSITORY_TYPE_CAR = 2;
    /**
     * Request code for the scan screen, matched in onActivityResult.
     */
    private static final int REQUEST_SCAN = 400;
    /**
     * Also used as the key cleared in ZxingScanService's preferences before each scan, and as the
     * tag handed to the scan screen.
     */
    private final String TAG = CreateStockActivity.class.getSimpleName();
    private ListView no_lv;
    /**
     * The same list instance backs batteryAdapter. Rows are added to it, and the adapter is then
     * notified.
     */
    private List<BatteryNo> list_battery = null;
    private RadioGroup group;
    private RadioButton radio_car, radio_storage;
    private TextView tv_repositoryi;
    private TextView btn_create_order;
    private TextView btn_add;
    private ImageView btn_scanned;
    private AddBatteryAdapter batteryAdapter;
    /**
     * The view that had focus when the scan started. The first scanned code is written into it if
     * it is an EditText.
     */
    private View focuView;
    private ImageView create_stock_back;
    private Context mContext;

    private Res_REPOSITORY storage = null;
    private Car car = null;
    /**
     * Stays null, and repositorytype stays 0, until a warehouse or vehicle pick returns with
     * RESULT_OK.
     */
    private String repositoryid = null;
    private int repositorytype;
    /**
     * Business type passed to createRecord; it is never reassigned in this class.
     */
    private int businesstype = 2;
    /**
     * Logged-in user parsed from the "userinfo" preference. Its id and name go into the create
     * request.
     */
    NetResponseLoginBody mNetResponseLoginBody=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_stock);
        mContext = this;
        // Listeners are attached before list_battery exists. No click can run before onCreate
        // returns on the main thread.
        initView();
        initArgs();
        list_battery = new ArrayList<>();
        batteryAdapter = new AddBatteryAdapter(mContext, list_battery, R.layout.layout_create_order_no_item);
        no_lv.setAdapter(batteryAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    void initView() {
        btn_add = (TextView) findViewByid(R.id.btn_add);
        no_lv = (ListView) findViewByid(R.id.no_lv);
        tv_repositoryi = (TextView) findViewByid(R.id.tv_repositoryi);
        group = (RadioGroup) findViewByid(R.id.group);
        btn_scanned = (ImageView) findViewByid(R.id.btn_scanned);
        radio_car = (RadioButton) findViewByid(R.id.radio_car);
        radio_storage = (RadioButton) findViewByid(R.id.radio_storage);
        create_stock_back = (ImageView) findViewByid(R.id.create_stock_back);
        btn_create_order = (TextView) findViewByid(R.id.btn_create_order);
        btn_add.setOnClickListener(this);
        btn_scanned.setOnClickListener(this);
        radio_car.setOnClickListener(this);
        radio_storage.setOnClickListener(this);
        create_stock_back.setOnClickListener(this);
        btn_create_order.setOnClickListener(this);
    }



    /**
     * Gson returns null for a null or empty JSON string, which would leave mNetResponseLoginBody
     * null.
     */
    void initArgs() {
        String sp_str = SpUtils.getdata(this, "userinfo");
        Gson gson = new Gson();
        mNetResponseLoginBody = gson.fromJson(sp_str, NetResponseLoginBody.class);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_add:
                BatteryNo batteryNo = new BatteryNo();
                list_battery.add(batteryNo);
                batteryAdapter.notifyDataSetChanged();
                // Scrolls to the newly added last row so it is visible.
                no_lv.smoothScrollToPosition(no_lv.getCount() - 1);
                no_lv.setSelection(no_lv.getBottom());
                break;
            case R.id.btn_scanned:
                focuView = getCurrentFocus();
                // The scan needs a row and a focused view, which receives the scanned code.
                if (list_battery.size() < 1) {
                    Toast.makeText(this, "请添加一项再进行扫码", Toast.LENGTH_SHORT).show();
                } else if (focuView == null) {
                    Toast.makeText(this, "请选择一项再进行扫码", Toast.LENGTH_SHORT).show();
                } else {
                    // a new scan each time
                    ZxingScanService.getSp(this).edit().remove(TAG).commit();
                    // The codes come back in onActivityResult under REQUEST_SCAN.
                    ActivityIntent.startScanActivity(this, REQUEST_SCAN, TAG, ScanActivity.ScanType.GROUP);
                }
                break;
            case R.id.radio_car:  //车辆
                // The radio buttons act as triggers: a click opens a picker, and the choice
                // returns through onActivityResult.
                new ActivityIntent().startSelectCarActivity(this);
                break;
            case R.id.radio_storage:  //仓库
                new ActivityIntent().startSelectAddressActivity(this);
                break;
            case R.id.create_stock_back:
                finish();
                break;
            case R.id.btn_create_order:
                // Takes focus away from the row being edited before the codes are read.
                no_lv.requestFocus();
                if (list_battery.size() < 1) {
                    Toast.makeText(mContext, "请添加电池组编码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins the codes with commas in row order; for example, rows A1, B2, C3 give
                // "A1,B2,C3".
                String groupno = list_battery.get(0).getBattery_no();
                for (int i = 1; i < list_battery.size(); i++) {
                    groupno += "," + list_battery.get(i).getBattery_no();
                }
                // The anonymous dialog callback needs a final copy of the joined string.
                final String no = groupno;
                // The dialog shows the repository label, the row count and the joined codes.
                final StockOrderDialog dialog = new StockOrderDialog(mContext, tv_repositoryi.getText().toString(), list_battery.size(), groupno);
                dialog.setOnDialogClick(new StockOrderDialog.OnDialogClick() {
                    @Override
                    public void onOk() {
                        dialog.dismiss();
                        //向服务器发送请求
                        ApiClient.getInstanse(getContext()).createRecord(mNetResponseLoginBody.getUserid(),
                                mNetResponseLoginBody.getUsername(),
                                repositoryid,
                                repositorytype,
                                no,
                                businesstype).enqueue(new BaseCallback<NetResponseCreateRecord>() {
                            // On success, shows a toast and closes the screen.
                            @Override
                            protected void resPonseOk(Response<NetResponse<NetResponseCreateRecord>> response) {
                                Toast.makeText(CreateStockActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            // Only errors of type Tost show a message; other error types pass
                            // silently and keep the screen open.
                            @Override
                            protected void responseError(NetError error) {
                                if (error.getErrorType() == NetError.ErrorType.Tost) {
                                    Toast.makeText(CreateStockActivity.this, error.getErrorInfo(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK, so a cancelled picker or scan leaves the earlier state
        // unchanged.
        if (requestCode == ActivityIntent.REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {
            storage = (Res_REPOSITORY) data.getExtras().getSerializable("storage");
            repositoryid = storage.getId();
            repositorytype = RESPOSITORY_TYPE_STORAGE;
            tv_repositoryi.setText(storage.getName());
        } else if (requestCode == ActivityIntent.REQUEST_SELECT_CAR && resultCode == RESULT_OK) {
            car = (Car) data.getExtras().getSerializable("car");
            // The car id is turned into a string so it can be stored in repositoryid.
            repositoryid = car.getId() + "";
            tv_repositoryi.setText(car.getLicense());
            repositorytype = RESPOSITORY_TYPE_CAR;
        } else if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            List<String> codes = data.getStringArrayListExtra("data");
            // Uses only the first scanned code, and only when the view focused at scan time is a
            // text field.
            if (codes != null && !codes.isEmpty() && focuView instanceof EditText) {
                ((EditText) focuView).setText(codes.get(0));
            }
        }
    }
}
