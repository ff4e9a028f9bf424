/*
 * Drives a screen where a user looks up a dog by chip number, then either collects its nose print
 * or runs nose-print recognition against it, and reports each outcome to the server. A search
 * stores the returned record in searchResult, which later steps read, and the record's nose flag
 * decides whether collection or the two recognition modes are enabled. Collection first fetches a
 * nose id from the server and runs the base class's collector. It then notifies the server and, on
 * success or repeat, attaches the nose to the dog and searches again to refresh. Recognition runs
 * the SDK either 1:1 against the stored nose id or 1:N, where hits are matched on the server and
 * listed, and each displayed result is also logged as a record.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valberex.dognosesdk.bean.Dog;
import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.valberex.dognosesdk.listener.DistinguishActivityDelegate;
import com.valberex.dognosesdk.listener.DistinguishManager;
import com.valberex.dognosesdk.listener.Distinguisher;
import com.za.app.cab.R;
import com.za.app.cab.activity.NoseCollectBaseActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.adapter.MultiDogRecognizeAdapter;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseResultAddRecordVo;
import com.za.app.cab.business.cooperativeagency.bean.MatchChipNoBean;
import com.za.app.cab.business.cooperativeagency.bean.SearchDogNoseBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.sys.DeviceBean;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.FilePathUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.DeviceInfoUtils;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the nose collection base activity, which supplies mContext, _uiObject, canCollectNose
 * and startNoseCollect; its own button clicks are handled in onClick.
 */
public class DogNoseRecognizeActivity extends NoseCollectBaseActivity implements View.OnClickListener {

    //顶部标题布局
    private SubTitleBar2ButtonsView titleBar;

    //内容布局
    private LinearLayout contentLayout;

    //输入芯片编号
    private EditText chipInput;

    //查询
    private TextView searchButton;

    //提示--ViewStub
    private ViewStub promptStub;
    //信息展示--ViewStub
    private ViewStub infoStub;
    //识别结果--ViewStub
    private ViewStub resultStub;

    //识别结果展示--多条匹配
    private ViewStub recognizeListStub;


    //鼻纹信息
    private View infoView;
    //识别结果
    private View resultView;
    //鼻纹识别列表
    private View listView;

    //采集
    private TextView collectButton;
    //1:N识别
    private TextView distinguishButton;
    //1:1识别
    private TextView compareButton;

    //获取当前要采集、识别的芯片编号、鼻纹id
    private String chipNo, noseId;
    /**
     * Record from the last successful search, null before any search and after a failed one;
     * startCollect, buildRecordVo, notifyCheckinResult and both add methods read it, so they need
     * a search to have succeeded first.
     */
    private SearchDogNoseBean searchResult;

    //识别结果
    private TextView resultChipText;
    private TextView resultMessageText;
    private TextView resultStatusText;
    private ImageView resultIcon;

    //清除
    private ImageView clearButton;

    //列表
    private TextView listChipText;
    //rv
    private RecyclerView recyclerView;
    /**
     * Created for the first match list and reused afterwards, with later lists passed through
     * setNewData.
     */
    private MultiDogRecognizeAdapter adapter;


    /**
     * Looks up the main layout's views and stubs; must run before initListener and initView, which
     * use these fields.
     */
    private void bindViews() {
        titleBar = (SubTitleBar2ButtonsView) findViewById(R.id.title_bar);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        chipInput = (EditText) findViewById(R.id.chip_input_layout);
        searchButton = (TextView) findViewById(R.id.btn_search);

        //ViewStub
        promptStub = findViewById(R.id.promptStub);
        infoStub = findViewById(R.id.infoStub);
        resultStub = findViewById(R.id.resultStub);
        recognizeListStub = findViewById(R.id.recognizeListStub);

        //按钮
        collectButton = findViewById(R.id.collect_nose_button);
        distinguishButton = findViewById(R.id.distinguish_button);
        compareButton = findViewById(R.id.compare_button);

        //清除
        clearButton = findViewById(R.id.icon_delete);

        titleBar.setCenterText("鼻纹识别");
    }

