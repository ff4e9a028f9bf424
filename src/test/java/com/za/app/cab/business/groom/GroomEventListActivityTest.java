package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.groom.bean.SelectBreedGroupModel;
import com.za.app.cab.ui.dialog.InputDialog;
import com.za.app.cab.ui.dialog.ScoreHistoryDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * H3: the groomer event list registers through the hub and shows the user's applications; the
 * nurse-groomer breed picker insists on a breed and hands the picked ones back.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomEventListActivityTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h3");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsEventsAndMyApplications() throws Exception {
        Activity list = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomEventListActivity").putExtra("key", "groom"));
        host.settle();
        assertTrue(TalentBackend.request(host, "/oa-web/api/v1/open/groomer/groomerShow").query.contains("pageNo=1"));
        assertTrue(host.clickText(list.getWindow().getDecorView(), "立即报名"));
        assertEquals("com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity", host.nextStarted().getComponent().getClassName());

        // The title's right button, "我的报名".
        assertTrue(host.clickText(list.getWindow().getDecorView(), "我的报名"));
        assertTrue(host.followStarted());
        assertTrue("com.za.app.cab.business.groom.activity.GroomApplyActivity".equals(host.activity().getClass().getName()));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2026春季美容师考试"));
        assertTrue(host.visibleTexts().contains("照片不清晰"));
    }

    @Test
    public void breedPickerAsksForABreedAndReturnsThePick() throws Exception {
        // As GroomNurseExamAndMatchInfoActivity opens it.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.SelectBreedLabelActivity");
        intent.putExtra("level", "B");
        intent.putExtra("minSelect", 1);
        intent.putExtra("maxSelect", 1);
        intent.putExtra("isSelectNoBreed", false);
        intent.putExtra("SelectBreedModel", new ArrayList<SelectBreedGroupModel.SelectBreedModel>());
        Activity picker = host.open(intent);
        host.settle();
        picker.findViewById(R.id.btn_breed_confirm).performClick();
        assertEquals("请至少选择1个犬种", host.lastToast());

        assertTrue(TalentBackend.clickRow(host, picker.getWindow().getDecorView(), "贵宾犬"));
        assertTrue(TalentBackend.clickRow(host, picker.getWindow().getDecorView(), "比熊犬"));
        assertEquals("最多选择1个犬种", host.lastToast());
        picker.findViewById(R.id.btn_breed_confirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        List<SelectBreedGroupModel.SelectBreedModel> picked = (List<SelectBreedGroupModel.SelectBreedModel>)
                Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("SelectBreedModel");
        assertNotNull(picked);
        assertEquals("贵宾犬", picked.get(0).getBreedName());
    }

    @Test
    public void nurseExamFormShowsHistoryScoresAndTakesAnotherSchool() throws Exception {
        // As GroomAndTrainContentActivity opens it for a nurse-groomer exam (category "4").
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomNurseExamAndMatchInfoActivity");
        intent.putExtra("showType", "考试");
        intent.putExtra("level", "B");
        intent.putExtra("showCategory", "4");
        intent.putExtra("showTypeSpare", new ArrayList<String>());
        intent.putExtra("isShowModel", false);
        intent.putExtra("showCode", "S-1");
        intent.putExtra("money", "300");
        Activity form = host.open(intent);
        host.settle();

        form.findViewById(R.id.history_tv).performClick();
        host.settle();
        Dialog scores = ShadowDialog.getLatestDialog();
        assertTrue(scores instanceof ScoreHistoryDialog && scores.isShowing());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("历史成绩", "B级", "贵宾犬", "比赛成绩：优秀", "比赛成绩：良好")));
        scores.findViewById(R.id.btn_back).performClick();
        assertFalse(scores.isShowing());

        form.findViewById(R.id.other_school_et).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputDialog && input.isShowing());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("请填写您的培训机构名称，如非Acme®合作机构，请如实填写机构名称，如无则填“无”", "取消", "确认")));
        EditText field = input.findViewById(R.id.et_dialog_input);
        assertEquals("请填写", field.getHint().toString());
        field.setText(" 东方美容学校 ");
        assertTrue(host.clickDialogText("确认"));
        assertFalse(input.isShowing());
        assertEquals("东方美容学校", ((TextView) form.findViewById(R.id.other_school_et)).getText().toString());
    }
}
