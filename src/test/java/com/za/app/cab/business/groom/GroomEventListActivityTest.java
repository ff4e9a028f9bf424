/*
 * Exercises the groomer registration screens against "h3" data. Each test opens one screen with
 * the extras its caller would send and settles. It then drives the screen by clicks and typed
 * text, and checks toasts, dialogs, activity results or the JSON body posted to register. The
 * forms report the first missing field they find by toast. So the tests fill fields one at a time
 * and submit after each step to see the validation order. The temporary folder gives the photo
 * picker a file in the cat-nurse test.
 */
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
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
 * nurse-groomer breed picker insists on a breed and hands the picked ones back; the cat-nurse form
 * takes a level, breed and school and registers; the lecture form takes a school and goes on to
 * the lecture fee.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomEventListActivityTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards. Only the cat-nurse
     * test uses it, as the root for `pickPhoto`.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
        // The list's first load asks for page 1.
        assertTrue(host.lastRequest("/oa-web/api/v1/open/groomer/groomerShow").query.contains("pageNo=1"));
        assertTrue(host.clickText(list.getWindow().getDecorView(), "立即报名"));
        // The hub is only inspected through the intent the list started, so the next click still
        // goes to the list's own views.
        assertEquals("com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity", host.nextStarted().getComponent().getClassName());

        // The title's right button, "我的报名".
        assertTrue(host.clickText(list.getWindow().getDecorView(), "我的报名"));
        // Unlike the hub above, the apply screen is followed, so `host.activity()` becomes it
        // before its texts are read.
        assertTrue(host.followStarted());
        assertTrue("com.za.app.cab.business.groom.activity.GroomApplyActivity".equals(host.activity().getClass().getName()));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2026春季美容师考试"));
        // The application's review note is shown next to the event name it belongs to.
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
        // An empty list of preselected breeds, so at first confirm has nothing to return.
        intent.putExtra("SelectBreedModel", new ArrayList<SelectBreedGroupModel.SelectBreedModel>());
        Activity picker = host.open(intent);
        host.settle();
        // Confirming with no pick is refused, and the toast names the `minSelect` count of 1.
        picker.findViewById(R.id.btn_breed_confirm).performClick();
        assertEquals("请至少选择1个犬种", host.lastToast());

        assertTrue(TalentBackend.clickRow(host, picker.getWindow().getDecorView(), "贵宾犬"));
        // With `maxSelect` at 1, the second tap is refused by toast and the first pick is kept, as
        // the result check below expects.
        assertTrue(TalentBackend.clickRow(host, picker.getWindow().getDecorView(), "比熊犬"));
        assertEquals("最多选择1个犬种", host.lastToast());
        picker.findViewById(R.id.btn_breed_confirm).performClick();
        // Once a valid pick exists, confirm finishes the picker with RESULT_OK instead of showing
        // a toast.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        List<SelectBreedGroupModel.SelectBreedModel> picked = (List<SelectBreedGroupModel.SelectBreedModel>)
                Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("SelectBreedModel");
        assertNotNull(picked);
        // Only the first tapped breed is returned.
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
        // `money` and `showCode` mirror what the hub passes, though this test checks neither.
        intent.putExtra("money", "300");
        Activity form = host.open(intent);
        host.settle();

        form.findViewById(R.id.history_tv).performClick();
        // The settle comes before the dialog is read, so the history data has loaded into it.
        host.settle();
        // Robolectric's `getLatestDialog` returns the dialog shown most recently, which here is
        // the one the history link just opened.
        Dialog scores = ShadowDialog.getLatestDialog();
        assertTrue(scores instanceof ScoreHistoryDialog && scores.isShowing());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("历史成绩", "B级", "贵宾犬", "比赛成绩：优秀", "比赛成绩：良好")));
        // The dialog's back button dismisses it without closing the form.
        scores.findViewById(R.id.btn_back).performClick();
        assertFalse(scores.isShowing());

        // The other-school field opens an input dialog when clicked, instead of taking typing
        // directly.
        form.findViewById(R.id.other_school_et).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputDialog && input.isShowing());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("请填写您的培训机构名称，如非Acme®合作机构，请如实填写机构名称，如无则填“无”", "取消", "确认")));
        EditText field = input.findViewById(R.id.et_dialog_input);
        assertEquals("请填写", field.getHint().toString());
        // The spaces are typed on purpose. After confirm the form shows the name without them, so
        // the entry is trimmed.
        field.setText(" 东方美容学校 ");
        assertTrue(host.clickDialogText("确认"));
        assertFalse(input.isShowing());
        assertEquals("东方美容学校", ((TextView) form.findViewById(R.id.other_school_et)).getText().toString());
    }

    @Test
    public void catNurseFormTakesAnEnabledLevelAndRegisters() throws Exception {
        // As GroomAndTrainContentActivity opens it for a cat-nurse match (category "8").
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomCatNurseExamAndMatchInfoActivity");
        // A match ("比赛") at level "A" in category "8". The form lists A, B and teacher levels, and
        // the tapped "A级" becomes showLevel A in the body.
        intent.putExtra("showType", "比赛");
        intent.putExtra("level", "A");
        intent.putExtra("showCategory", "8");
        intent.putExtra("showTypeSpare", new ArrayList<String>());
        intent.putExtra("isShowModel", false);
        intent.putExtra("showCode", "S-8");
        intent.putExtra("money", "300");
        Activity form = host.open(intent);
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("报名信息", "A级", "B级", "教师级")));

        // Supplies the photo from a file in the temporary folder. The posted body later carries it
        // as avatar "f-4".
        TalentBackend.pickPhoto(host, form, R.id.iv_photo, folder.getRoot());
        assertTrue(TalentBackend.clickRow(host, form.getWindow().getDecorView(), "A级"));
        // With photo and level set, the breed is the first missing field. The school is checked
        // only after the breed is filled.
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入比赛品种", host.lastToast());
        ((EditText) form.findViewById(R.id.et_dog_breed)).setText("英国短毛猫");
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("请选择培训机构或其他学校", host.lastToast());
        ((EditText) form.findViewById(R.id.et_school)).setText("南京猫咪学堂");
        form.findViewById(R.id.bt_submit).performClick();
        host.settle();
        // Each field is matched as an exact JSON key and value substring, so key names, quoting
        // and the untouched "300" must match character for character.
        String sent = host.lastRequest("/oa-web/api/v1/groomer/groomerRegister").body;
        for (String field : Arrays.asList("\"avatar\":\"f-4\"", "\"showLevel\":\"A\"", "\"showCode\":\"S-8\"", "\"showDogBreed\":\"英国短毛猫\"", "\"schoolNameCn\":\"南京猫咪学堂\"", "\"money\":\"300\"")) {
            assertTrue(sent, sent.contains(field));
        }
        // The confirm screen asks for the breed the cat-nurse way.
        assertTrue(host.followStarted());
        host.settle();
        // The money extra "300" is shown on the confirm page as 300.00元, with two decimals.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("比赛品种：", "A级", "英国短毛猫", "南京猫咪学堂", "300.00元")));
    }

    @Test
    public void lectureFormTakesASchoolAndGoesToTheLectureFee() throws Exception {
        // As GroomAndTrainContentActivity opens it for a lecture ("讲座").
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomChairInfoActivity");
        intent.putExtra("showType", "讲座");
        intent.putExtra("level", "B");
        intent.putExtra("showCode", "S-9");
        intent.putExtra("money", "200");
        Activity form = host.open(intent);
        // `R.id.top` acts as submit here. It is tapped before a school is chosen, and no settle
        // follows because no request is expected, only the toast.
        form.findViewById(R.id.top).performClick();
        assertEquals("请选择培训机构或其他学校", host.lastToast());
        form.findViewById(R.id.schoolText).performClick();
        // The picker's list has to be loaded before `pickSchool` can find the row by name.
        host.settle();
        TalentBackend.pickSchool(host, "东方美容学校");
        form.findViewById(R.id.top).performClick();
        host.settle();
        String sent = host.lastRequest("/oa-web/api/v1/groomer/groomerRegister").body;
        assertTrue(sent, sent.contains("\"schoolNameCn\":\"东方美容学校\"") && sent.contains("\"showCode\":\"S-9\"") && sent.contains("\"money\":\"200\""));
        assertTrue(host.followStarted());
        host.settle();
        // The fee item's shortName is URL-encoded in the query, with %40 standing for '@'.
        assertTrue(host.lastRequest("/oa-web/api/v1/chargingItem/chargingItem").query.contains("shortName=groomer_register%4011"));
        // The money extra "200" appears as 200.00元, next to the fee name and the chosen school.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("美容师讲座报名费", "200.00元", "东方美容学校")));
    }
}