    private void initListener() {
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Collect clicks go through a DebouncedClickListener built from this activity and 1000, so
        // they reach onClick through that wrapper rather than directly like the other buttons.
        collectButton.setOnClickListener(new DebouncedClickListener(this, 1000));
        distinguishButton.setOnClickListener(this);
        compareButton.setOnClickListener(this);

        // The left title button closes the screen; the right one does nothing.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }


    private void initView() {
        // Each stub is inflated once here and hidden at once. After inflation
        // ViewStub.setVisibility forwards to the inflated view, which is why the display methods
        // can keep toggling the stub fields. A second inflate on the same stub throws, so initView
        // must run only once.
        promptStub.inflate();
        promptStub.setVisibility(View.GONE);

        infoView = infoStub.inflate();
        infoStub.setVisibility(View.GONE);

        resultView = resultStub.inflate();
        resultStub.setVisibility(View.GONE);

        listView = recognizeListStub.inflate();
        recognizeListStub.setVisibility(View.GONE);

        //狗狗信息
        chipNoText = infoView.findViewById(R.id.chip_num_tv);
        dogNameText = infoView.findViewById(R.id.dog_name_tv);
        dogBreedText = infoView.findViewById(R.id.dog_breed_tv);
        birthdateText = infoView.findViewById(R.id.birthday_tv);
        pedigreeCodeText = infoView.findViewById(R.id.pedigree_tv);
        birthLevelCodeText = infoView.findViewById(R.id.birth_level_tv);
        //
        pedigreeText = infoView.findViewById(R.id.dog_pedigree_tv);
        birthLevelText = infoView.findViewById(R.id.dog_birth_level_tv);
        noseStatusText = infoView.findViewById(R.id.tv_nose_status);

        //识别结果
        resultChipText = resultView.findViewById(R.id.chip_number_tv);
        resultMessageText = resultView.findViewById(R.id.tv_message);
        resultStatusText = resultView.findViewById(R.id.tv_status);
        resultIcon = resultView.findViewById(R.id.iv_status);

        //列表
        listChipText = listView.findViewById(R.id.list_chip_number_tv);
        recyclerView = listView.findViewById(R.id.rv_list);
    }

    /**
     * Shows only the prompt panel; used after a failed search.
     */
    private void showPromptState() {
        infoStub.setVisibility(View.GONE);
        promptStub.setVisibility(View.VISIBLE);
        resultStub.setVisibility(View.GONE);
        recognizeListStub.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up views, and initView inflates the stubs
        // that bindViews found.
        setContentView(R.layout.activity_dog_nose_recognize);
        bindViews();
        initListener();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Empty input only shows a toast; no request is sent and the earlier state stays
                // as it was.
                String chipValue = chipInput.getText().toString();
                if (TextUtils.isEmpty(chipValue)) {
                    ToastUtils.showCenter("请输入芯片编号");
                } else {
                    searchDogNose(chipValue);
                }
                break;
            case R.id.icon_delete:
                // Clears the input only; the shown dog and the stored ids are kept.
                chipInput.setText("");
                break;
            case R.id.collect_nose_button://鼻纹采集
                // canCollectNose comes from the base class and gates the collection request.
                if (canCollectNose()) {
                    startCollect();
                }
                break;
            case R.id.compare_button://1:1识别
                // 1:1 recognition needs the nose id from the last search; without one the click is
                // ignored.
                if (!TextUtils.isEmpty(noseId)) {
                    startDistinguish(noseId);
                }
                break;
            case R.id.distinguish_button://1:N识别
                // A null id selects 1:N mode in startDistinguish.
                startDistinguish(null);
                break;
        }
    }

    /**
     * Starts SDK recognition. An empty or null specifiedNoseId means 1:N against all prints,
     * otherwise 1:1 against that id. The same captured id routes the result callbacks: 1:N hits go
     * to the server through matchChipNo, while 1:1 success and both kinds of failure go to
     * showDistinguishResult with the mode flag.
     */
    private void startDistinguish(final String specifiedNoseId) {
        DistinguishManager distinguishManager = Distinguisher.with(mContext)
                .setOnDistinguishResultDelegate(new DistinguishActivityDelegate.OnDistinguishResultListener() {
            @Override
            public void onDistinguishSuccess(List<Dog> dogs) {
                if (TextUtils.isEmpty(specifiedNoseId)) {
                    matchChipNo(dogs);
                } else {
                    showDistinguishResult(true, true);
                }
            }

            @Override
            public void onDistinguishFail() {
                if (TextUtils.isEmpty(specifiedNoseId)) {
                    showDistinguishResult(false, false);
                } else {
                    showDistinguishResult(false, true);
                }
            }
        });
        // Debug mode is turned off before start is called.
        distinguishManager.isDebug(false);

        if (TextUtils.isEmpty(specifiedNoseId)) {
            //1:N识别
            distinguishManager.start();
        } else {
            //1:1识别
            distinguishManager.start(specifiedNoseId);
        }

    }

