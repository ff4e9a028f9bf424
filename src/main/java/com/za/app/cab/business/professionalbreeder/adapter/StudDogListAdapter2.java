/*
 * Shows a breeder's stud dogs as list rows and offers the management actions for one dog through
 * an action sheet. getView binds each StudDogListBean to a reused row, while showActionDialog is
 * the only way in to the private listing, delisting, edit and details actions. Listing and editing
 * first fetch the member's kennel information and continue only for a professional member whose
 * payment state is not "1"; delisting skips that check. After a successful list or delist call,
 * the bean's state is changed in place and notifyDataSetChanged redraws the rows, so the published
 * marker follows the new state. The context is cast to BaseActivity for loading indicators and to
 * start the edit screen, so the adapter must be built with a BaseActivity.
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

import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.activity.StudDogAddInformationActivity;
import com.za.app.cab.business.professionalbreeder.activity.StudDogDetailsActivity;
import com.za.app.cab.business.professionalbreeder.bean.DogDetailsBean;
import com.za.app.cab.business.professionalbreeder.bean.PutawayAndSoldOutBean;
import com.za.app.cab.business.professionalbreeder.bean.StudDogListBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ActionSheetDialog;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.util.List;

/**
 * 我的种公列表适配器
 */
public class StudDogListAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is held by reference rather than copied, so row count and content come
     * straight from it, and state changes made here are written into the caller's own beans.
     */
    private List<StudDogListBean> dogList;

    public StudDogListAdapter2(Context context, List<StudDogListBean> dogList) {
        this.context = context;
        this.dogList = dogList;
    }

    @Override
    public int getCount() {
        // The count is read from the list on every call, so beans added to or removed from the
        // shared list appear only after notifyDataSetChanged.
        return dogList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final StudDogListBean bean = dogList.get(i);
        ViewHolder2 viewHolder;
        // Holder pattern: a row is inflated and its child views looked up only when ListView has
        // no row to reuse; the holder is stored as the view's tag and read back for reused rows.
        if (view == null) {
            viewHolder = new ViewHolder2();
            view = View.inflate(context, 2131493548, null);
            viewHolder.publishedIcon = (ImageView) view.findViewById(2131296898);
            viewHolder.coverImage = (ImageView) view.findViewById(2131297014);
            viewHolder.nameText = (TextView) view.findViewById(2131299101);
            viewHolder.iconImage = (ImageView) view.findViewById(2131296854);
            viewHolder.priceText = (TextView) view.findViewById(2131299658);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            viewHolder.imageBackgroundLayout = (RelativeLayout) view.findViewById(2131297456);
            viewHolder.labelText = (TextView) view.findViewById(2131298350);
            viewHolder.breedText = (TextView) view.findViewById(2131296659);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }
        // Every bound property is set on each call, fixed ones like visibility and text size
        // included, because a reused row still carries whatever the previous dog left on it.
        viewHolder.breedText.setText(bean.getDogBreed());
        viewHolder.iconImage.setImageResource(2131231735);
        viewHolder.labelText.setVisibility(View.VISIBLE);
        viewHolder.checkBox.setVisibility(View.GONE);
        // The price gets the yuan sign in front, so a price of 3000 shows as ¥3000.
        viewHolder.priceText.setText("¥" + bean.getPrice());
        viewHolder.priceText.setTextColor(context.getResources().getColor(2131099818));
        viewHolder.priceText.setTextSize(18);
        // Only the exact state "已发布" (published) shows the marker; both branches set visibility so
        // a reused row from a published dog does not keep the marker for an unpublished one.
        if ("已发布".equals(bean.getState())) {
            viewHolder.publishedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.publishedIcon.setVisibility(View.GONE);
        }

        // The cover is loaded on every bind so a reused row swaps in this dog's image.
        ImageLoadUtils.load(viewHolder.coverImage, bean.getCoverImgId());

        // TextUtils.isEmpty treats null and "" alike, so a dog with no nickname is labelled with
        // its pedigree certificate value instead.
        if (TextUtils.isEmpty(bean.getNickname())) {
            viewHolder.nameText.setText(bean.getPedigreeCertified());
        } else {
            viewHolder.nameText.setText(bean.getNickname());
        }

        return view;
    }

    /**
     * 修改种公信息
     */
    private void editStudDogInfo(final StudDogListBean bean) {
        // Two requests run one after another: member information first, then, only if the gate
        // below lets it through, the dog's full details. Those details are serialized to JSON and
        // passed to the add-information screen with the dog id and flag true, started for result
        // with request code 10000.
        ApiWrapper.getMemberKennelInformation(context)
                  .subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                @Override
                public void onFailure(Throwable e, int errCode,
                                      String msg, BaseModel<MemberAndKennelInformation> model) {
                    ToastUtils.showCenter(msg);

                }

                @Override
                public void onSuccess(BaseModel<MemberAndKennelInformation> model) {
                    MemberAndKennelInformation data = model.getData();

                    MemberAndKennelInformation.MemberBean member = null;
                    if (data.getMember() != null) {
                        member = data.getMember();
                    }

                    // When the response carries no member, no branch runs and the tap ends
                    // silently with no message.
                    if (member != null) {
                        // A non-professional member gets the non-member toast; a professional
                        // member whose payment state is "1" gets the valid-member toast; in both
                        // cases no request is sent.
                        if ("professional".equals(member.getMemberType())) {
                            // 专业会员

                            if ("1".equals(member.getPaymentState())) {
                                ToastUtils.showCenter("当前功能只针对CKU®有效专业会员用户开放");
                            } else {
                                ((BaseActivity) context)._uiObject.showLoading();
                                // The loading indicator shown just before is dismissed in both the
                                // failure and success callbacks, so each outcome closes it.
                                ApiWrapper.getDogInformationDetais(context,bean.getId())
                                    .subscribe(new BaseSubscriber<DogDetailsBean>() {
                                        @Override
                                        public void onFailure(Throwable e, int errCode, String msg, BaseModel<DogDetailsBean> model) {
                                            ((BaseActivity) context)._uiObject.dismissLoading();
                                            ToastUtils.showCenter(msg);
                                        }

                                        @Override
                                        public void onSuccess(BaseModel<DogDetailsBean> model) {
                                            ((BaseActivity) context)._uiObject.dismissLoading();
                                            DogDetailsBean data = model.getData();
                                            Intent intent = new Intent(context, StudDogAddInformationActivity.class);
                                            intent.putExtra("data", JsonUtils.toJson(data));
                                            intent.putExtra("dogId",bean.getId());
                                            intent.putExtra("flag", true);
                                            ((BaseActivity) context).startActivityForResult(intent, 10000);
                                        }
                                    });


                            }

                        } else {
                            // 非专业会员

                            ToastUtils.showCenter("当前功能只针对CKU®专业会员用户开放");
                        }
                    }
                }
            });

    }

    /**
     * 上架种公
     */
    private void putawayStudDog(final StudDogListBean bean) {
        // Same membership gate as editing; when it passes, the backend is asked to set the listing
        // flag to "1".
        ApiWrapper.getMemberKennelInformation(context)
                  .subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                @Override
                public void onFailure(Throwable e, int errCode,
                                      String msg, BaseModel<MemberAndKennelInformation> model) {
                    ToastUtils.showCenter(msg);

                }

                @Override
                public void onSuccess(BaseModel<MemberAndKennelInformation> model) {
                    MemberAndKennelInformation data = model.getData();

                    MemberAndKennelInformation.MemberBean member = null;
                    if (data.getMember() != null) {
                        member = data.getMember();
                    }

                    if (member != null) {
                        if ("professional".equals(member.getMemberType())) {
                            // 专业会员

                            if ("1".equals(member.getPaymentState())) {
                                ToastUtils.showCenter("当前功能只针对CKU®有效专业会员用户开放");
                            } else {
                                ((BaseActivity) context)._uiObject.showLoading();
                                // The token is read from UserManager's current user, so a user
                                // must be in session when this runs.
                                ApiWrapper.putawayAndSoldOutStudDog(context,
                                    new PutawayAndSoldOutBean(bean.getId(), "1", UserManager.getInstance().getUser().getToken()))
                                    .subscribe(new BaseSubscriber<String>() {
                                        @Override
                                        public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                                            ((BaseActivity) context)._uiObject.dismissLoading();
                                            ToastUtils.showCenter(msg);
                                        }

                                        @Override
                                        public void onSuccess(BaseModel<String> model) {
                                            ((BaseActivity) context)._uiObject.dismissLoading();
                                            ToastUtils.showCenter("种公已成功上架");
                                            // Updating the bean locally instead of reloading the
                                            // list lets notifyDataSetChanged show the published
                                            // marker at once, since getView tests for this exact
                                            // string.
                                            bean.setState("已发布");
                                            StudDogListAdapter2.this.notifyDataSetChanged();
                                        }
                                    });

                            }

                        } else {
                            // 非专业会员

                            ToastUtils.showCenter("当前功能只针对CKU®专业会员用户开放");
                        }
                    }
                }
            });

    }

    /**
     * 下架种公
     */
    private void takeDownStudDog(final StudDogListBean bean) {
        ((BaseActivity) context)._uiObject.showLoading();
        // Unlike listing, delisting sends flag "0" at once, with no membership check first.
        ApiWrapper.putawayAndSoldOutStudDog(context,
            new PutawayAndSoldOutBean(bean.getId(),"0",UserManager.getInstance().getUser().getToken()))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                        ((BaseActivity) context)._uiObject.dismissLoading();
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        ((BaseActivity) context)._uiObject.dismissLoading();
                        ToastUtils.showCenter("种公已成功下架");
                        // "已下架" (taken down) does not equal "已发布", so the redraw hides the
                        // published marker for this dog.
                        bean.setState("已下架");
                        StudDogListAdapter2.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 显示管理操作弹窗
     * @param toggleItemTitle 上架/下架选项的文字
     * @param state "0" 时下架，否则上架
     * @param bean 操作的种公
     */
    public void showActionDialog(String toggleItemTitle, final String state, final StudDogListBean bean) {
        String id=bean.getId();
        final ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder();
        // Both cancel options are on, so closing the sheet by back or an outside touch runs no
        // action.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The title comes from the caller and is never checked against state here, so the caller
        // must pass them as a matching pair; state is tested only at click time, and a null state
        // also leads to listing.
        dialog.addSheetItem(toggleItemTitle, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if ("0".equals(state)) {
                    takeDownStudDog(bean);
                } else {
                    putawayStudDog(bean);
                }

            }
        });
        // Editing is offered for every dog whatever its state; whether it goes ahead is decided by
        // the membership gate in editStudDogInfo.
        dialog.addSheetItem("种公信息修改", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                editStudDogInfo(bean);
            }
        });
        dialog.addSheetItem("查看犬只详情", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                openDogDetails(bean);
            }
        });


        dialog.show();
    }

    /**
     * 打开种公详情
     */
    private void openDogDetails(StudDogListBean bean) {
        // The details screen only needs the dog id, and it is started plainly rather than for
        // result, so nothing here reacts when it closes.
        Intent intent = new Intent(context, StudDogDetailsActivity.class);
        intent.putExtra("dogId", bean.getId());
        context.startActivity(intent);
    }

    /**
     * Holds one row's looked-up child views so getView does not search the layout again each time
     * that row is reused.
     */
    class ViewHolder2 {
        private CheckBox checkBox;
        private RelativeLayout imageBackgroundLayout;
        private ImageView publishedIcon;
        private ImageView coverImage;
        private TextView nameText;
        private ImageView iconImage;
        private TextView priceText;
        public TextView labelText;
        public TextView breedText;

    }
}
