/*
 * Shows the sponsor, contact phone numbers, sponsor list and work hours for the current game's
 * organizer, and lets the user dial one of those numbers. initData takes the organizer from the
 * current game in UserManager and passes it to loadCost, which renders the first returned entry
 * through showCost into the views that initViews looked up. Tapping the call button builds a list
 * from the three phone views via getPhoneNumbers, shows it in a dialog, and passes the chosen
 * number to callPhone, which requests the CALL_PHONE permission before dialing. The contact area
 * is hidden when the server returns no entries or when all three numbers are empty.
 */
package com.za.app.cab.business.game.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.bean.GameCostModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 赞助商与费用
 */

public class AsianCupFragment extends BaseFragment {

    /**
     * Factory that stores the given text in the arguments bundle under the key "AsianCupFragment".
     */
    public static AsianCupFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("AsianCupFragment", text);
        AsianCupFragment fragment = new AsianCupFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Filled by showCost; the three phone views are also what getPhoneNumbers reads back when the
     * call button is tapped.
     */
    private TextView sponsorText, phoneText, directLineText, directLine2Text, sponsorListText, workTimeText;
    private ImageView callButton;

    /**
     * Wraps the contact section; it is set to GONE when there is no number to show.
     */
    private RelativeLayout contactLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_asian_cup;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Later methods dereference these fields, so this lookup must have run before showCost,
        // getPhoneNumbers or setListeners use them.
        sponsorText = (TextView) rootView.findViewById(R.id.sponsor_text);
        phoneText = (TextView) rootView.findViewById(R.id.phone_text);
        directLineText = (TextView) rootView.findViewById(R.id.direct_line_text);
        directLine2Text = (TextView) rootView.findViewById(R.id.direct_line2_text);
        callButton = (ImageView) rootView.findViewById(R.id.call_button);
        sponsorListText = (TextView) rootView.findViewById(R.id.sponsor_list_text);
        workTimeText = (TextView) rootView.findViewById(R.id.work_time_text);
        contactLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);

    }


    /**
     * Collects the trimmed, non-empty texts of the phone, direct line and second direct line
     * views, in that order, so the result holds one to three entries. For example, if only the two
     * direct lines are filled, it returns {directLine, directLine2}. When all three are blank it
     * returns null rather than an empty array, and onClick uses that to skip the dialog.
     */
    public String[] getPhoneNumbers() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(phoneText.getText().toString().trim())) {
            list.add(phoneText.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(directLineText.getText().toString().trim())) {
            list.add(directLineText.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(directLine2Text.getText().toString().trim())) {
            list.add(directLine2Text.getText().toString().trim());
        }

        // Copied into an array because the dialog's setItems takes an array of items.
        if (list.size() > 0) {
            String[] phones = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                phones[i] = list.get(i);
            }

            return phones;
        }
        return null;
    }


    @Override
    public void onClick(View v) {
        // The dialog lists exactly the array from getPhoneNumbers, so the tapped row index is the
        // array index. Since the array holds at most three numbers, cases 0 to 2 cover every row.
        if (v.getId() == R.id.call_button) {
            final String[] phoneNumbers = getPhoneNumbers();
            if (phoneNumbers == null) {
                return;
            }

            new AlertDialog.Builder(getActivity())
                    .setTitle("拨打电话")
                    .setItems(phoneNumbers, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    callPhone(phoneNumbers[0]);
                                    break;
                                case 1:
                                    callPhone(phoneNumbers[1]);
                                    break;
                                case 2:
                                    callPhone(phoneNumbers[2]);
                                    break;
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void setListeners() {
        // This fragment handles the click itself; onClick filters by view id.
        callButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no current game nothing is loaded, and the views keep their layout defaults.
        GameViewModel game = UserManager.getInstance().getCurrentGame();
        if (game == null) {
            return;
        }
        loadCost(game.getOrganizer());
    }

    /**
     * 赞助商与费用
     */
    public void showCost(final GameCostModel costModel) {

        // The contact section stays visible if at least one number is non-empty. Empty numbers are
        // still set, so getPhoneNumbers later skips them.
        if (!TextUtils.isEmpty(costModel.getPhone_number()) ||
                !TextUtils.isEmpty(costModel.getDirect_line())
                || !TextUtils.isEmpty(costModel.getDirect_line2())) {

            phoneText.setText(costModel.getPhone_number());
            directLineText.setText(costModel.getDirect_line());
            directLine2Text.setText(costModel.getDirect_line2());
        } else {

            contactLayout.setVisibility(View.GONE);
        }

        sponsorText.setText(costModel.getSponsor());

        // Each sponsor becomes one line made of its name followed directly by its phone with no
        // separator. For example, name "A" and phone "123" give "A123".
        StringBuilder sponsors = new StringBuilder();
        for (int i = 0; i < costModel.getSponsors().size(); i++) {
            sponsors.append(costModel.getSponsors().get(i).getName() + costModel.getSponsors().get(i).getPhone() + "\n");
        }
        sponsorListText.setText(sponsors.toString());

        // Prefixes a fixed label to the work time.
        String workTime = "工作时间：" + costModel.getWork_time();
        workTimeText.setText(workTime);
    }

    /**
     * api
     */
    public void loadCost(String organizer) {
        ((BaseActivity) getActivity())._uiObject.showLoading();
        // The loading indicator shown above is hidden in both callbacks. On success, only the
        // first element of the list is displayed, and a null or empty list hides the contact
        // section instead.
        ApiWrapper.getGameCost(getActivity(), organizer).subscribe(new BaseSubscriber<List<GameCostModel>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<List<GameCostModel>> content) {
                ((BaseActivity) getActivity())._uiObject.hideLoading();
                // Failures show the error message supplied by the subscriber as a centered toast.
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<List<GameCostModel>> content) {
                getBaseActivity()._uiObject.hideLoading();

                List<GameCostModel> list = content.getData();
                if (list == null || list.size() == 0) {
                    contactLayout.setVisibility(View.GONE);
                    return;
                }

                GameCostModel model = list.get(0);

                if (model != null) {
                    showCost(model);
                }

            }
        });
    }


    /**
     * Requests CALL_PHONE each time it is called. When the permission is granted, it starts an
     * ACTION_CALL intent with a tel: URI, which places the call directly, and a SecurityException
     * from startActivity is only printed. When it is denied, a fixed toast tells the user to
     * enable the permission in the app settings.
     */
    public void callPhone(final String phone) {

        new RxPermissions(getActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                getActivity().startActivity(intent);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils.showCenter("拨号功能需要授权，请在设置-应用-萌趣乐园中开启!");
                        }
                    }
                });
    }

}
