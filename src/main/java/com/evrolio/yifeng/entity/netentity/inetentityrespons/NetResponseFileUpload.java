/*
 * Pairs a NetResponsHeader with a nested body that holds one NetFileUpload under picurl. Unlike
 * the other response types here, it does not extend NetResponsBody and keeps the header itself.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetFileUpload;
import com.evrolio.yifeng.entity.netentity.NetResponsHeader;

public class NetResponseFileUpload {

    NetResponsHeader header;
    NetResponseFileUpload.NetResponseBodyInFileUpload body;

    public NetResponsHeader getHeader() {
        return header;
    }

    public void setHeader(NetResponsHeader header) {
        this.header = header;
    }

    public NetResponseFileUpload.NetResponseBodyInFileUpload getBody() {
        return body;
    }

    public void setBody(NetResponseFileUpload.NetResponseBodyInFileUpload body) {
        this.body = body;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * NetResponseFileUpload instance.
     */
    public class NetResponseBodyInFileUpload {

        private NetFileUpload picurl;

        public NetFileUpload getPicurl() {
            return picurl;
        }

        public void setPicurl(NetFileUpload picurl) {
            this.picurl = picurl;
        }


    }
}
