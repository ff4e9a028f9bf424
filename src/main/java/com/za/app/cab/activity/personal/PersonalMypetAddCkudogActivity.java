/*
 * Lists the member's registered CKU dogs and returns the tapped one to the caller. onCreate builds
 * a plain RecyclerView adapter over the dogs list, showing each dog's Chinese name and pedigree
 * number. loadDogs then fetches the list for the logged-in member's number through
 * ApiWrapper.getQueryCKUDog. A row tap calls returnDog, which turns that dog's fields into result
 * extras, sets result 1 and finishes, so the caller gets data only when a dog is picked.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.CKUDogInformationModel;
import com.za.app.cab.session.UserManager;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adding a pet from the member's registered CKU dogs: a tap hands the dog back as result 1
 * ("typeName", "typecode", "pedigree_num", "sex" 1 for a bitch, "dog_birthday", "position").
 */
public class PersonalMypetAddCkudogActivity extends SwipeBackActivity {

    /**
     * Backs the adapter; loadDogs fills it, and both binding and returnDog read it by position.
     */
    private final List<CKUDogInformationModel> dogs = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_mypet_add_ckudog);
        TitleBar2ButtonsView titleBar = findViewById(R.id.mypet_add_ckudog_title_bar);
        titleBar.setCenterText(getString(R.string.pay_my_cku_dogs));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_mypet_add_ckudog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is the item_personal_cku_line layout wrapped in an anonymous ViewHolder
                // with no fields, so its views are looked up on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_personal_cku_line, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CKUDogInformationModel dog = dogs.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_line_title)).setText(dog.getDogCnName());
                ((TextView) holder.itemView.findViewById(R.id.tv_line_content)).setText(dog.getPedigreeNum());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder at click time rather than captured
                        // at bind time, so it matches the row's current place in the list.
                        returnDog(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return dogs.size();
            }
        };
        recyclerView.setAdapter(adapter);
        loadDogs();
    }

    private void loadDogs() {
        _uiObject.showLoading();
        // A logged-in user is required, because the member number comes from UserManager's current
        // user.
        ApiWrapper.getQueryCKUDog(this, UserManager.getInstance().getUser().getMemberNum()).subscribe(new BaseSubscriber<List<CKUDogInformationModel>>() {
            @Override
            public void onSuccess(BaseModel<List<CKUDogInformationModel>> model) {
                _uiObject.hideLoading();
                // A null data list leaves the screen empty with no message. Data is appended to
                // whatever the list already holds.
                if (model.getData() != null) {
                    dogs.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<List<CKUDogInformationModel>> cacheResult) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }
        });
    }

    private void returnDog(int position) {
        CKUDogInformationModel dog = dogs.get(position);
        Intent data = new Intent();
        // "typeName" comes from getDogtype and "typecode" from getDogType; both are passed on as
        // returned.
        data.putExtra("typeName", dog.getDogtype());
        data.putExtra("typecode", dog.getDogType());
        data.putExtra("pedigree_num", dog.getPedigreeNum());
        // Only a gender of "2" maps to 1; "1", any other value and null all map to 0. Calling
        // equals on the "2" literal makes a null gender safe here.
        data.putExtra("sex", "2".equals(dog.getDogGender()) ? 1 : 0);
        // The birthday is given to Date as epoch milliseconds and formatted as a four-digit year,
        // two-digit month and two-digit day, with the Chinese year, month and day characters
        // between them.
        data.putExtra("dog_birthday", new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(dog.getDogBirthday())));
        // The list position is returned as well, so the caller can tell which row was chosen.
        data.putExtra("position", position);
        setResult(1, data);
        finish();
    }
}
