/*
 * Shows one mating record passed in through the launching Intent, with its review state, urgency
 * flag and both dogs' details. While the record is rejected or pending, the owner of the male side
 * can change the male dog and the breeding date. On open, the male and female pedigree codes from
 * the Intent are looked up together and their details fill the two info blocks. In edit mode a
 * picked male comes back through onActivityResult and goes through a blood DNA check; only a
 * passing check shows that male and sets malePedigreeCode and hasDogBloodDna, while a failing one
 * offers blood collection. A picked date is checked on the server before it is shown, and
 * confirming submits the date, both pedigree codes and the record id, then finishes with result
 * 1000.
 */
package com.za.app.cab.business.breed.activity.hybridiazition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.DogBloodDna;
import com.za.app.cab.business.breed.bean.DogInformationModel;
import com.za.app.cab.business.breed.bean.HybridzationEditBean;
import com.za.app.cab.business.breed.bean.MaleAndFeMaleInformationModel;
import com.za.app.cab.business.breed.bean.StudOrBreedingListBean;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.ui.dialog.DatePickerDialog;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import rx.Observable;
import rx.Observer;
import rx.functions.Func2;

public class HybridizationInformationVerify extends SwipeBackActivity {

  private LinearLayout editLayout;
  private TextView hybridizationIdText;
  private ImageView reviewStateIcon;
  private TitleBar2ButtonsView titleBar;
  private TextView breedDataText, createDateText, spermText, maleDogBreedText,
      maleDogOwnerText, maleMemberCodeText, maleNameEnText, maleIdentificationText,
      maleBirthdateText, maleColorText, femaleDogBreedText, femaleDogOwnerText,
      femaleMemberCodeText, femaleNameEnText, femaleIdentificationText, femaleBirthdateText,
      femaleColorText;

  private View femaleInfoRow1, femaleInfoRow2, femaleInfoRow3, femaleInfoRow4, femaleInfoRow5;

  private LinearLayout maleInfoLayout1, maleInfoLayout2, maleInfoLayout3, maleInfoLayout4, maleInfoLayout5;

  private TextView rejectReasonText;

  private TextView editButton;
  private TextView selectMaleButton;
  private TextView breedDateText;
  private View editBreedTopRow;
  private View editBreedBottomRow;
  /**
   * Record id from the "id" extra; it is sent both with the date check and with the saved edit.
   */
  private String recordId;
  private DatePickerDialog datePickerDialog;
  /**
   * Last date picked, kept with year, month and day markers so the next opening of the picker can
   * slice it back into three parts; null until the first pick.
   */
  private String selectedBreedDate;
  /**
   * Taken from the Intent and never reassigned, so the female side of the record cannot be changed
   * on this screen.
   */
  private String femalePedigreeCode;
  /**
   * Starts as the Intent's male code. It is cleared by clearDogInfo and set again only by
   * showSelectedMaleInfo, and an empty value stops the save with a prompt.
   */
  private String malePedigreeCode;
  private ToggleButton urgentToggle;

  /**
   * Male last returned from the picker, kept so that result 502 and the confirm button can rerun
   * the DNA check for it; null when none is picked or after clearDogInfo.
   */
  private StudOrBreedingListBean selectedMaleBean = null;
  /**
   * True only after the DNA check for the current male succeeds with a positive answer; each check
   * and each clear resets it to false.
   */
  private boolean hasDogBloodDna = false;

