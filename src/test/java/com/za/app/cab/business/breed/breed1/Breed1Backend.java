package com.za.app.cab.business.breed.breed1;

import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import backend.BackendServer;

/**
 * What the breeding tests of part 1 share: the backend stand-in serving the data folder
 * src/test/resources/breed1/NAME, a logged-in member with a valid membership, and waiting for the
 * screen to show an answer.
 */
final class Breed1Backend extends TestBackend {

    private Breed1Backend() {
    }

    static BackendServer start(String name, int cardType) throws Exception {
        BackendServer backend = serve("/breed1/" + name);
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setName("王五");
        user.setPhone("13800000000");
        user.setCardType(cardType);
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }

    static String lastPath(BackendServer backend) {
        return backend.getRequests().get(backend.getRequests().size() - 1).path;
    }
}
