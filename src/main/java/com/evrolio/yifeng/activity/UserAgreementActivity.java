/*
 * Shows the usage agreement as HTML text with an agree button. Agreeing saves "IS_FIRST_USE" as
 * the string "true" through SpUtils, returns RESULT_OK and closes the screen. Leaving any other
 * way keeps the default canceled result for the caller.
 */
package com.evrolio.yifeng.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.databinding.ActivityUserAgreementBinding;
import com.evrolio.yifeng.utils.SpUtils;

public class UserAgreementActivity extends Base_Activity {
    ActivityUserAgreementBinding activityUserAgreementBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityUserAgreementBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);

        activityUserAgreementBinding.agree.setOnClickListener(v -> {
            // Stored as the string "true", not a boolean, so readers must compare strings.
            SpUtils.savedata(this, "IS_FIRST_USE", "true");
            setResult(RESULT_OK);
            finish();
        });

        // fromHtml turns the b heading and the br tags into bold text and line breaks.
        activityUserAgreementBinding.textAgreement.setText(Html.fromHtml("<b>使用APP前，请认真阅读以下协议：</b><br />" +
                "1.必须经由人力资源核实，蓝湾调度中心进行注册申请；<br />" +
                "2.在上班权限范围内正确使用APP操作流程，对需换电车辆进行正确的流程操作，认领-开门-换电-配组-检车仪表电量-完成APP-检查车辆；<br />" +
                "3.正确填写收出车记录需要上报的一切信息；<br />" +
                "4.在值班长分配下前往换电站点认领工单；<br />" +
                "5.工单认领必须配合外出携带电池组数，对异常完成工单及时报备调度中心并正确填写理由；<br />" +
                "6.严禁私下认领工单不换电；占有其他人员可换电资源；违者按公司管理管理条例处罚；<br />" +
                "7.严禁私下使用APP盗开车辆；违者追究法律责任；并承担一切可能的后果；<br />" +
                "8.严禁使用APP做换电、挪车之外的一切事项；违者按公司管理管理条例处罚；<br />" +
                "9.严禁填写虚假数据，误导后台采集数据的准确性；违者按公司管理管理条例处罚；<br />" +
                "10.离职及时告知调度中心或直属领导，终止一切权限；<br />" +
                "阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，请立即停止使用此程序。</html></string>"));
    }

}
