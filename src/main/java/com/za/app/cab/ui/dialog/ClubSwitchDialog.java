/*
 * Lets the user switch between the clubs listed in a UserNewModel. onCreate inflates the layout
 * and anchors the window full-width at the bottom. It then calls loadUsers to fill the users list
 * from the model's third-user map, and initViews to bind that list to a RecyclerView. Tapping an
 * item for a different club rewrites the model's club, saves the model through UserManager,
 * reports the club name to the listener and closes the dialog.
 */
package com.za.app.cab.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.adapter.personal.RolesSwitchAdapter;
import com.za.app.cab.listener.ItemClickListener;
import com.za.app.cab.pojo.sys.User;
import com.za.app.cab.pojo.sys.UserNewModel;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClubSwitchDialog extends Dialog implements View.OnClickListener {
    private View contentView;


    private Activity activity;

    private RecyclerView recyclerView;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException; the
     * model is only read later, in onCreate.
     */
    public ClubSwitchDialog(Context context, int themeResId, UserNewModel userModel) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.userModel = userModel;


    }

    private void initViews(View contentView) {
        contentView.findViewById(R.id.iv_back).setOnClickListener(this);
        recyclerView = contentView.findViewById(R.id.rv_players);

        BaseQuickAdapter adapter = new RolesSwitchAdapter(R.layout.item_club_switch, users);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Taps on the club matching the current user's club type do nothing. Example: current type
        // A, tapped item belonging to B: the model's club becomes B, the model is saved, the
        // listener receives B, a toast confirms the switch and the dialog closes.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //切换当前俱乐部
            if (!(UserManager.getInstance().getUser().getClubType()).equals(users.get(position).getBelongClub())){
                String clubName=users.get(position).getBelongClub();
                userModel.setClub(clubName);

                UserManager.getInstance().saveUser(userModel);
                if (listener != null) {
                    listener.onItemClick(clubName);
                }
                ToastUtils.showCenter("切换成功");
                dismiss();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.iv_back:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_club_switch, null);
        setContentView(contentView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y=0;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        // The order matters: the adapter created in initViews wraps the users list directly and is
        // not notified afterwards, so the list must be filled first.
        loadUsers();
        initViews(contentView);
    }

    private UserNewModel userModel;
    private List<User> users = new ArrayList<>();

    /**
     * Each map key is written into its User's belongClub so that a row knows which club it stands
     * for. The User objects inside the model are changed in place, and list order follows the
     * map's key iteration order.
     */
    private void loadUsers() {
        users.clear();
        Map<String, User> userMap = userModel.getThirdUser();
        for (String clubType : userMap.keySet()) {
            User u = userMap.get(clubType);
            u.setBelongClub(clubType);
            users.add(u);
        }
    }

    /**
     * Receives the selected club name; it is optional, and a switch still saves and closes without
     * it.
     */
    private ItemClickListener<String> listener;

    public void setListener(ItemClickListener<String> listener) {
        this.listener = listener;
    }
}
