/*
 * Binds two score models to ViewHistoryScoresAdapter in a RecyclerView inside a bare Activity and
 * forces a layout. It then checks the second row's three texts and that tapping that row reports
 * position 1 to the item click listener. The plain Application set in @Config keeps the app's own
 * application class out of this test.
 */
package com.za.app.cab.business.groom.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.ViewHistoryScoresModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The score history list (a BaseQuickAdapter) shows one row per score and reports taps by row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHistoryScoresAdapterTest {

    private static ViewHistoryScoresModel score(String level, String breed, String grade) {
        ViewHistoryScoresModel model = new ViewHistoryScoresModel();
        model.setShowLevel(level);
        model.setShowDogBreed(breed);
        model.setGrade(grade);
        return model;
    }

    @Test
    public void showsRowsAndFiresItemClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        List<ViewHistoryScoresModel> scores = new ArrayList<>();
        scores.add(score("全犬种赛", "柯基", "BOB"));
        scores.add(score("单犬种赛", "柴犬", "CC"));
        ViewHistoryScoresAdapter adapter = new ViewHistoryScoresAdapter(R.layout.item_view_history_score, scores);
        // A one-element array lets the lambda record the tapped position; -1 means no tap has
        // happened yet.
        final int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        list.setAdapter(adapter);
        // The list is measured and laid out at a fixed 1080 by 1920 because a RecyclerView creates
        // no rows until it has been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs pending main-looper work before the rows are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("单犬种赛", ((TextView) second.findViewById(R.id.show_level)).getText().toString());
        assertEquals("柴犬", ((TextView) second.findViewById(R.id.show_dog_breed)).getText().toString());
        // The grade is shown with the 比赛成绩： prefix, so CC reads as 比赛成绩：CC.
        assertEquals("比赛成绩：CC", ((TextView) second.findViewById(R.id.grade)).getText().toString());

        second.performClick();
        // Position 1 is the second score, the row that was tapped.
        assertEquals(1, clicked[0]);
    }
}
