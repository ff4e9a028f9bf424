/*
 * Renders one row per entry of the caller's judge list, and each row holds referee views built by
 * hand inside a LinearLayout. A show with a referee list uses that list; a show without one gets a
 * single referee built from its own fields. Every referee view opens the introduction screen with
 * that referee's value and the show's main show id, started from the context passed in.
 */
package com.za.app.cab.business.game.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.game.activity.GameJudgeIntroduceDetailActivity;
import com.za.app.cab.business.game.bean.GameJudgeInfoModel;
import com.za.app.cab.business.game.bean.GameJudgeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per child show with its judges. A tap on a judge opens the judge's introduction
 * (extras "referee" and "mainShowId").
 */
public class GameJudgeRecyclerViewAdapter extends RecyclerView.Adapter<GameJudgeRecyclerViewAdapter.ViewHolder> {

    private final ArrayList<GameJudgeModel> judges;
    private final Context context;

    public GameJudgeRecyclerViewAdapter(ArrayList<GameJudgeModel> judges, Context context) {
        this.judges = judges;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_judge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameJudgeModel show = judges.get(position);
        holder.showNameText.setText(show.getShowName());
        // Null and empty lists are treated alike, so each show renders at least one referee row,
        // even when its own referee fields are null.
        List<GameJudgeInfoModel> referees = show.getRefereeInfoList();
        if (referees == null || referees.isEmpty()) {
            // The show carries a single judge in its own fields.
            GameJudgeInfoModel single = new GameJudgeInfoModel();
            single.setReferee(show.getReferee());
            single.setRefereeName(show.getRefereeName());
            single.setCitizenship(show.getCitizenship());
            referees = new ArrayList<>();
            referees.add(single);
        }
        // Needed because holders are recycled: without it a row would keep the previous show's
        // referees and gain more on each bind.
        holder.refereeLayout.removeAllViews();
        for (final GameJudgeInfoModel referee : referees) {
            // Inflated against refereeLayout for its layout params but not attached, since addView
            // below attaches it.
            View row = LayoutInflater.from(context).inflate(R.layout.item_game_judge_referee, holder.refereeLayout, false);
            ((TextView) row.findViewById(R.id.tv_referee_name)).setText(referee.getRefereeName());
            ((TextView) row.findViewById(R.id.tv_citizenship)).setText(referee.getCitizenship());
            // referee and show are final captures, so each view opens its own referee's detail
            // even after the loop moves on.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GameJudgeIntroduceDetailActivity.class);
                    intent.putExtra("referee", referee.getReferee());
                    intent.putExtra("mainShowId", show.getMainShowId());
                    // Started without a request code, so the detail screen sends nothing back to
                    // this list.
                    context.startActivity(intent);
                }
            });
            holder.refereeLayout.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return judges.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView showNameText;
        final LinearLayout refereeLayout;

        ViewHolder(View view) {
            super(view);
            showNameText = view.findViewById(R.id.tv_show_name);
            refereeLayout = view.findViewById(R.id.ll_referees);
        }
    }
}
