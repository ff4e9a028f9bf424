package com.za.app.cab.business.groom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.StartHost;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import java.io.File;
import java.util.List;

import backend.BackendServer;

/**
 * What the talent-training tests share: the backend stand-in serving src/test/resources/talent/NAME
 * and a logged-in member.
 */
final class TalentBackend {

    private TalentBackend() {
    }

    static StartHost start(String name) throws Exception {
        StartHost host = new StartHost(new File("src/test/resources/talent/" + name));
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

    static void stop(StartHost host) {
        host.stop();
        UserManager.getInstance().logout();
    }


    /** The last request the app sent for path; fails when there was none. */
    static BackendServer.Request request(StartHost host, String path) {
        List<BackendServer.Request> requests = host.backend.getRequests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path.equals(requests.get(i).path)) {
                return requests.get(i);
            }
        }
        throw new AssertionError("no request for " + path + " in " + requests);
    }

    /** Taps the list row (the item view of a RecyclerView) that shows text; false when there is none. */
    static boolean clickRow(StartHost host, View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        host.idle();
        return true;
    }

    /** The shown view under root whose text is text, or null. */
    static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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
