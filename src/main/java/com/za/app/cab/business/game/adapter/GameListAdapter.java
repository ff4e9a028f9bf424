/*
 * Feeds a list view with rows built from a list of GameViewModel entries, where each entry's
 * isNetFailed value picks one of three row types: a game card or one of two placeholder layouts.
 * getItemViewType decides the type. getView inflates the matching layout once per recycled view
 * and caches the game-card child views in a ViewHolder tag. It then rebinds the title, date,
 * image, tags and apply-button state on every call. Taps on the apply button are passed, with the
 * row position, to the ItemClickListener given through setClickListener.
 */
package com.za.app.cab.business.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.listener.ItemClickListener;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.CommonUtils;

import java.util.List;

public class GameListAdapter extends BaseAdapter {

    /**
     * Kept by reference as passed in, so when the caller changes this list it must call
     * notifyDataSetChanged before the view reads it again.
     */
    private List<GameViewModel> gameList;
    private Context context;

    /**
     * Package-private and may stay null. Each click handler reads it at tap time rather than at
     * bind time.
     */
    ItemClickListener clickListener;

    public GameListAdapter(Context context, List<GameViewModel> gameList) {
        this.gameList = gameList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of throwing.
        return gameList == null ? 0 : gameList.size();
    }

    @Override
    public Object getItem(int position) {
        return gameList == null ? 0 : gameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0, 1 and 2), or the recycler could hand
        // a view of the wrong layout to getView.
        return 3;
    }

    // "2" and "0" in isNetFailed select the two placeholder layouts, anything else is a game row
    @Override
    public int getItemViewType(int position) {
        // Entries that are null, or whose isNetFailed is null or any other value, fall through to
        // type 1, the game card.
        if (gameList.get(position) != null && "2".equals(gameList.get(position).isNetFailed())) {
            return 2;
        } else if (gameList.get(position) != null && "0".equals(gameList.get(position).isNetFailed())) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A fresh holder is built on each call but is swapped for the tagged one when a view is
        // recycled. Placeholder rows still get an empty holder tagged, so the cast in the recycle
        // branch never meets a missing tag.
        ViewHolder viewHolder = new ViewHolder();
        GameViewModel gameViewModel = gameList.get(position);
        // The list only hands back a convertView of the same view type, so the holder read from
        // its tag matches the layout of this row.
        if (convertView == null) {

            if (type == 1) {
                // Only the game-card layout fills the holder. The two placeholder layouts have
                // nothing bound to them below.
                convertView = LinearLayout.inflate(context, R.layout.game_list_item, null);
                viewHolder.titleText = (TextView) convertView.findViewById(R.id.text_tilte);
                viewHolder.firstTagText = (TextView) convertView.findViewById(R.id.text_tag1);
                viewHolder.secondTagText = (TextView) convertView.findViewById(R.id.text_tag2);
                viewHolder.firstIcon = (ImageView) convertView.findViewById(R.id.img_1);
                viewHolder.secondIcon = (ImageView) convertView.findViewById(R.id.img_2);
                viewHolder.dateText = (TextView) convertView.findViewById(R.id.text_date);
                viewHolder.mainImage = (ImageView) convertView.findViewById(R.id.img_main);
                viewHolder.applyButton = (Button) convertView.findViewById(R.id.btn_apply);


            } else if (type == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_loadingnet_outside, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.app_view_noneviewbg, parent, false);
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, fresh or recycled. Each view set here must be set on every
        // path, or values from the row that last used this view stay visible.
        if (type == 1) {


            // Example: show_num "5" and main game name "Cup" give the title "5-Cup".
            String titleText = gameViewModel.getShow_num() + "-" + gameViewModel.getMain_game_name();
            viewHolder.titleText.setText(titleText);

            // Joins show_num, " | ", the formatted starting date, "-" and the formatted ending
            // date. Both dates go through CommonUtils.formatMonthDay.
            String dateText = gameViewModel.getShow_num() + " | " + CommonUtils.formatMonthDay(gameViewModel.getStarting_data()) + "-" + CommonUtils.formatMonthDay(gameViewModel.getEnding_data());
            viewHolder.dateText.setText(dateText);

            // Uses the first image's min URL when one exists. An empty image list, a null image
            // list or an empty URL all pass the literal "mark" to the loader instead.
            if (gameViewModel.getCkuImageList() != null && gameViewModel.getCkuImageList().size() > 0) {
                if (!TextUtils.isEmpty(gameViewModel.getCkuImageList().get(0).getImageMinUrl())) {
                    ImageLoadUtils.load(viewHolder.mainImage, gameViewModel.getCkuImageList().get(0).getImageMinUrl(), new ImageLoadOptions(context, 4));
                } else {
                    ImageLoadUtils.load(viewHolder.mainImage, "mark", new ImageLoadOptions(context, 4));
                }
            }else {
                ImageLoadUtils.load(viewHolder.mainImage, "mark", new ImageLoadOptions(context, 4));
            }

            if (!TextUtils.isEmpty(gameViewModel.getCacType())) {

                // Example: "A,B,C" splits into three parts. Only A and B are shown, and any
                // further parts are ignored.
                String[] cacTypes = gameViewModel.getCacType().split(",");
                // A value made only of commas, such as ",", splits to length 0. Neither branch
                // then runs, and both tags keep whatever visibility the recycled view last had.
                if (cacTypes.length == 1) {
                    viewHolder.firstTagText.setText(cacTypes[0]);
                    viewHolder.firstTagText.setVisibility(View.VISIBLE);
                    // Each VdsAgent call reports the same visibility change that was just made to
                    // the GrowingIO SDK.
                    VdsAgent.onSetViewVisibility(viewHolder.firstTagText, View.VISIBLE);
                    viewHolder.secondTagText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.secondTagText, View.GONE);
                } else if (cacTypes.length > 1) {
                    viewHolder.firstTagText.setText(cacTypes[0]);
                    viewHolder.firstTagText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.firstTagText, View.VISIBLE);
                    viewHolder.secondTagText.setText(cacTypes[1]);
                    viewHolder.secondTagText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.secondTagText, View.VISIBLE);

                }

            } else {
                viewHolder.firstTagText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.firstTagText, View.GONE);
                viewHolder.secondTagText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.secondTagText, View.GONE);
            }

            // When true, the button gets the closed-state label, the track background, the
            // game_list_end color and the ended icons. Otherwise it gets the open-state label, the
            // gray background, the game_list_start color and the application icons.
            if (gameViewModel.getClosingEntries()) {
                viewHolder.applyButton.setText("\u62a5\u540d\u5df2\u7ed3\u675f");
                viewHolder.applyButton.setBackgroundResource(R.drawable.shape_corner25_track);
                viewHolder.applyButton.setTextColor(context.getResources().getColor(R.color.game_list_end));
                viewHolder.firstIcon.setImageResource(R.drawable.ic_ended_one);
                viewHolder.secondIcon.setImageResource(R.drawable.ic_ended_two);
            } else {
                viewHolder.applyButton.setText("\u62a5\u540d\u5f00\u59cb");
                viewHolder.applyButton.setBackgroundResource(R.drawable.shape_corner40_gray);
                viewHolder.applyButton.setTextColor(context.getResources().getColor(R.color.game_list_start));
                viewHolder.firstIcon.setImageResource(R.drawable.ic_application_one);
                viewHolder.secondIcon.setImageResource(R.drawable.ic_application_two);

            }

            // The listener is replaced on every bind, so a recycled button reports this row's
            // position and not the position of the row it showed before. A null clickListener
            // makes the tap do nothing.
            viewHolder.applyButton.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (clickListener != null) {
                    clickListener.onItemClick(position);

                }
            });

        }


        return convertView;
    }

    /**
     * Can be called before or after rows are shown, because each click handler reads the field
     * when it runs.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Its fields are filled only for type-1 game rows. The holders of placeholder rows keep every
     * field null.
     */
    public class ViewHolder {
        private TextView titleText;
        private TextView firstTagText;
        private TextView secondTagText;
        private Button applyButton;
        private ImageView firstIcon;
        private ImageView secondIcon;
        private ImageView mainImage;
        private TextView dateText;
    }

}
