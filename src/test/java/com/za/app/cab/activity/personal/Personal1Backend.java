package com.za.app.cab.activity.personal;

import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import backend.BackendServer;

/**
 * What the personal-centre tests share: the backend stand-in serving a data folder of
 * src/test/resources/personal1, a logged-in member, and waiting for the screen to show an answer.
 */
public final class Personal1Backend extends TestBackend {

    private Personal1Backend() {
    }

    /** Starts the stand-in on the data folder /personal1/NAME and points the API layer at it. */
    public static BackendServer start(String name) throws Exception {
        BackendServer backend = serve("/personal1/" + name);
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setName("张三");
        user.setPhone("13812345678");
        user.setVipNum("CKU-0001");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }
}
