/*
 * Feedback request body carrying a numeric question type, a description and the picture URLs
 * joined into one string. The constructor sets all five fields and does not check any of them.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrequest;

import com.evrolio.yifeng.entity.netentity.NetRequestBody;

/**
 * Feedback; url is the comma-joined picture URLs.
 */
public class NetRequestQestionFeedback extends NetRequestBody {
    String key;
    String userid;
    int questiontype;
    String questiondesc;
    String url;

    public NetRequestQestionFeedback(String key, String userid, int questiontype, String questiondesc, String url) {
        this.key = key;
        this.userid = userid;
        this.questiontype = questiontype;
        this.questiondesc = questiondesc;
        this.url = url;
    }
}
