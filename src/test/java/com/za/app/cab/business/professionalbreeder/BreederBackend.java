package com.za.app.cab.business.professionalbreeder;

import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import backend.BackendServer;

/**
 * What the breeder-marketplace, kennel and member tests share: the backend stand-in serving a
 * data folder of src/test/resources/breeder or member, a logged-in member, and waiting for the
 * screen to show an answer.
 */
public final class BreederBackend extends TestBackend {

    private BreederBackend() {
    }

    /** Starts the stand-in on the data folder /breeder/NAME and points the API layer at it. */
    public static BackendServer start(String name) throws Exception {
        return startOn("/breeder/" + name);
    }

    /** The same on the data folder /member/NAME. */
    public static BackendServer startMember(String name) throws Exception {
        return startOn("/member/" + name);
    }

    private static BackendServer startOn(String folder) throws Exception {
        BackendServer backend = serve(folder);
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }
}
