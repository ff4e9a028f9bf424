/*
 * Shows a breeder's dogs as list rows and runs the actions a user can take on each dog from an
 * action sheet. getView fills each recycled row from a ThoroughDogInformationBean and reads edit
 * mode from the hosting PersonalMyPetActivity. showDogActions builds the sheet, and its items call
 * private helpers that check membership, send the shelf request or fetch details. Those helpers
 * then either open another screen or update the bean and call notifyDataSetChanged so getView
 * redraws the row. Checked state lives on the beans themselves, and getCheckedDogs stays null
 * until getCheckedIds has run once.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.activity.homepage.HomePageDogInfoActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.activity.PersonalMyPetActivity;
import com.za.app.cab.business.professionalbreeder.activity.StudDogAddInformationActivity;
import com.za.app.cab.business.professionalbreeder.activity.StudDogDetailsActivity;
import com.za.app.cab.business.professionalbreeder.bean.DogDetailsBean;
import com.za.app.cab.business.professionalbreeder.bean.PutawayAndSoldOutBean;
import com.za.app.cab.business.professionalbreeder.bean.ThoroughDogInformationBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.homepage.NewHomePageDogInfoModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ActionSheetDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StudDogListAdapter3 extends BaseAdapter {

    /**
     * Used to inflate rows and start activities. It is also cast to PersonalMyPetActivity in
     * getView and to BaseActivity in the network helpers, so the hosting screen must be both
     * types.
     */
    private Context context;

    /**
     * Held by reference as passed in. Changes the caller makes to this list appear in the rows
     * after notifyDataSetChanged.
     */
    private List<ThoroughDogInformationBean> dogs;

    /**
     * A snapshot filled only by getCheckedIds; it stays null until that method runs.
     */
    private List<ThoroughDogInformationBean> checkedDogs;

    public StudDogListAdapter3(Context context, List<ThoroughDogInformationBean> dogs) {
        this.context = context;
        this.dogs = dogs;
    }

    @Override
    public int getCount() {
        return dogs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ThoroughDogInformationBean bean = dogs.get(position);
        ViewHolder2 holder;

        // Each row is inflated once and its view lookups are cached in the holder tag. Because a
        // recycled row keeps its old contents, every field below must be set again on each bind.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = View.inflate(context, 2131493548, null);
            holder.publishedIcon = (ImageView)convertView.findViewById(2131296898);
            holder.coverImage = (ImageView)convertView.findViewById(2131297014);
            holder.nameText = (TextView)convertView.findViewById(2131299101);
            holder.genderIcon = (ImageView)convertView.findViewById(2131296854);
            holder.ageText = (TextView)convertView.findViewById(2131299658);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
            holder.itemLayout = (RelativeLayout)convertView.findViewById(2131297456);
            holder.studLabel = convertView.findViewById(2131298350);
            holder.breedText = convertView.findViewById(2131296659);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2)convertView.getTag();
        }

        // The breed is wrapped in parentheses. A null breed prints as "(null)" through string
        // concatenation.
        holder.breedText.setText("("+bean.getDogBreed()+")");

        // Only "1" and "2" set an icon. Any other gender clears the icon.
        if ("1".equals(bean.getGender())) {
            holder.genderIcon.setImageResource(2131231735);
        } else if ("2".equals(bean.getGender())) {
            holder.genderIcon.setImageResource(2131231734);
        } else {
            holder.genderIcon.setImageDrawable(null);
        }

        // Edit mode is read from the host activity on every bind. Switching modes therefore needs
        // notifyDataSetChanged before the checkboxes appear or disappear.
        if (((PersonalMyPetActivity)context).isEditMode()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.checkBox, View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.checkBox, View.GONE);
        }

        // The stud label appears only when the bean has a stud cover image; a null or empty image
        // URL hides it.
        if (TextUtils.isEmpty(bean.getStudDogCoverImg())) {
            holder.studLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.studLabel, View.GONE);
        } else {
            holder.studLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.studLabel, View.VISIBLE);
        }

        holder.ageText.setText(bean.getAge());
        // The 5 dp gap between the age text and its leading drawable is converted to pixels for
        // the current screen density.
        holder.ageText.setCompoundDrawablePadding(CommonUtils.dpToPx(context, 5));
        holder.ageText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2131232484), null, null, null);

        // Both branches are needed: a recycled row could otherwise keep the checked state of the
        // dog it showed before.
        if (bean.isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The icon shows only for the exact state string that putawayDog writes after a successful
        // request. The string soldOutDog writes hides it again.
        if ("已发布".equals(bean.getStudDogState())) {
            holder.publishedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.publishedIcon.setVisibility(View.GONE);
        }

        ImageLoadUtils.load(holder.coverImage, bean.getStudDogCoverImg());

        // Falls back to the pedigree code when the nickname is null or empty.
        if (TextUtils.isEmpty(bean.getNickname())) {
            holder.nameText.setText(bean.getPedigreeCertifiedCode());
        } else {
            holder.nameText.setText(bean.getNickname());
        }

        return convertView;
    }

    /**
     * Caches a row's views so getView looks each one up only when it inflates a new row.
     */
    class ViewHolder2 {
        private ImageView publishedIcon;
        private ImageView coverImage;
        private TextView nameText;
        private ImageView genderIcon;
        private TextView ageText;
        private CheckBox checkBox;
        private RelativeLayout itemLayout;
        public TextView studLabel;
        public TextView breedText;
    }

    /**
     * Opens the stud dog form with full server details. The membership check passes only for a
     * "professional" member whose payment state is not "1"; anyone else gets a toast, and nothing
     * else happens.
     */
    private void editStudDog(ThoroughDogInformationBean bean) {
        ApiWrapper.getMemberKennelInformation(context).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String errorMessage, BaseModel<MemberAndKennelInformation> baseModel) {
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> baseModel) {
                MemberAndKennelInformation data = baseModel.getData();
                MemberAndKennelInformation.MemberBean memberBean = null;
                // When the response has no member, memberBean stays null and the whole check below
                // is skipped without any message.
                if (data.getMember() != null) {
                    memberBean = data.getMember();
                }

                if (memberBean != null) {
                    if ("professional".equals(memberBean.getMemberType())) {
                        if ("1".equals(memberBean.getPaymentState())) {
                            ToastUtils.showCenter("当前功能只针对CKU®有效专业会员用户开放");
                        } else {
                            ((BaseActivity) context)._uiObject.showLoading();
                            // The loading indicator shown here is hidden in both callbacks, so
                            // every path out of the request clears it.
                            ApiWrapper.getDogInformationDetais(context, bean.getStudDogId()).subscribe(new BaseSubscriber<DogDetailsBean>() {
                                @Override
                                public void onFailure(Throwable t, int errorCode, String errorMessage, BaseModel<DogDetailsBean> baseModel) {
                                    ((BaseActivity) context)._uiObject.hideLoading();
                                    ToastUtils.showCenter(errorMessage);
                                }

                                @Override
                                public void onSuccess(BaseModel<DogDetailsBean> baseModel) {
                                    ((BaseActivity) context)._uiObject.hideLoading();
                                    DogDetailsBean dogDetailsBean = baseModel.getData();
                                    Intent intent = new Intent(context, StudDogAddInformationActivity.class);
                                    // The form receives the fetched DogDetailsBean as JSON, not
                                    // the list bean that showDogActions sends for a new stud dog.
                                    intent.putExtra("data", JsonUtils.toJson(dogDetailsBean));
                                    intent.putExtra("dogId", bean.getStudDogId());
                                    // A flag of true, together with request code 10000, means the
                                    // host activity's onActivityResult receives the outcome of the
                                    // edit.
                                    intent.putExtra("flag", true);
                                    ((BaseActivity) context).startActivityForResult(intent, 10000);
                                }
                            });
                        }
                    } else {
                        ToastUtils.showCenter("当前功能只针对CKU®专业会员用户开放");
                    }
                }
            }
        });
    }

    /**
     * Puts a dog on the shelf by sending state "1". It first runs the same membership check as
     * editStudDog.
     */
    private void putawayDog(ThoroughDogInformationBean bean) {
        ApiWrapper.getMemberKennelInformation(context).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String errorMessage, BaseModel<MemberAndKennelInformation> baseModel) {
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> baseModel) {
                MemberAndKennelInformation data = baseModel.getData();
                MemberAndKennelInformation.MemberBean memberBean = null;
                if (data.getMember() != null) {
                    memberBean = data.getMember();
                }

                if (memberBean != null) {
                    if ("professional".equals(memberBean.getMemberType())) {
                        if ("1".equals(memberBean.getPaymentState())) {
                            ToastUtils.showCenter("当前功能只针对CKU®有效专业会员用户开放");
                        } else {
                            ((BaseActivity) context)._uiObject.showLoading();
                            ApiWrapper.putawayAndSoldOutStudDog(context, new PutawayAndSoldOutBean(bean.getStudDogId(), "1", UserManager.getInstance().getUser().getToken())).subscribe(new BaseSubscriber<String>() {
                                @Override
                                public void onFailure(Throwable t, int errorCode, String errorMessage, BaseModel<String> baseModel) {
                                    ((BaseActivity) context)._uiObject.hideLoading();
                                    ToastUtils.showCenter(errorMessage);
                                }

                                @Override
                                public void onSuccess(BaseModel<String> baseModel) {
                                    ((BaseActivity) context)._uiObject.hideLoading();
                                    ToastUtils.showCenter("种公已成功上架");
                                    // The bean is updated locally instead of the list being
                                    // reloaded. After notifyDataSetChanged, getView shows the
                                    // published icon from this new state.
                                    bean.setStudDogState("已发布");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        ToastUtils.showCenter("当前功能只针对CKU®专业会员用户开放");
                    }
                }
            }
        });
    }

    /**
     * Takes a dog off the shelf by sending state "0". It has no membership check, so it always
     * sends the request.
     */
    private void soldOutDog(ThoroughDogInformationBean bean) {
        ((BaseActivity) context)._uiObject.showLoading();
        ApiWrapper.putawayAndSoldOutStudDog(context, new PutawayAndSoldOutBean(bean.getStudDogId(), "0", UserManager.getInstance().getUser().getToken())).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String errorMessage, BaseModel<String> baseModel) {
                ((BaseActivity) context)._uiObject.hideLoading();
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                ((BaseActivity) context)._uiObject.hideLoading();
                ToastUtils.showCenter("种公已成功下架");
                // This state differs from the published string, so the redrawn row hides the
                // published icon.
                bean.setStudDogState("已下架");
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks dogs in list order, collecting each checked bean's getId (not its stud dog id) and
     * rebuilding checkedDogs as a side effect. For example, with A checked, B unchecked and C
     * checked, it returns [A.id, C.id] and leaves checkedDogs as [A, C].
     */
    public List<String> getCheckedIds() {
        checkedDogs = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i=0; i<dogs.size(); i++) {
            ThoroughDogInformationBean bean = dogs.get(i);
            if (bean.isChecked()) {
                ids.add(bean.getId());
                checkedDogs.add(bean);
            }
        }
        return ids;
    }

    // action: "0" takes the stud dog off the shelf, "1" puts it on, "2" opens the stud dog form
    public void showDogActions(String title, final String action, final ThoroughDogInformationBean bean) {
        // Which sheet is built depends on whether the dog already has a stud dog id. With an empty
        // id, gender then decides which items are offered.
        final String studDogId = bean.getStudDogId();
        final String gender = bean.getGender();

        // With no stud dog id, gender "1" gets the action item plus a pedigree lookup. Gender "2"
        // gets only the lookup, and any other gender gets no sheet at all.
        if (TextUtils.isEmpty(studDogId)) {
            if ("1".equals(gender)) {
                ActionSheetDialog dialog = new ActionSheetDialog(context);
                dialog.builder();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.addSheetItem(title, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if ("0".equals(action)) {
                            soldOutDog(bean);
                        } else if ("1".equals(action)) {
                            // Putting a dog on the shelf or opening the form needs getAgeOneToTen
                            // to equal "1"; any other value, including null, stops with a toast.
                            if (!"1".equals(bean.getAgeOneToTen())) {
                                ToastUtils.showCenter("犬只年龄不符合种公条件");
                                return;
                            }
                            putawayDog(bean);
                        } else if ("2".equals(action)) {
                            if (!"1".equals(bean.getAgeOneToTen())) {
                                ToastUtils.showCenter("犬只年龄不符合种公条件");
                                return;
                            }

                            // This creates a new stud dog entry from the list bean, with flag
                            // false. It uses startActivity, so no result comes back to this
                            // screen.
                            Intent intent = new Intent(context, StudDogAddInformationActivity.class);
                            intent.putExtra("data", JsonUtils.toJson(bean));
                            intent.putExtra("dogId", bean.getStudDogId());
                            intent.putExtra("flag", false);
                            context.startActivity(intent);
                        }
                    }
                });
                dialog.addSheetItem("查看犬只详情", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openPedigree(bean.getPedigreeCertifiedCode());
                    }
                });
                dialog.show();
            } else if ("2".equals(gender)) {
                ActionSheetDialog dialog = new ActionSheetDialog(context);
                dialog.builder();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.addSheetItem("查看犬只详情", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openPedigree(bean.getPedigreeCertifiedCode());
                    }
                });
                dialog.show();
            }
        } else {
            // Once a stud dog id exists, "0" takes the dog off the shelf and every other action
            // puts it on, "2" included.
            ActionSheetDialog dialog = new ActionSheetDialog(context);
            dialog.builder();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.addSheetItem(title, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    if ("0".equals(action)) {
                        soldOutDog(bean);
                    } else {
                        if (!"1".equals(bean.getAgeOneToTen())) {
                            ToastUtils.showCenter("犬只年龄不符合种公条件");
                            return;
                        }
                        putawayDog(bean);
                    }
                }
            });
            // Editing uses the same age gate as putting a dog on the shelf, then continues to the
            // membership check inside editStudDog.
            dialog.addSheetItem("种公信息修改", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    if (!"1".equals(bean.getAgeOneToTen())) {
                        ToastUtils.showCenter("犬只年龄不符合种公条件");
                        return;
                    }
                    editStudDog(bean);
                }
            });
            dialog.addSheetItem("查看犬只详情", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // A dog with a stud dog id opens its stud details directly. Dogs without one
                    // go through openPedigree instead.
                    openDogDetails(bean);
                }
            });
            dialog.show();
        }
    }

    /**
     * Passes only the stud dog id; StudDogDetailsActivity is left to load everything else itself.
     */
    private void openDogDetails(ThoroughDogInformationBean bean) {
        Intent intent = new Intent(context, StudDogDetailsActivity.class);
        intent.putExtra("dogId", bean.getStudDogId());
        context.startActivity(intent);
    }

    /**
     * Looks up the dog by pedigree code and then opens its info page using the id the server
     * returns. The empty second argument is passed to getNewHomePageDogInfo as it stands.
     */
    private void openPedigree(String pedigreeCode) {
        ((BaseActivity) context)._uiObject.showLoading();
        ApiWrapper.getNewHomePageDogInfo(context, pedigreeCode, "").subscribe(new BaseSubscriber<NewHomePageDogInfoModel>() {
            @Override
            public void onFailure(Throwable t, int errorCode, String errorMessage, BaseModel<NewHomePageDogInfoModel> baseModel) {
                ((BaseActivity) context)._uiObject.hideLoading();
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<NewHomePageDogInfoModel> baseModel) {
                ((BaseActivity) context)._uiObject.hideLoading();
                // A response with null data is treated as "no such dog" and shows a toast instead
                // of opening a page.
                if (baseModel != null && baseModel.getData() != null) {
                    Intent intent = new Intent(context, HomePageDogInfoActivity.class);
                    intent.putExtra("dogId", baseModel.getData().getId());
                    context.startActivity(intent);
                } else {
                    ToastUtils.showCenter("暂无此犬只信息");
                }

            }
        });
    }

    /**
     * Returns the list built by the last getCheckedIds call. Checkbox changes made since then are
     * not reflected until getCheckedIds runs again.
     */
    public List<ThoroughDogInformationBean> getCheckedDogs() {
        return checkedDogs;
    }

}
