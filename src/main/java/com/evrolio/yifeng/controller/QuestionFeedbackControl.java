/*
 * Feedback callback that reports only a NetError, with no response body.
 */
package com.evrolio.yifeng.controller;

import com.evrolio.yifeng.net.NetError;

public interface QuestionFeedbackControl {
    void onFeedBack(NetError error);
}
