/*
 * Response body carrying the user id, session key, name and phone from login.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

/**
 * The logged-in user; username is the person's name.
 */
public class NetResponseLoginBody extends NetResponsBody {
    String userid;
    String sessionkey;
    String username;
    String phone;

    public String getUserid() {
        return userid;
    }

    public String getSessionkey() {
        return sessionkey;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * This is the only setter, so phone is the one field a caller can replace after the response
     * is read.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
