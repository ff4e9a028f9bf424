package com.za.app.cab.business.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import java.io.File;


/**
 * What the dog-show tests share: the app started on the backend stand-in serving a data folder of
 * src/test/resources/shows, a logged-in member, and the show the user picked on the shows tab.
 */
final class ShowsBackend {

    private ShowsBackend() {
    }

    /** Starts the backend stand-in on /shows/NAME, with the privacy notice agreed and a member logged in. */
    static StartHost start(String name) throws Exception {
        StartHost host = new StartHost(new File("src/test/resources/shows/" + name));
        host.consentGiven();
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setPhone("13800000000");
        user.setVipNum("M-001");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return host;
    }

    /** The show picked on the shows tab, which the show screens read from the session. */
    static void pickShow() {
        GameViewModel show = new GameViewModel();
        show.setId("show-1");
        show.setMain_game_name("春季全犬种冠军展");
        show.setShow_location("杭州");
        show.setStarting_data("2026-04-01");
        show.setEnding_data("2026-04-03");
        show.setEnrollStatus("false");
        UserManager.getInstance().setCurrentGame(show);
    }

    static void stop(StartHost host) {
        host.stop();
        UserManager.getInstance().logout();
    }

    /** The view under root showing text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
