package com.za.app.cab.activity.personal;

import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import backend.BackendServer;

/**
 * The backend of the orders, coupons and payment tests (issues 11 and 18): the stand-in serving a
 * data folder of src/test/resources (personal2/NAME or pay/NAME) for a logged-in member. Waiting
 * and reading the screen go through Personal1Backend.
 */
public final class PayBackend extends TestBackend {

    private PayBackend() {
    }

    /** Starts the stand-in on the data folder /FOLDER and points the API layer at it. */
    public static BackendServer start(String folder) throws Exception {
        BackendServer backend = serve("/" + folder);
        UserModel user = new UserModel();
        user.setToken("token-2");
        user.setClubType("cku");
        user.setName("王五");
        user.setVipNum("CKU-0002");
        user.setMemberNum("M-0002");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }
}
