/*
 * Shows the application details of one dog entry in a CKU game, loaded once the page is both
 * initialised and visible. initViews binds the text fields and hides the content block. initData
 * reads showNum and ckuNum from the host activity's intent, marks the data ready and calls
 * lazyLoad. lazyLoad starts requestGameDetail only when dataRequested and the inherited
 * visibleToUser are both true and requestStarted is still false, so it sends the request at most
 * once. The first record of a successful reply is rendered by showApplicationDetail.
 */
package com.za.app.cab.fragment.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.fragment.LazyFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalGameApplicationResultModel;
import com.app.cab.utils.ToastUtils;

import java.util.List;

public class PersonalCKUGameApplicationFragment extends LazyFragment {
    private ScrollView scrollView;
    private TextView breedNameView;
    private TextView birthView;
    private TextView dogNameView;
    private TextView identificationView;
    private TextView dogOwnerView;
    private TextView colorView;
    private LinearLayout contentLayout;
    private TextView matchListView;

    private TextView idNumView;

    private TextView userNameView;

    private TextView mobileView;

    private LinearLayout footerLayout;

    private TextView mainGameView;

    private String ckuNum;
    private String showNum;
    /**
     * Set by lazyLoad just before it requests, and never reset here, so later lazyLoad calls skip
     * the request.
     */
    private boolean requestStarted = false;
    /**
     * Becomes true once initData has read the intent extras, so lazyLoad cannot request with unset
     * keys.
     */
    private boolean dataRequested = false;

    @Override
    public void initViews() {
        super.initViews();
        footerLayout = rootView.findViewById(R.id.ll_footer);
        mainGameView = rootView.findViewById(R.id.tv_game_name);
        contentLayout = rootView.findViewById(R.id.ll_content);
        scrollView = rootView.findViewById(R.id.scrollView);
        breedNameView = rootView.findViewById(R.id.tv_breed_name);
        birthView = rootView.findViewById(R.id.tv_birth);
        dogNameView = rootView.findViewById(R.id.tv_dog_name);
        identificationView = rootView.findViewById(R.id.tv_identifaction);
        dogOwnerView = rootView.findViewById(R.id.tv_dog_owner);
        colorView = rootView.findViewById(R.id.tv_color);
        matchListView = rootView.findViewById(R.id.tv_match_list);

        idNumView = rootView.findViewById(R.id.tv_id_num);
        userNameView = rootView.findViewById(R.id.tv_user_name);
        mobileView = rootView.findViewById(R.id.tv_mobile_num);

        // INVISIBLE rather than GONE keeps the block's layout space, and showApplicationDetail
        // checks for exactly INVISIBLE to reveal it.
        if (contentLayout.getVisibility() == View.VISIBLE){
            contentLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(contentLayout, View.INVISIBLE);
        }
    }

    public void showApplicationDetail(PersonalGameApplicationResultModel model){
        // A null model leaves the content block hidden and every field unchanged.
        if (model != null){
            if (contentLayout.getVisibility() == View.INVISIBLE){
                contentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
            }
            breedNameView.setText(model.getBreedName());
            dogNameView.setText(model.getDogName());
            identificationView.setText(model.getIdentification());
            dogOwnerView.setText(model.getDogOwner());
            colorView.setText(model.getColor());
            birthView.setText(model.getBirth());
            mobileView.setText(model.getMobile_phone());
            idNumView.setText(model.getId_num());
            userNameView.setText(model.getUser_name());
            contentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
            // The header takes the main game name from the first match only. Each match's show
            // name goes on its own line with a trailing newline: matches A and B give "A\nB\n". An
            // empty or null match list leaves both views with their previous text.
            if (model.getMatchList() != null && model.getMatchList().size() > 0){
                mainGameView.setText(model.getMatchList().get(0).getMain_game_name());
                StringBuilder sb = new StringBuilder();
                for (int i= 0; i < model.getMatchList().size(); i++){
                    sb.append(model.getMatchList().get(i).getShow_name() + "\n");
                }
                matchListView.setText(sb.toString());
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // These keys match the extras that both list fragments put on the intent before starting
        // the join-and-result screen.
        showNum = getActivity().getIntent().getStringExtra("showNum");
        ckuNum = getActivity().getIntent().getStringExtra("ckuNum");
        // Set before lazyLoad, so the request fires at once if the page is already visible;
        // otherwise it waits until lazyLoad runs again with visibleToUser true.
        dataRequested = true;
        lazyLoad();
    }

    public void requestGameDetail(String showNum, String ckuNum){
        // Loading is hidden in both callbacks, so any reply clears it.
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getPersonalGameDetail(getActivity(), showNum, ckuNum)
                .subscribe(new BaseSubscriber<List<PersonalGameApplicationResultModel>>() {
                    @Override
                    public void onFailure(Throwable ex, int errorCode, String errorMsg, BaseModel<List<PersonalGameApplicationResultModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                    }
                    @Override
                    public void onSuccess(BaseModel<List<PersonalGameApplicationResultModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        // Only the first record is used; a null or empty reply leaves the content
                        // hidden and shows no message.
                        if (body != null && body.getData() != null && body.getData().size() > 0){
                            showApplicationDetail(body.getData().get(0));
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        if (dataRequested && visibleToUser && !requestStarted){
            requestStarted = true;
            requestGameDetail(showNum, ckuNum);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_game_application;
    }

}
