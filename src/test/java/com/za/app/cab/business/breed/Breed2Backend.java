package com.za.app.cab.business.breed;

import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import backend.BackendServer;

/**
 * What the breeding-business tests share: the backend stand-in serving a data folder of
 * src/test/resources/breed2, a logged-in member, and waiting for the screen to show an answer.
 */
public final class Breed2Backend extends TestBackend {

    private Breed2Backend() {
    }

    /** Starts the stand-in on the data folder /breed2/NAME and points the API layer at it. */
    public static BackendServer start(String name) throws Exception {
        BackendServer backend = serve("/breed2/" + name);
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }
}
