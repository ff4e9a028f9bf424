package com.za.app.cab.session;

import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.pojo.sys.UserModel;

/**
 * Read-only view of the session for the Kotlin screens (SessionInfo.global().userModel, ...); the
 * state itself is kept by UserManager.
 */
public class SessionInfo {

    private static final SessionInfo GLOBAL = new SessionInfo();

    private SessionInfo() {
    }

    public static SessionInfo global() {
        return GLOBAL;
    }

    public UserModel getUserModel() {
        return UserManager.getInstance().getUser();
    }

    public int getScreenWidth() {
        return UserManager.getInstance().getScreenWidth();
    }

    public GameViewModel getGameViewModel() {
        return UserManager.getInstance().getCurrentGame();
    }
}
