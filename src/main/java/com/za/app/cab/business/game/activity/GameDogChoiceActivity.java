/*
 * Picks and validates the dog for the current show before the entry continues. A typed code, or
 * one returned by the history or my-dog pickers, goes through checkDog, which queries the server
 * with the current game's id and on success keeps both the code and the returned model. next needs
 * that model: it chooses the pedigree code to use, saves it to prefs and opens the sub-show
 * chooser with both group checkboxes and the dog's identification flag. The dog and checkedCode
 * fields link these steps, and each non-empty check clears dog first, so after a failed lookup
 * next has nothing to continue with.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.bean.GameDogChoiceModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Chooses the dog entered in the current show: its pedigree number is typed or taken from the
 * frequent show dogs or the user's pets, and checked against the show. The checked dog's number is
 * kept under the pref "cku" for the order screens, and the sub-show choice opens. When the entry
 * flow completes there (result 101) this page reports 100 and closes.
 */
public class GameDogChoiceActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Both pickers share this request code, so onActivityResult handles their answers the same
     * way.
     */
    private static final int REQUEST_PICK_DOG = 200;
    /**
     * Request to the sub-show chooser; its result 101 means the entry flow finished.
     */
    private static final int REQUEST_CHOOSE_SUB = 101;

    private EditText codeInput;
    private LinearLayout dogLayout;
    private TextView dogNameText;
    private TextView dogBreedText;
    private TextView dogGenderText;
    private TextView dogBirthText;
    private TextView dogOwnerText;
    private CheckBox championCheck;
    private CheckBox workGroupCheck;

    /**
     * Set only through showDog. It is null at start, while a check is pending and after a failed
     * check, and holds the server's model after a successful one.
     */
    private GameDogChoiceModel dog;
    /**
     * The code that produced dog; next uses it when the model carries no pedigree code of its own.
     */
    private String checkedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_dog_choice);
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar_dog_choice);
        titleBar.hideRightButton();
        titleBar.setCenterText(getString(R.string.shows_choose_dog));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        codeInput = findViewById(R.id.et_pedigree_code);
        dogLayout = findViewById(R.id.ll_dog_info);
        dogNameText = findViewById(R.id.tv_choice_dog_name);
        dogBreedText = findViewById(R.id.tv_choice_dog_breed);
        dogGenderText = findViewById(R.id.tv_choice_dog_gender);
        dogBirthText = findViewById(R.id.tv_choice_dog_birthdate);
        dogOwnerText = findViewById(R.id.tv_choice_dog_owner);
        championCheck = findViewById(R.id.cb_champion_group);
        workGroupCheck = findViewById(R.id.cb_work_group);
        findViewById(R.id.tv_query_dog).setOnClickListener(this);
        findViewById(R.id.tv_history_dog).setOnClickListener(this);
        findViewById(R.id.tv_my_dog).setOnClickListener(this);
        findViewById(R.id.tv_dog_choice_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_query_dog) {
            // Trimmed so that spaces around the code neither reach the server nor get past the
            // empty check.
            checkDog(codeInput.getText().toString().trim());
        } else if (id == R.id.tv_history_dog) {
            startActivityForResult(new Intent(this, GameDogChoiceHistoryActivity.class), REQUEST_PICK_DOG);
        } else if (id == R.id.tv_my_dog) {
            startActivityForResult(new Intent(this, GameMyHoneyDogChoiceActivity.class), REQUEST_PICK_DOG);
        } else if (id == R.id.tv_dog_choice_next) {
            next();
        }
    }

    private void checkDog(final String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(getString(R.string.shows_input_pedigree_code));
            return;
        }
        // Hides the previous dog and nulls dog before the request, so next cannot go on with an
        // old result while this one is pending or after it fails.
        showDog(null);
        _uiObject.showLoading();
        ApiWrapper.getGameChoicedDogs(this, UserManager.getInstance().getCurrentGame().getId(), code)
                .subscribe(new BaseSubscriber<GameDogChoiceModel>() {
                    @Override
                    public void onSuccess(BaseModel<GameDogChoiceModel> model) {
                        _uiObject.hideLoading();
                        // Set only on success, so it always pairs with the model shown next.
                        checkedCode = code;
                        showDog(model.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message, BaseModel<GameDogChoiceModel> model) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(message);
                    }
                });
    }

    private void showDog(GameDogChoiceModel model) {
        dog = model;
        if (model == null) {
            dogLayout.setVisibility(View.GONE);
            return;
        }
        dogLayout.setVisibility(View.VISIBLE);
        // Falls back to the English name when the Chinese one is empty or null.
        dogNameText.setText(TextUtils.isEmpty(model.getNameCn()) ? model.getNameEn() : model.getNameCn());
        dogBreedText.setText(model.getDogBreedName());
        dogGenderText.setText(model.getGender());
        dogBirthText.setText(model.getBirthdate());
        dogOwnerText.setText(model.getDogOwner());
    }

    private void next() {
        if (dog == null) {
            ToastUtils.showCenter(getString(R.string.shows_choose_dog_first));
            return;
        }
        // Prefers the server's pedigree code. For example, a model with an empty code after
        // checking "ABC123" makes "ABC123" the code that is saved and sent.
        String code = TextUtils.isEmpty(dog.getPedigreeCertifiedCode()) ? checkedCode : dog.getPedigreeCertifiedCode();
        // Written before the chooser is started, so the code is already in prefs by the time the
        // next screen runs.
        PrefsUtils.putString(this, "cku", code);
        Intent intent = new Intent(this, GameChooseSubActivity.class);
        intent.putExtra("champion", championCheck.isChecked());
        intent.putExtra("workGroup", workGroupCheck.isChecked());
        intent.putExtra("pedigreeCertifiedCode", code);
        intent.putExtra("identificationFlag", dog.getIdentificationFlag());
        startActivityForResult(intent, REQUEST_CHOOSE_SUB);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers must answer with result 200 and data. The returned code fills the input and is
        // checked at once; a null code becomes empty, so checkDog shows the prompt instead of
        // calling the server.
        if (requestCode == REQUEST_PICK_DOG && resultCode == 200 && data != null) {
            String code = data.getStringExtra("cku");
            codeInput.setText(code);
            checkDog(code == null ? "" : code.trim());
        } else if (requestCode == REQUEST_CHOOSE_SUB && resultCode == 101) {
            setResult(100);
            finish();
        }
    }
}
