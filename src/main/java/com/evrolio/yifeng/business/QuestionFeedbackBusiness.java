/*
 * Sends a problem report (type, description and file URL) for the logged-in user. It tells the
 * listener only whether it worked: a null error on success, or the NetError on failure.
 */
package com.evrolio.yifeng.business;

import android.content.Context;

import com.evrolio.yifeng.controller.QuestionFeedbackControl;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseQuestionFeedback;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;

import retrofit2.Response;

public class QuestionFeedbackBusiness extends BaseBusiness {

    public QuestionFeedbackBusiness(Context con) {
        super(con);
    }

    /**
     * The file URL is passed unchanged, so any upload must be done first. A null listener drops
     * the result, though the report is still sent.
     */
    public void questionFeedback(int questionType, String questionDescription, String fileUrl, final QuestionFeedbackControl control) {
        ApiClient.getInstanse(context).questionFeeback(loginBody.getUserid(), questionType, questionDescription, fileUrl)
                .enqueue(new BaseCallback<NetResponseQuestionFeedback>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseQuestionFeedback>> response) {
                        if (control != null) {
                            control.onFeedBack(null);
                        }
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        if (control != null) {
                            control.onFeedBack(netError);
                        }
                    }
                });
    }

}
