/*
 * Shows one row per grade entry of a dog. The title line joins the show name and the judge, and
 * the content line strings together only the awards that have a value. onBindViewHolder reads the
 * grade at the position and builds the award text through appendAward, one call per award in a
 * fixed order: CC, CACIB, BOW, BIS, then credits.
 */
package com.za.app.cab.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.PersonalGameApplicationResultModel;

import java.util.List;

/**
 * A dog's grades at a show: per ring the show name and judge, then the awards it won.
 */
public class PersonalCKUGameResultAdapter extends RecyclerView.Adapter<PersonalCKUGameResultAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held as given, not copied, so the row count follows whatever the caller's list holds; the
     * caller must notify the adapter of changes before they show.
     */
    private final List<PersonalGameApplicationResultModel.GradeListBean> grades;

    public PersonalCKUGameResultAdapter(Context context, List<PersonalGameApplicationResultModel.GradeListBean> grades) {
        this.context = context;
        this.grades = grades;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_cku_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonalGameApplicationResultModel.GradeListBean grade = grades.get(position);
        holder.titleText.setText(grade.getShowName() + "  " + grade.getJudge());
        // Starts empty so appendAward can tell the first award, which gets no leading gap, from
        // later ones.
        StringBuilder awards = new StringBuilder();
        appendAward(awards, "CC", grade.getCc());
        appendAward(awards, "CACIB", grade.getCacib());
        appendAward(awards, "BOW", grade.getBow());
        appendAward(awards, "BIS", grade.getBis());
        appendAward(awards, "积分", grade.getCurrentCredits());
        holder.contentText.setText(awards.toString());
    }

    /**
     * Adds "label：value" only when value is neither null nor empty, with two spaces before it
     * unless it is the first award. For example, cc "1", cacib empty and bis "2" give "CC：1
     * BIS：2". With no award set, the content line stays blank.
     */
    private void appendAward(StringBuilder awards, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (awards.length() > 0) {
                awards.append("  ");
            }
            awards.append(label).append("：").append(value);
        }
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView contentText;

        ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_line_title);
            contentText = itemView.findViewById(R.id.tv_line_content);
        }
    }
}
