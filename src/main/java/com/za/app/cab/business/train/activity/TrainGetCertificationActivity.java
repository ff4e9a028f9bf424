/*
 * Lists the training certificates the user can claim and claims the one that is tapped. onCreate
 * binds the views, sets up the adapter and starts one load of the list, then attaches the click
 * listeners. A tap copies the school and level of the chosen item into applyInfo and requests the
 * certificate by id. The returned order id is added, and TrainInfoConfirmActivity opens in the
 * "trainCertificate" flow.
 */
package com.za.app.cab.business.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.activity.GroomEventListActivity;
import com.za.app.cab.business.train.adapter.TrainGetCertificationAdapter;
import com.za.app.cab.business.train.bean.TrainGetCertificationModel;
import com.za.app.cab.business.train.bean.TrainPostApplyInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class TrainGetCertificationActivity extends SwipeBackActivity {

	private TitleBar2ButtonsView titleBar;
	private RecyclerView certificationList;
	private NoDataView emptyView;
	private TrainGetCertificationAdapter certificationAdapter;
	/**
	 * Passed to TrainInfoConfirmActivity as the flow type, as examType is for the exam screen.
	 */
	private String certificateType = "trainCertificate";
	/**
	 * The adapter holds this same list, so appending to it and calling notifyDataSetChanged
	 * updates the rows.
	 */
	private List<TrainGetCertificationModel> certifications = new ArrayList<>();
	/**
	 * Reused for every tap, so each claim overwrites the school, level and order id of the last
	 * one.
	 */
	private TrainPostApplyInfoModel applyInfo = new TrainPostApplyInfoModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_get_certification);

		initView();
		// initListener must come after initData because it sets the click listener on the adapter
		// created there.
		initData();
		initListener();
	}

	/**
	 * 访问后台数据,获取证书信息
	 */
	private void loadCertificationList() {
		_uiObject.showLoading();
		// This is the only list request, made with fixed arguments. No later pages are fetched.
		ApiWrapper.getTrainCertificationList(this, 10000, 1)
        .subscribe(new BaseSubscriber<List<TrainGetCertificationModel>>() {
			@Override
			public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<List<TrainGetCertificationModel>> baseModel) {
				_uiObject.hideLoading();
				ToastUtils.showCenter(failureMessage);
			}

			@Override
			public void onSuccess(BaseModel<List<TrainGetCertificationModel>> baseModel) {
				// An empty or missing list swaps in the empty view. A non-empty list is appended,
				// which is fine because this runs only once from initData.
				_uiObject.hideLoading();
				if (baseModel.getData() == null || baseModel.getData().size() == 0) {
					certificationList.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setDisplayImage(R.drawable.award_icon);
					emptyView.setTextContent(getResources().getString(R.string.no_btn_data));
				} else {
					certifications.addAll(baseModel.getData());
					certificationAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		certificationList.setLayoutManager(layoutManager);
		certificationAdapter = new TrainGetCertificationAdapter(this, certifications);
		certificationList.setAdapter(certificationAdapter);

		loadCertificationList();
	}

	private void initListener() {
		titleBar.setAction(new TitleBarActionListener() {
			@Override
			public void onRightButtonClick() {
				// The right button opens the event list screen.
				Intent it = new Intent(TrainGetCertificationActivity.this, GroomEventListActivity.class);
				startActivity(it);
			}

			@Override
			public void onLeftButtonClick() {
				finish();
			}
		});

		certificationAdapter.setOnCertificationClickListener(new TrainGetCertificationAdapter.CertificationClickListener() {
			@Override
			public void onItemClick(TrainGetCertificationModel model) {

				// Only the school and level come from the list item. The order id is filled in
				// from the claim response.
				applyInfo.setSchoolNameCn(model.getSchoolNameCn());
				applyInfo.setShowLevel(model.getShowLevel());

				loadCertification(model.getId());
			}
		});
	}

	private void initView() {
		titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
		titleBar.setCenterText("领取资格证书");
		titleBar.showRightButton();
		certificationList = findViewById(R.id.rv_train_certification_list);
		emptyView = findViewById(R.id.npd);
	}

	/**
	 * 领取证书后进入信息确认页
	 */
	private void loadCertification(String infoId) {
		_uiObject.showLoading();
		ApiWrapper.getTrainCertification(this, infoId)
				.subscribe(new BaseSubscriber<String>() {
					@Override
					public void onFailure(Throwable e, int errorType, String failureMessage, BaseModel<String> baseModel) {

						_uiObject.hideLoading();
						ToastUtils.showCenter(failureMessage);
					}

					@Override
					public void onSuccess(BaseModel<String> baseModel) {
						_uiObject.hideLoading();
						applyInfo.setOrderId(baseModel.getData());
						// The title text is passed where the exam screen passes showType, with
						// certificateType as the flow type and request code 100.
						TrainInfoConfirmActivity.start(TrainGetCertificationActivity.this, applyInfo, "获取资格证书", 100, certificateType);
					}
				});
	}
}