    /**
     * Looks up a dog by chip number and drives the screen from the answer; it is also called after
     * a nose is added, to refresh the flags and buttons.
     */
    private void searchDogNose(String chipValue) {
        _uiObject.showLoading();
        ApiWrapper.searchDogNoseInfo(mContext, chipValue)
                .subscribe(new BaseSubscriber<SearchDogNoseBean>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<SearchDogNoseBean> tBaseModel) {
                        ToastUtils.showCenter(errorMessage);
                        _uiObject.hideLoading();
                        // On failure the prompt panel replaces any shown dog, the stored ids and
                        // record are cleared, and the three action buttons stop taking clicks, so
                        // later steps do not act on the previous dog.
                        showPromptState();
                        chipNo = null;
                        noseId = null;
                        searchResult = null;
                        collectButton.setClickable(false);
                        distinguishButton.setClickable(false);
                        compareButton.setClickable(false);
                    }

                    @Override
                    public void onSuccess(BaseModel<SearchDogNoseBean> tBaseModel) {
                        _uiObject.hideLoading();
                        // The returned record must be stored before showDogInfo runs, since that
                        // method reads it.
                        searchResult = tBaseModel.getData();
                        showDogInfo();
                    }
                });
    }


    /**
     * Text views of the info panel, bound in initView after the info stub is inflated.
     */
    private TextView chipNoText, dogNameText, dogBreedText, birthdateText, pedigreeCodeText, birthLevelCodeText,
            pedigreeText, birthLevelText, noseStatusText;


    /**
     * Copies the chip number and nose id used by recognition from searchResult, shows only the
     * info panel and fills it. The optional certificate labels are hidden when their code is
     * empty.
     */
    private void showDogInfo() {
        contentLayout.setVisibility(View.VISIBLE);
        //展示犬信息
        chipNo = searchResult.getIdentificationFlag();
        noseId = searchResult.getNoseId();

        infoStub.setVisibility(View.VISIBLE);
        promptStub.setVisibility(View.GONE);
        resultStub.setVisibility(View.GONE);
        recognizeListStub.setVisibility(View.GONE);

        chipNoText.setText("芯片编号：" + searchResult.getIdentificationFlag());
        dogNameText.setText(searchResult.getDogName());
        dogBreedText.setText(searchResult.getDogBreed());
        birthdateText.setText(searchResult.getBirthdate());


        // An empty pedigree code hides its label and blanks the value, so a previous dog's code
        // does not remain on screen.
        if (TextUtils.isEmpty(searchResult.getPedigreeCertifiedCode())) {
            pedigreeText.setVisibility(View.GONE);
            pedigreeCodeText.setText("");
        } else {
            pedigreeText.setVisibility(View.VISIBLE);
            pedigreeCodeText.setText(searchResult.getPedigreeCertifiedCode());
        }

        if (TextUtils.isEmpty(searchResult.getBirthCertificateLevelCode())) {
            birthLevelText.setVisibility(View.GONE);
            birthLevelCodeText.setText("");
        } else {
            birthLevelText.setVisibility(View.VISIBLE);
            birthLevelCodeText.setText(searchResult.getBirthCertificateLevelCode());
        }


        // Gender "1" gets the male icon; any other value, null included, gets the female icon.
        if("1".equals(searchResult.getGender())){
            //公犬
            dogNameText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.ic_dog_male_24), null, null, null);
            dogNameText.setCompoundDrawablePadding(10);
        }else{
            dogNameText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.ic_dog_female_24), null, null, null);
            dogNameText.setCompoundDrawablePadding(10);
        }

        //是否采集鼻纹
        if ("1".equals(searchResult.getNoseFlag())) {
            noseStatusText.setText("已采集");
        } else {
            noseStatusText.setText("未采集");
        }
        updateCollectButtons(searchResult.getNoseFlag());

    }

    /**
     * @param noseFlag 是否采集鼻纹
     */
    private void updateCollectButtons(String noseFlag) {
        // Colour, background and clickability change together for each button, so its look matches
        // whether it takes clicks; a null flag falls into the else branch.
        if ("1".equals(noseFlag)) {//1:N和1:1识别可用，采集不可用
            //1:1
            compareButton.setTextColor(ContextCompat.getColor(mContext, R.color.c_13181B));
            compareButton.setBackgroundResource(R.drawable.do_btn_white_bg);
            compareButton.setClickable(true);
            //1:N
            distinguishButton.setTextColor(ContextCompat.getColor(mContext, R.color.c_13181B));
            distinguishButton.setBackgroundResource(R.drawable.do_btn_white_bg);
            distinguishButton.setClickable(true);
            //采集
            collectButton.setTextColor(ContextCompat.getColor(mContext, R.color.c_9AA3AE));
            collectButton.setBackgroundResource(R.drawable.btn_disable_bg);
            collectButton.setClickable(false);
        } else {//0 1:N和1:1不可用，采集可用
            //1:1
            compareButton.setTextColor(ContextCompat.getColor(mContext, R.color.c_9AA3AE));
            compareButton.setBackgroundResource(R.drawable.btn_disable_bg_1);
            compareButton.setClickable(false);
            //1:N
            distinguishButton.setTextColor(ContextCompat.getColor(mContext, R.color.c_9AA3AE));
            distinguishButton.setBackgroundResource(R.drawable.btn_disable_bg_1);
            distinguishButton.setClickable(false);
            //采集
            collectButton.setTextColor(ContextCompat.getColor(mContext, R.color.c_D51C38));
            collectButton.setBackgroundResource(R.drawable.do_btn_red_bg);
            collectButton.setClickable(true);
        }
    }

    /**
     * Registers a collection with the server, then runs the collector with the nose id the server
     * returns. The business id is the dog id when noseMethod is "1" and the birth certificate code
     * otherwise, the same split that notifyCheckinResult uses to pick the add call.
     */
    private void startCollect() {
        final DogNoseCheckinBean nose = new DogNoseCheckinBean();
        nose.setBizId(TextUtils.equals("1", searchResult.getNoseMethod()) ? searchResult.getDogId() : searchResult.getBirthCertificateLevelCode());
        nose.setBizType("40");
        nose.setClubFlag(true);
        DeviceBean device = new DeviceBean();
        // The device description is one string, e.g.
        // "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>", built from DeviceInfoUtils
        // values.
        device.setInformation("Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer() + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu());
        device.setModel(DeviceInfoUtils.getModel());
        device.setNumber(DeviceInfoUtils.getDeviceNumber());
        device.setPlatform("Android");
        device.setVersion("" + DeviceInfoUtils.getAppVersion());
        nose.setDevice(device);
        ApiWrapper.getDogNoseCheckinUUID(mContext, nose).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<DogNoseBean> tBaseModel) {
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> tBaseModel) {

                // This server-issued id is passed to the collector and later sent as the nose id
                // in every notify call for this collection.
                final String collectNoseId = tBaseModel.getData().getNoseId();

                startNoseCollect(new CollectActivityDelegate.OnCollectResultListener() {
                    @Override
                    public void onCollectActive(boolean active) {
                        ToastUtils.showResString(R.string.toast_nose_collect_success);
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                    }

                    @Override
                    public void onCollectRepeat(boolean active, String targetNoseId) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        // A repeat reports the id of the print already on file, as given by the
                        // SDK, in the place of a new print id.
                        notifyCheckinResult("", "2", targetNoseId,collectNoseId);
                    }

                    @Override
                    public void onCollectFail(int i, String s) {
                        ToastUtils.showResString(R.string.toast_nose_collect_fail);
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        // An empty SDK message falls back to the generic failure text, and the
                        // server-issued id is sent as both the SDK id and the current id.
                        notifyCheckinResult(TextUtils.isEmpty(s) ? getResources().getString(R.string.toast_nose_collect_fail) : s, "0", collectNoseId,collectNoseId);
                    }

                    @Override
                    public void onCollectSuccess(String s) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false);
                        notifyCheckinResult("", "1", s,collectNoseId);
                    }
                }, collectNoseId);
            }
        });
    }


    /**
     * Shows only the result panel and logs the outcome. Success logs a 1:1 success record; failure
     * logs a 1:1 or 1:N record by oneToOneResult. For a 1:N failure the shared match fields are
     * emptied first, so the record does not carry the previous match list.
     */
    private void showDistinguishResult(boolean success, boolean oneToOneResult) {
        infoStub.setVisibility(View.GONE);
        promptStub.setVisibility(View.GONE);
        resultStub.setVisibility(View.VISIBLE);
        recognizeListStub.setVisibility(View.GONE);

        resultChipText.setText("芯片编号：" + chipNo);
        if (success) {
            resultIcon.setImageResource(R.drawable.ic_identification_success);
            resultStatusText.setText("匹配成功");
            addRecognizeRecord(buildRecordVo(true, true));
            if (oneToOneResult) {
                resultMessageText.setText("1:1识别成功");
            }
        } else {
            resultIcon.setImageResource(R.drawable.ic_identification_fail);
            resultStatusText.setText("匹配失败");
            if (oneToOneResult) {
                resultMessageText.setText("1:1识别失败");
                addRecognizeRecord(buildRecordVo(true, false));
            } else {
                resultMessageText.setText("1:N识别失败");
                matchSort = "";
                resultInfoBuilder.delete(0, resultInfoBuilder.length());
                addRecognizeRecord(buildRecordVo(false, false));
            }
        }
    }

    /**
     * The argument order is (oneToOneResult, success), the reverse of showDistinguishResult.
     * Success maps to result "0" and failure to "1"; 1:1 maps to type "1" and 1:N to "2". Only 1:N
     * records carry matchSort and resultInfoBuilder, so those fields must be filled or emptied
     * before this call.
     */
    private DogNoseResultAddRecordVo buildRecordVo(boolean oneToOneResult, boolean success) {
        DogNoseResultAddRecordVo vo = new DogNoseResultAddRecordVo();
        vo.setDeviceModel(FilePathUtils.getDeviceModel());
        vo.setDeviceType("Android");
        vo.setDogChip(searchResult.getIdentificationFlag());
        vo.setDogNose(searchResult.getNoseCode());
        if (success) {
            vo.setNoseResult("0");
        } else {
            vo.setNoseResult("1");
        }
        if (oneToOneResult) {
            vo.setNoseType("1");
        } else {
            vo.setNoseType("2");
            vo.setSuccessSort(matchSort);
            vo.setNoseResultInfo(resultInfoBuilder.toString());
        }
        return vo;
    }

    /**
     * 通知结果
     */
    private void notifyCheckinResult(String checkinFailReason, final String status, final String sdkNoseId,String currentNoseId) {
        // The fail reason is the given reason, "@", then the SDK id, e.g. "@N9" for a repeat with
        // target N9, or "timeout@C1" for a failure with message timeout and id C1.
        DogNoseBean dogNose = new DogNoseBean();
        dogNose.setCheckinFailReason(checkinFailReason + "@" + sdkNoseId);
        dogNose.setCheckinStatus(status);
        dogNose.setNoseId(currentNoseId);
        // Only a successful notify with status "1" or "2" goes on to attach the nose. noseMethod
        // "1" uses addAgencyDogNose with the dog id, and any other method uses
        // agencyApplyAddDogNose with the birth certificate code. Status "0" stops here.
        ApiWrapper.getDogNoseSdkNotify(mContext, dogNose).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<DogNoseBean> tBaseModel) {
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> tBaseModel) {

                //通知结果成功
                if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                    //调用对应的添加鼻纹接口
                    if ("1".equals(searchResult.getNoseMethod())) {
                        //协助鼻纹添加,需要犬ID
                        if (TextUtils.equals("1", status)) {
                            //采集成功
                            addAgencyDogNose(searchResult.getDogId(), sdkNoseId);
                        } else {
                            //采集重复
                            addAgencyDogNose(searchResult.getDogId(), sdkNoseId);
                        }
                    } else {
                        //协助申请鼻纹，需要证书号
                        if (TextUtils.equals("1", status)) {
                            //采集成功
                            agencyApplyAddDogNose(searchResult.getBirthCertificateLevelCode(), sdkNoseId);
                        } else {
                            agencyApplyAddDogNose(searchResult.getBirthCertificateLevelCode(), sdkNoseId);
                        }
                    }

                }
            }
        });
    }


    /**
     * Shows only the match-list panel with the server's answer, then rebuilds the shared match
     * fields from it and logs a 1:N record.
     */
    private void showMatchList(final List<MatchChipNoBean.NoseIdsBean> data) {
        infoStub.setVisibility(View.GONE);
        promptStub.setVisibility(View.GONE);
        resultStub.setVisibility(View.GONE);
        recognizeListStub.setVisibility(View.VISIBLE);

        listChipText.setText("芯片编号：" + chipNo);
        if (adapter == null) {
            adapter = new MultiDogRecognizeAdapter(R.layout.item_multi_matchinfo, data);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
        }


        //拼接成功信息
        matchSort = "";
        // Both shared fields are reset before the loop so entries from an earlier list are not
        // kept.
        resultInfoBuilder.delete(0, resultInfoBuilder.length());

        // Each entry appends "sort:chip;", an empty chip giving "sort:;", and the last entry
        // flagged as matched sets matchSort. E.g. (0,A1,no), (1,empty,no), (2,B2,yes) gives
        // "0:A1;1:;2:B2;" and matchSort "2".
        for (MatchChipNoBean.NoseIdsBean noseIdsBean : data) {
            if (noseIdsBean.isMatchResult()) {
                matchSort = noseIdsBean.getSort();
            }
            if (TextUtils.isEmpty(noseIdsBean.getChipNo())) {
                resultInfoBuilder.append(noseIdsBean.getSort()).append(":").append("").append(";");
            } else {
                resultInfoBuilder.append(noseIdsBean.getSort()).append(":").append(noseIdsBean.getChipNo()).append(";");
            }
        }

        // An empty matchSort, meaning no entry matched, logs a 1:N failure; otherwise a 1:N
        // success is logged.
        if (TextUtils.isEmpty(matchSort)) {
            //没有匹配成功
            addRecognizeRecord(buildRecordVo(false, false));
        } else {
            addRecognizeRecord(buildRecordVo(false, true));
        }

    }

    /**
     * 协助添加匹配犬鼻纹
     *
     * @param id
     * @param noseId
     */
    private void addAgencyDogNose(String id, String noseId) {
        // Attaches the nose id to the dog by dog id; on success the same chip is searched again,
        // so the panel shows the print as collected and the buttons switch.
        _uiObject.showLoading();
        DogNoseBean dogNose = new DogNoseBean();
        dogNose.setId(id);
        dogNose.setNoseId(noseId);
        ApiWrapper.addAgencyDogNose(mContext, dogNose).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<String> tBaseModel) {
                ToastUtils.showCenter(errorMessage);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<String> tBaseModel) {
                _uiObject.hideLoading();
                searchDogNose(searchResult.getIdentificationFlag());
            }
        });
    }


    /**
     * Sends each SDK hit's code with its list index as the sort, e.g. three dogs give sorts "0",
     * "1" and "2", together with the searched chip number. A failed request only shows a toast, so
     * no list is shown and no record is logged.
     */
    private void matchChipNo(final List<Dog> data) {
        _uiObject.showLoading();
        MatchChipNoBean matchChipNoBean = new MatchChipNoBean();
        matchChipNoBean.setChipNo(searchResult.getIdentificationFlag());

        List<MatchChipNoBean.NoseIdsBean> noseIds = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            noseIds.add(new MatchChipNoBean.NoseIdsBean(data.get(i).getCode(), String.valueOf(i)));
        }

        matchChipNoBean.setNoseIds(noseIds);
        ApiWrapper.matchChipNo(mContext, matchChipNoBean).subscribe(new BaseSubscriber<List<MatchChipNoBean.NoseIdsBean>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<List<MatchChipNoBean.NoseIdsBean>> tBaseModel) {
                ToastUtils.showCenter(errorMessage);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<List<MatchChipNoBean.NoseIdsBean>> tBaseModel) {
                _uiObject.hideLoading();

                showMatchList(tBaseModel.getData());

            }
        });
    }

    //只通知
    private void addRecognizeRecord(DogNoseResultAddRecordVo vo) {
        // Logging only: success is ignored and failure just shows a toast, so the displayed result
        // never waits on it.
        ApiWrapper.addDogNoseRecognizeRecord(mContext, vo).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<Object> tBaseModel) {
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<Object> tBaseModel) {

            }
        });
    }


    /**
     * Index of the matched entry and the "sort:chip;" summary of the last 1:N list; written by
     * showMatchList and showDistinguishResult, and read by buildRecordVo.
     */
    String matchSort = "";
    StringBuilder resultInfoBuilder = new StringBuilder();

    /**
     * 识别 添加鼻纹
     *
     * @param certificateLevelCode 证书号
     */
    private void agencyApplyAddDogNose(String certificateLevelCode, String noseId) {
        // Works like addAgencyDogNose, but is keyed by the birth certificate code instead of the
        // dog id, and likewise searches the chip again on success.
        _uiObject.showLoading();
        DogNoseBean dogNose = new DogNoseBean();
        dogNose.setBirthCerRegCode(certificateLevelCode);
        dogNose.setNoseId(noseId);
        ApiWrapper.agencyApplyAddDogNose(mContext, dogNose).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<String> tBaseModel) {
                ToastUtils.showCenter(errorMessage);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<String> tBaseModel) {
                _uiObject.hideLoading();
                searchDogNose(searchResult.getIdentificationFlag());
            }
        });
    }
}
