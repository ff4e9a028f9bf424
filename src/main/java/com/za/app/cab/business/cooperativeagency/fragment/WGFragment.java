/*
 * Shows the agency user's name as a title and a two-column grid of permission tiles that is
 * reloaded from the server each time the fragment resumes. onResume requests the list only when an
 * organization is logged in. A successful reply replaces the permissions field and calls
 * initAdapter, which builds the grid once and afterwards only hands the adapter the new list.
 * Tapping a tile checks its code against four values and opens the matching activity when the item
 * is flagged to show; otherwise it shows a centered toast, and other codes do nothing.
 */
package com.za.app.cab.business.cooperativeagency.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.activity.DogNoseRecognizeActivity;
import com.za.app.cab.business.cooperativeagency.activity.NewBirthDogNoseListActivity;
import com.za.app.cab.business.cooperativeagency.activity.PartnerDogNoseListActivity;
import com.za.app.cab.business.cooperativeagency.activity.VideoAppraisalListActivity;
import com.za.app.cab.business.cooperativeagency.adapter.AgencyMainAdapter;
import com.za.app.cab.business.cooperativeagency.bean.AgencyUserPermission;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.DisplayUtils;

import java.util.List;

public class WGFragment extends BaseFragment {
    private TextView titleText;
    private RecyclerView recyclerView;
    /**
     * Latest list from the server, null until the first successful load; the click handler reads
     * it by position, so it must be the same list the adapter displays.
     */
    private List<AgencyUserPermission>  permissions;
    /**
     * Stays null until the first successful load; initAdapter uses that null to decide whether to
     * build the grid or only swap the data.
     */
    AgencyMainAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.wg_layout;
    }

    @Override
    public void setListeners() {
    }


    @Override
    public void initData() {
        // The name is set only when an agency user is stored; otherwise the title keeps whatever
        // text the layout gives it.
        if(UserManager.getInstance().getAgencyUser() != null)
            titleText.setText(UserManager.getInstance().getAgencyUser().getName());
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.main_recycler_view);
        titleText = (TextView) findView(R.id.v_main_title);
    }

    /**
     * Builds the adapter, layout manager and spacing only on the first call. Later calls only hand
     * the new list to the existing adapter.
     */
    public void initAdapter(){
        if(adapter== null) {
            adapter = new AgencyMainAdapter(R.layout.item_agency_main, permissions);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped item from the permissions field rather than from the
                    // adapter argument; initAdapter always passes this same field to the adapter,
                    // so positions line up.
                    AgencyUserPermission item = permissions.get(position);
                    // Each branch pairs one code with one activity, and isIsShow decides whether
                    // to open it. For example, code "7" with isIsShow false only shows the toast.
                    if("1".equals(item.getCode())) {
                        if(item.isIsShow()) {
                            Intent intent = new Intent(getActivity(), NewBirthDogNoseListActivity.class);
                            startActivity(intent);
                        }else{
                            ToastUtils.showCenter("此功能暂未开通");
                        }
                    } else if("2".equals(permissions.get(position).getCode())) {
                        if(item.isIsShow()) {
                            Intent intent = new Intent(getActivity(), VideoAppraisalListActivity.class);
                            startActivity(intent);
                        }else{
                            ToastUtils.showCenter("此功能暂未开通");
                        }
                    } else if("7".equals(permissions.get(position).getCode())) {
                        if(item.isIsShow()) {
                            Intent intent = new Intent(getActivity(), PartnerDogNoseListActivity.class);
                            startActivity(intent);
                        }else{
                            ToastUtils.showCenter("此功能暂未开通");
                        }
                    }else if("8".equals(permissions.get(position).getCode())) {
                        if(item.isIsShow()) {
                            Intent intent = new Intent(getActivity(), DogNoseRecognizeActivity.class);
                            startActivity(intent);
                        }else{
                            ToastUtils.showCenter("此功能暂未开通");
                        }
                    }
                }
            });
            // With two columns, positions 0, 2, 4 fall in the left column and 1, 3, 5 in the
            // right, which is the split SpaceItemDecoration's even/odd test relies on.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The decoration is added only in this first-build branch, because each
            // addItemDecoration call would add its offsets again on top of the earlier ones.
            recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dipToPx(15.0F)));
        }else {
            adapter.setNewData(permissions);
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {

            this.spacing = spacing;

        }



        @Override

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Every cell gets the full spacing below it. Horizontally, even positions pad on the
            // right and odd positions on the left, so the two columns are 2 × spacing apart and
            // the outer edges get none. Example: spacing 45 px at position 3 gives left 45, right
            // 0, bottom 45.
            outRect.bottom = spacing;

            // 每行两个：左列在右侧留间距，右列在左侧留间距
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
                outRect.right = 0;
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including the return from an activity opened by a
        // tile. The agency user's type is sent as userType, with "1" as the fixed type.
        if(UserManager.getInstance().isOrganizationLoggedIn()) {
            loadPermissions(UserManager.getInstance().getAgencyUser().getType(), "1");
        }
    }

    /**
     * On failure only the server message is shown, and a success with null data is ignored, so in
     * both cases the existing grid and list stay as they were.
     */
    private void loadPermissions(String userType, String type){
        ApiWrapper.getUserPermission(getActivity(), userType, type).subscribe(new BaseSubscriber<List<AgencyUserPermission>>() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<List<AgencyUserPermission>> baseModel) {
                ToastUtils.showCenter(s);
            }

            @Override
            public void onSuccess(BaseModel<List<AgencyUserPermission>> baseModel) {
                if(baseModel.getData() != null) {
                    permissions = baseModel.getData();
                    initAdapter();
                }
            }
        });
    }
}
