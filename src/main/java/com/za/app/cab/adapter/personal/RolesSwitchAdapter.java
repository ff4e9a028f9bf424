/*
 * Lists the member's User entries by club name, uppercased with ® after it, and ticks the one
 * whose club equals the current user's club type from UserManager.
 */
package com.za.app.cab.adapter.personal;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.sys.User;
import com.za.app.cab.session.UserManager;

import java.util.List;

/**
 * One row per club of the member; the club in use is ticked.
 */
public class RolesSwitchAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public RolesSwitchAdapter(@LayoutRes int layoutResId, List<User> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        String club = item.getBelongClub();
        // A null club shows an empty name and is never ticked.
        helper.setText(R.id.tv_club_name, club == null ? "" : club.toUpperCase() + "®");
        helper.setVisible(R.id.iv_club_checked, club != null
                && club.equals(UserManager.getInstance().getUser().getClubType()));
    }
}
