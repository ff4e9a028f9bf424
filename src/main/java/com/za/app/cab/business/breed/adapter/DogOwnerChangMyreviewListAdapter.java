/*
 * Lists the owner changes the user must answer, reusing the apply list's holder and layout but
 * revealing the review buttons when each row is inflated. Each bind wires three taps: the row
 * opens the detail screen, agree runs a confirm dialog and then the handle request, and disagree
 * starts the reason screen for a result. The context must be an Activity that is also a
 * BaseActivity, since both casts rely on it. After a successful agree the adapter leaves the list
 * untouched and asks the host, through the reload listener, to fetch it again.
 */
package com.za.app.cab.business.breed.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.DogOwnerChangeItemDetailActivity;
import com.za.app.cab.business.breed.activity.SubmitNoAgreeReasonActivity;
import com.za.app.cab.business.breed.bean.DogOwnerChangeHandleBean;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.lib.ui.kit.BaseActivity;

import java.util.List;

/**
 * The owner changes waiting for the user's answer as current owner. Agreeing sends review state
 * "1" after a confirmation and reloads the list; refusing opens the reason page (request 1).
 */
public class DogOwnerChangMyreviewListAdapter extends RecyclerView.Adapter<DogOwnerChangMyapplyListAdapter.ViewHolder> {

    /**
     * Callback the host supplies to refetch the list after the server accepts an agree request.
     */
    public interface ReloadListener {
        void onReload();
    }

    private final Context context;
    private final List<DogOwnerChangeListModel> list;
    private final ReloadListener reloadListener;

    public DogOwnerChangMyreviewListAdapter(Context context, List<DogOwnerChangeListModel> list, ReloadListener reloadListener) {
        this.context = context;
        this.list = list;
        this.reloadListener = reloadListener;
    }

    @NonNull
    @Override
    public DogOwnerChangMyapplyListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dog_owner_change, parent, false);
        // Done once per created holder; recycled holders keep the buttons visible, which fits
        // because every row here needs them.
        view.findViewById(R.id.ll_review_buttons).setVisibility(View.VISIBLE);
        return new DogOwnerChangMyapplyListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DogOwnerChangMyapplyListAdapter.ViewHolder holder, int position) {
        final DogOwnerChangeListModel item = list.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DogOwnerChangeItemDetailActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
        // Buttons are found through itemView on each bind because the shared holder keeps no
        // fields for them.
        holder.itemView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAgree(item.getId());
            }
        });
        holder.itemView.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubmitNoAgreeReasonActivity.class);
                // The reason result arrives in the hosting activity's onActivityResult under
                // request code 1, not in this adapter.
                intent.putExtra("id", item.getId());
                ((Activity) context).startActivityForResult(intent, 1);
            }
        });
    }

    private void confirmAgree(final String id) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.show();
        dialog.setContent(context.getString(R.string.breed2_owner_change_agree_tip), "");
        dialog.setButtonText(context.getString(R.string.lbl_cancel), context.getString(R.string.lbl_confirm));
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                agree(id);
            }

            // Cancelling does nothing; the row stays as it was.
            @Override
            public void onCancel() {
            }
        });
    }

    private void agree(String id) {
        DogOwnerChangeHandleBean params = new DogOwnerChangeHandleBean();
        params.setToken(UserManager.getInstance().getUser().getToken());
        params.setId(id);
        // Review state "1" is the agree answer; this adapter never sends any other state.
        params.setReviewState("1");
        ((BaseActivity) context)._uiObject.showLoading();
        // Both callbacks hide the loading view first, so either outcome clears it.
        ApiWrapper.putDogOwnerChangeHandle(context, params).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                ((BaseActivity) context)._uiObject.hideLoading();
                reloadListener.onReload();
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<String> model) {
                ((BaseActivity) context)._uiObject.hideLoading();
                // The server's message is shown as is and the list is not reloaded, so the row
                // stays for another try.
                ToastUtils.showCenter(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