  /**
   * Both the male picker and the blood collection screen are started with request code 200, so the
   * result code alone picks the branch: 500 carries a new male in the "data" extra, 502 rechecks
   * the male already held, and 503 drops the male.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 200) {
      if (resultCode == 500) {
        // Clearing first means the old male, flag and code are gone even if the new check then
        // fails.
        clearDogInfo();
        StudOrBreedingListBean bean = data.getParcelableExtra("data");
        this.selectedMaleBean = bean;
        // The DNA check is keyed by the pedigree code when the bean has one, else by its
        // identification flag.
        if (TextUtils.isEmpty(bean.getPedigreeCertifiedCode())) {
          checkDogBloodDna(bean.getIdentificationFlag(), bean);
        } else {
          checkDogBloodDna(bean.getPedigreeCertifiedCode(), bean);
        }
      } else if (resultCode == 502) {
        // With no held male there is nothing to recheck, so 502 is ignored.
        if (selectedMaleBean != null) {
          if (TextUtils.isEmpty(selectedMaleBean.getPedigreeCertifiedCode())) {
            checkDogBloodDna(selectedMaleBean.getIdentificationFlag(), selectedMaleBean);
          } else {
            checkDogBloodDna(selectedMaleBean.getPedigreeCertifiedCode(), selectedMaleBean);
          }
        }
      } else if (resultCode == 503) {
        clearDogInfo();
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hybridiazition_information_verify);

    // Every display value comes from an Intent extra; a missing extra gives null, which shows as
    // empty text and matches none of the state checks below.
    femalePedigreeCode = getIntent().getStringExtra("FemalePedigreeCertified");
    recordId = getIntent().getStringExtra("id");
    String urgent = getIntent().getStringExtra("urgent");
    String sperm = getIntent().getStringExtra("sperm");
    String dogOwnerGender = getIntent().getStringExtra("dogOwnerGender");
    String hybridizationId = getIntent().getStringExtra("hybridizationId");
    malePedigreeCode = getIntent().getStringExtra("MalePedigreeCertified");
    String createDate = getIntent().getStringExtra("createDate");
    String breedData = getIntent().getStringExtra("breedData");
    String reviewState = getIntent().getStringExtra("reviewState");
    String remarks = getIntent().getStringExtra("remarks");
    // Defaults to true, so a caller that omits the flag allows editing whenever the state and
    // owner gender allow it.
    boolean isCanEdit = getIntent().getBooleanExtra("isCanEdit", true);

    // Views must be bound before the state branches below touch them.
    bindViews();

    // The review state picks the status icon. The edit button is shown only in the rejected and
    // the two pending states, and only when the owner gender is "male" and editing is allowed; for
    // the other states its visibility is left as the layout sets it.
    if ("不通过".equals(reviewState)) {
      reviewStateIcon.setBackgroundResource(R.drawable.rejected);
      rejectReasonText.setText(remarks);
      rejectReasonText.setVisibility(View.VISIBLE);
      if ("male".equals(dogOwnerGender) && isCanEdit) {
        editButton.setVisibility(View.VISIBLE);
      } else {
        editButton.setVisibility(View.GONE);
      }
    } else if ("通过".equals(reviewState)) {
      reviewStateIcon.setBackgroundResource(R.drawable.passed);
    } else if ("待审核".equals(reviewState) || "未审核".equals(reviewState)) {/*待审核*/
      reviewStateIcon.setBackgroundResource(R.drawable.auditing);
      if ("male".equals(dogOwnerGender) && isCanEdit) {
        editButton.setVisibility(View.VISIBLE);
      } else {
        editButton.setVisibility(View.GONE);
      }
    } else if ("已注销".equals(reviewState)) {
      reviewStateIcon.setBackgroundResource(R.drawable.write_off);
    }

    // Only the exact string "1" marks the record urgent; the toggle is then disabled, so it serves
    // purely as a display.
    if ("1".equals(urgent)) {
      urgentToggle.setChecked(true);
    } else {
      urgentToggle.setChecked(false);
    }
    urgentToggle.setEnabled(false);

    // 通过 种母编号，获取狗狗的信息
    loadDogInformation(malePedigreeCode, femalePedigreeCode);
    hybridizationIdText.setText(hybridizationId);
    breedDataText.setText(breedData);
    createDateText.setText(createDate);
    spermText.setText(sperm);

    // The button works as a two-state switch read from its own text: the first press turns on edit
    // mode and relabels the button, and the next press saves. The male picker and date listeners
    // are attached only in the first branch, so those views do nothing until edit mode starts.
    editButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if ("修改".equals(editButton.getText().toString())) {
          editButton.setText("确认修改");
          breedDataText.setVisibility(View.GONE);
          editBreedTopRow.setVisibility(View.VISIBLE);
          editBreedBottomRow.setVisibility(View.VISIBLE);
          editLayout.setVisibility(View.VISIBLE);
          breedDateText.setVisibility(View.VISIBLE);
          breedDateText.setText(breedData);
          selectMaleButton.setVisibility(View.VISIBLE);
          selectMaleButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {/*重新选择*/
              // The extra "key" set to "1" goes to the list screen, and the picked male comes back
              // to onActivityResult under request code 200.
              Intent intent = new Intent(mContext, MyStudOrBreedingDogListActivity.class);
              intent.putExtra("key", "1");
              startActivityForResult(intent, 200);
            }
          });

          breedDateText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              showBreedDatePicker();
            }
          });
        } else {// 确认修改
          // A male removed by clearDogInfo, or one set from a bean without a pedigree code, leaves
          // this empty and stops the save here.
          if (TextUtils.isEmpty(malePedigreeCode)) {
            ToastUtils.showCenter("请选择种公");
            return;
          }
          // When a newly picked male has no DNA flag set, the check is restarted and the save is
          // abandoned. A passing check only shows the male, so the user has to press confirm a
          // second time to submit.
          if (!hasDogBloodDna && selectedMaleBean != null) {
            if (selectedMaleBean != null) {
              if (TextUtils.isEmpty(selectedMaleBean.getPedigreeCertifiedCode())) {
                checkDogBloodDna(selectedMaleBean.getIdentificationFlag(), selectedMaleBean);
              } else {
                checkDogBloodDna(selectedMaleBean.getPedigreeCertifiedCode(), selectedMaleBean);
              }
            }
            return;
          }
          // The date sent is the shown text, which starts as the Intent's breedData and changes
          // only after a passing server check, not selectedBreedDate.
          HybridzationEditBean bean = new HybridzationEditBean();
          bean.setBreedDate(breedDateText.getText().toString());
          bean.setFemalePedigreeCertified(femalePedigreeCode);
          bean.setId(recordId);
          bean.setMalePedigreeCertified(malePedigreeCode);

          ApiWrapper.putHybridzationEditInfo(mContext, bean)
              .subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(Throwable e, int errorCode, String msg,
                    BaseModel<String> baseModel) {
                  ToastUtils.showCenter(msg);
                }

                @Override public void onSuccess(BaseModel<String> baseModel) {
                  ToastUtils.showCenter("修改成功");
                  // The caller receives result code 1000 only after a saved edit.
                  setResult(1000);
                  HybridizationInformationVerify.this.finish();
                }
              });
        }
      }
    });
  }

  private void openBloodSpecimenCollection(String id) {
    // Reuses request code 200, so this screen's result lands in the same branch of
    // onActivityResult as the male picker; the dog code travels as "id" along with type 1 and the
    // fromType tag.
    Intent intent = new Intent(mContext, BloodSpecimenCollectionActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("id", id);
    intent.putExtra("fromType", "hybridizationInformationBlood");
    startActivityForResult(intent, 200);
  }

  /**
   * Resets all male selection state (DNA flag, held bean, code) and empties the male text fields,
   * then hides both the female and male info rows. The female text is kept but stays hidden until
   * a later DNA pass or dog lookup shows the rows again.
   */
  private void clearDogInfo() {
    hasDogBloodDna = false;
    selectedMaleBean = null;
    malePedigreeCode = "";
    maleDogOwnerText.setText("");
    maleMemberCodeText.setText("");
    maleNameEnText.setText("");
    maleDogBreedText.setText("");
    maleColorText.setText("");
    maleBirthdateText.setText("");
    maleIdentificationText.setText("");
    femaleInfoRow1.setVisibility(View.GONE);
    femaleInfoRow2.setVisibility(View.GONE);
    femaleInfoRow3.setVisibility(View.GONE);
    femaleInfoRow4.setVisibility(View.GONE);
    femaleInfoRow5.setVisibility(View.GONE);
    maleInfoLayout1.setVisibility(View.GONE);
    maleInfoLayout2.setVisibility(View.GONE);
    maleInfoLayout3.setVisibility(View.GONE);
    maleInfoLayout4.setVisibility(View.GONE);
    maleInfoLayout5.setVisibility(View.GONE);
  }

  /**
   * Looks up every view once. The title bar's left button closes the screen and its right button
   * does nothing.
   */
  private void bindViews() {
    urgentToggle = (ToggleButton) findViewById(R.id.tb_name_cn);
    editLayout = (LinearLayout) findViewById(R.id.ll_container);
    editBreedTopRow = findViewById(R.id.view5);
    editBreedBottomRow = findViewById(R.id.view6);
    selectMaleButton = (TextView) findViewById(R.id.tv_owner);
    breedDateText = (TextView) findViewById(R.id.breed_date);
    editButton = (TextView) findViewById(R.id.edit);
    rejectReasonText = (TextView) findViewById(R.id.reject_reason);
    titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
    titleBar.setCenterText(getString(R.string.string_title_bar_text_hybridization_information));
    titleBar.setAction(new TitleBarActionListener() {
      @Override public void onLeftButtonClick() {
        finish();
      }

      @Override public void onRightButtonClick() {

      }
    });

    hybridizationIdText = (TextView) findViewById(R.id.hybridization_id);

    reviewStateIcon = (ImageView) findViewById(R.id.review_state_icon);
    breedDataText = (TextView) findViewById(R.id.tv_breed_date);
    createDateText = (TextView) findViewById(R.id.tv_create_date);
    spermText = (TextView) findViewById(R.id.tv_sperm);
    maleDogBreedText = (TextView) findViewById(R.id.m_dog_breed);
    maleDogOwnerText = (TextView) findViewById(R.id.m_dog_owner);
    maleMemberCodeText = (TextView) findViewById(R.id.m_member_code);
    maleNameEnText = (TextView) findViewById(R.id.m_name_en);
    maleIdentificationText = (TextView) findViewById(R.id.m_identification_flag);
    maleBirthdateText = (TextView) findViewById(R.id.m_birthdate);
    maleColorText = (TextView) findViewById(R.id.m_color_flag);

    femaleDogBreedText = (TextView) findViewById(R.id.f_dog_breed);
    femaleDogOwnerText = (TextView) findViewById(R.id.f_dog_owner);
    femaleMemberCodeText = (TextView) findViewById(R.id.f_member_code);
    femaleNameEnText = (TextView) findViewById(R.id.f_name_en);
    femaleIdentificationText = (TextView) findViewById(R.id.f_identification_flag);
    femaleBirthdateText = (TextView) findViewById(R.id.f_birthdate);
    femaleColorText = (TextView) findViewById(R.id.f_color_flag);

    femaleInfoRow1 = findViewById(R.id.view8);
    femaleInfoRow2 = findViewById(R.id.view9);
    femaleInfoRow3 = findViewById(R.id.view10);
    femaleInfoRow4 = findViewById(R.id.view11);
    femaleInfoRow5 = findViewById(R.id.view12);

    maleInfoLayout1 = (LinearLayout) findViewById(R.id.ll_5);
    maleInfoLayout2 = (LinearLayout) findViewById(R.id.ll_6);
    maleInfoLayout3 = (LinearLayout) findViewById(R.id.ll_7);
    maleInfoLayout4 = (LinearLayout) findViewById(R.id.ll_8);
    maleInfoLayout5 = (LinearLayout) findViewById(R.id.ll_9);
  }

  /*选择繁育日期*/
  private void showBreedDatePicker() {
    // The dialog and its listener are built on first use and reused after that, so the listener
    // reads the malePedigreeCode, femalePedigreeCode and recordId fields as they are at selection
    // time.
    if (datePickerDialog == null) {
      datePickerDialog = new DatePickerDialog(mContext,
          getString(R.string.string_title_text_choose_breed_time), new DatePickerDialog.DateSelectListener() {
        @Override public void onDateSelected(String year, String month, String day) {
          // Strips the year, month and day markers from the picked parts, leaving the digits.
          String result_year = year.replace("年", "");
          String result_month = month.replace("月", "");
          String result_day = day.replace("日", "");
          // selectedBreedDate is stored before and regardless of the server check, with the year,
          // month and day markers and no padding.
          selectedBreedDate = result_year + mContext.getString(R.string.app_year)
              + result_month + mContext.getString(R.string.app_month)
              + result_day + mContext.getString(R.string.app_day);
          // Month and day below 10 get a leading zero: picking 2020, 3 and 5 gives "2020-03-05",
          // while 12 and 25 stay as they are. Integer.parseInt throws NumberFormatException if a
          // part is not all digits after stripping.
          final String showDate = result_year + "-"
              + (Integer.parseInt(result_month) < 10 ? "0" + result_month : result_month)
              + "-"
              + (Integer.parseInt(result_day) < 10 ? "0" + result_day : result_day);

          // The date is shown only if the server accepts both pedigree codes on that date for this
          // record. On failure the server message is toasted and the field keeps its old text.
          _uiObject.showLoading();
          ApiWrapper.checkVerify(mContext,
              malePedigreeCode, femalePedigreeCode, showDate, recordId)
              .subscribe(new BaseSubscriber<SingleStringModel>() {
            @Override public void onFailure(Throwable e, int errorCode, String msg,
                BaseModel<SingleStringModel> baseModel) {
              _uiObject.hideLoading();
              ToastUtils.showCenter(msg);
            }

            @Override public void onSuccess(BaseModel<SingleStringModel> baseModel) {
              _uiObject.hideLoading();
              breedDateText.setText(showDate);
            }
          });
        }
      });
    }
    // With no earlier pick the dialog opens with an empty selection; otherwise the stored string
    // is cut at its markers.
    final String dateString = selectedBreedDate;
    if (TextUtils.isEmpty(dateString)) {
      datePickerDialog.showWithSelection(breedDateText, "", "", "");
    } else {
      // Each slice ends one past the start of its marker, so a one-character marker stays at the
      // end of its part. The year part runs up to and including the year marker, the month part
      // from just after it to the month marker, and the day part from just after that to the day
      // marker.
      String year = dateString.substring(0, dateString.indexOf(mContext.getString(R.string.app_year)) + 1);
      String month = dateString.substring(dateString.indexOf(mContext.getString(R.string.app_year)) + 1, dateString.indexOf(mContext.getString(R.string.app_month)) + 1);
      String day = dateString.substring(dateString.indexOf(mContext.getString(R.string.app_month)) + 1, dateString.indexOf(mContext.getString(R.string.app_day)) + 1);
      datePickerDialog.showWithSelection(breedDateText, year, month, day);
    }
  }

  /*加载狗狗信息*/
  private void loadDogInformation(String malePedigreeNumber, String femalePedigreeNumber) {

    _uiObject.showLoading();
    // zip waits for both lookups and pairs them into one model, male first; if either request
    // fails, the error path runs once and no details are shown.
    Observable.zip(ApiWrapper.getDogInformation(HybridizationInformationVerify.this,
        malePedigreeNumber),
        ApiWrapper.getDogInformation(HybridizationInformationVerify.this,
            femalePedigreeNumber),
        new Func2<BaseModel<DogInformationModel>, BaseModel<DogInformationModel>, MaleAndFeMaleInformationModel>() {
          @Override public MaleAndFeMaleInformationModel call(
              BaseModel<DogInformationModel> maleModel,
              BaseModel<DogInformationModel> femaleModel) {
            return new MaleAndFeMaleInformationModel(maleModel.getData(), femaleModel.getData());
          }
        }).subscribe(new Observer<MaleAndFeMaleInformationModel>() {
      // Nothing to do on completion; hideLoading is already called in onNext or onError.
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
        // Shows a generic network error rather than a server message, unlike the other calls here.
        ToastUtils.showCenter(getResources().getString(R.string.app_network_error));
        _uiObject.hideLoading();
      }

      @Override public void onNext(MaleAndFeMaleInformationModel maleAndFeMaleInformationModel) {
        _uiObject.hideLoading();
        DogInformationModel femaleDogInformationModel = maleAndFeMaleInformationModel.getFemaleDogInformationModel();
        DogInformationModel maleDogInformationModel = maleAndFeMaleInformationModel.getMaleDogInformationModel();

        femaleColorText.setText(femaleDogInformationModel.getColorFlag());
        femaleBirthdateText.setText(femaleDogInformationModel.getBirthdate());
        femaleIdentificationText.setText(femaleDogInformationModel.getIdentificationFlag());
        femaleNameEnText.setText(femaleDogInformationModel.getNameEn());
        femaleMemberCodeText.setText(femaleDogInformationModel.getMemberCode());
        femaleDogOwnerText.setText(femaleDogInformationModel.getDogOwner());
        femaleDogBreedText.setText(femaleDogInformationModel.getDogBreedName());

        // The info rows become visible only here and in showSelectedMaleInfo, once details are
        // ready to fill them.
        femaleInfoRow1.setVisibility(View.VISIBLE);
        femaleInfoRow2.setVisibility(View.VISIBLE);
        femaleInfoRow3.setVisibility(View.VISIBLE);
        femaleInfoRow4.setVisibility(View.VISIBLE);
        femaleInfoRow5.setVisibility(View.VISIBLE);
        maleInfoLayout1.setVisibility(View.VISIBLE);
        maleInfoLayout2.setVisibility(View.VISIBLE);
        maleInfoLayout3.setVisibility(View.VISIBLE);
        maleInfoLayout4.setVisibility(View.VISIBLE);
        maleInfoLayout5.setVisibility(View.VISIBLE);

        // 男
        maleColorText.setText(maleDogInformationModel.getColorFlag());
        maleBirthdateText.setText(maleDogInformationModel.getBirthdate());
        maleIdentificationText.setText(maleDogInformationModel.getIdentificationFlag());
        maleNameEnText.setText(maleDogInformationModel.getNameEn());
        maleMemberCodeText.setText(maleDogInformationModel.getMemberCode());
        maleDogOwnerText.setText(maleDogInformationModel.getDogOwner());
        maleDogBreedText.setText(maleDogInformationModel.getDogBreedName());
      }
    });
  }

  /**
   * Sets the flag to false before the request, so a pending or failed check blocks saving. On
   * success with a positive answer it shows the bean as the male; otherwise it offers blood
   * collection for the same code that was checked. A failure toasts the server message and leaves
   * the flag false.
   */
  private void checkDogBloodDna(String pedigreeCertifiedCode, StudOrBreedingListBean bean) {
    hasDogBloodDna = false;
    _uiObject.showLoading();
    ApiWrapper.chekckDogBloodDna(mContext, pedigreeCertifiedCode)
        .subscribe(new BaseSubscriber<DogBloodDna>() {
      @Override
      public void onFailure(Throwable e, int errorCode, String msg, BaseModel<DogBloodDna> baseModel) {
        _uiObject.hideLoading();
        ToastUtils.showCenter(msg);
      }

      @Override
      public void onSuccess(BaseModel<DogBloodDna> baseModel) {
        _uiObject.hideLoading();
        if (baseModel.getData().isDogDloodDna()) {
          hasDogBloodDna = true;
          showSelectedMaleInfo(bean);
        } else {
          showBloodCollectionDialog(true, pedigreeCertifiedCode);
        }
      }
    });
  }

  /**
   * Fills the male fields from the picker bean rather than from a dog lookup. The member code
   * field is not set, so it keeps what it held, which is empty after clearDogInfo.
   */
  private void showSelectedMaleInfo(StudOrBreedingListBean bean) {
    femaleInfoRow1.setVisibility(View.VISIBLE);
    femaleInfoRow2.setVisibility(View.VISIBLE);
    femaleInfoRow3.setVisibility(View.VISIBLE);
    femaleInfoRow4.setVisibility(View.VISIBLE);
    femaleInfoRow5.setVisibility(View.VISIBLE);
    maleInfoLayout1.setVisibility(View.VISIBLE);
    maleInfoLayout2.setVisibility(View.VISIBLE);
    maleInfoLayout3.setVisibility(View.VISIBLE);
    maleInfoLayout4.setVisibility(View.VISIBLE);
    maleInfoLayout5.setVisibility(View.VISIBLE);

    maleDogOwnerText.setText(bean.getDogOwner());
    maleNameEnText.setText(bean.getNameEn());
    maleDogBreedText.setText(bean.getDogBreed());
    maleColorText.setText(bean.getColorFlag());
    maleBirthdateText.setText(bean.getBirthdate());
    maleIdentificationText.setText(bean.getIdentificationFlag());

    // The stored code is the bean's pedigree code even when the check ran on the identification
    // flag, so in that case it stays empty.
    malePedigreeCode = bean.getPedigreeCertifiedCode();
  }

  /**
   * Confirm opens blood collection for the checked code, and its result returns through
   * onActivityResult; cancel clears the male entirely. showButton is passed on to the dialog, and
   * the only caller here passes true.
   */
  private void showBloodCollectionDialog(boolean showButton, final String dogCode) {
    MessageDialog dialog = new MessageDialog(mContext, R.style.crop_image_dialog, "位点分析",
        R.string.string_dialog_ready_blood, dogCode, showButton);
    dialog.show();
    dialog.setListener(new DialogActionListener() {
      @Override public void onConfirm() {
        openBloodSpecimenCollection(dogCode);
      }

      @Override public void onCancel() {
        clearDogInfo();
      }
    });
  }
}
