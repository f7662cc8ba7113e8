/*
 * Works through vote, survey and event sign-up screens against StandIn, mostly with a signed-in
 * user and with Screens opening and closing every screen. Lists are laid out by row() before a row
 * is found. Form fields are filled by type(), which walks a field's views down to its text boxes.
 * Results are checked on StandIn afterwards, either by reading the vote counts or by posting again
 * and expecting the repeat-submission message.
 */
package com.drabetro.zswz.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.widget.DrabeTroImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Vote (with the code, results), survey (login gate), event (sign-up with text and photo; text only). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class VoteSurveyEventJobsTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Lays the list out at 480 by 4000 before every lookup, so the row has a bound view holder
     * even after a click has rebound the list.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the first text box of a form field. */
    private static void type(View field, String text) {
        // Sets the text of every EditText it reaches, searching nested groups but never inside a
        // RecyclerView; a top-level view that is neither EditText nor ViewGroup fails the cast
        // below.
        if (field instanceof EditText) {
            ((EditText) field).setText(text);
        } else {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                View child = ((ViewGroup) field).getChildAt(i);
                if (child instanceof EditText || child instanceof ViewGroup && !(child instanceof RecyclerView)) type(child, text);
            }
        }
    }

    private static ViewGroup form(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void voteWithTheCodeAndSeeTheResults() throws Exception {
        StandIn.login("zhangsan");
        VoteDetailActivity v = Screens.open(VoteDetailActivity.class, new Intent().putExtra("contentid", 601));
        RecyclerView choices = v.findViewById(R.id.vote_choiceList);
        // Five rows are expected: in these tests, positions 1 to 3 are choices whose optionid
        // equals their position, and position 4 holds the send button.
        StandIn.waitUntil(() -> choices.getAdapter().getItemCount() == 5);
        row(choices, 1).findViewById(R.id.ll_content).performClick();
        assertEquals("已选择", ((TextView) row(choices, 1).findViewById(R.id.item_choose_tv)).getText().toString());

        row(choices, 4).findViewById(R.id.signSendBtn).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        TextView tip = code.findViewById(R.id.image_tip);
        // The tip ends in four digits once the code has arrived; those digits, with everything
        // else removed, are typed back as the code.
        StandIn.waitUntil(() -> tip.getText().toString().matches(".*\\d{4}"));
        ((EditText) code.findViewById(R.id.comment_text)).setText(tip.getText().toString().replaceAll("\\D", ""));
        code.findViewById(R.id.sure_btn).performClick();
        StandIn.waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, v.findViewById(R.id.show_result_choiceList).getVisibility());
        // Option 1 must now read 6 votes on StandIn, which shows the vote reached it.
        assertTrue(StandIn.post("vote", "content", "contentid=601").toString().contains("\"optionid\":\"1\",\"name\":\"江心屿\",\"votes\":6"));
    }

    @Test
    public void voteCountsTheChoiceChangedAfterClosingTheCodeDialog() throws Exception {
        StandIn.login("lisi");
        VoteDetailActivity v = Screens.open(VoteDetailActivity.class, new Intent().putExtra("contentid", 601));
        RecyclerView choices = v.findViewById(R.id.vote_choiceList);
        StandIn.waitUntil(() -> choices.getAdapter().getItemCount() == 5);
        row(choices, 2).findViewById(R.id.ll_content).performClick();
        row(choices, 4).findViewById(R.id.signSendBtn).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        // The code dialog is cancelled, then the selection is changed; the vote sent later must
        // use the selection as it stands now.
        code.findViewById(R.id.cancel_btn).performClick();
        row(choices, 2).findViewById(R.id.ll_content).performClick();
        row(choices, 3).findViewById(R.id.ll_content).performClick();
        TextView tip = code.findViewById(R.id.image_tip);
        // Clearing the tip makes the wait below match only a code that arrives for the second
        // dialog, not the first one's text.
        tip.setText("");
        row(choices, 4).findViewById(R.id.signSendBtn).performClick();
        StandIn.waitUntil(() -> tip.getText().toString().matches(".*\\d{4}"));
        ((EditText) code.findViewById(R.id.comment_text)).setText(tip.getText().toString().replaceAll("\\D", ""));
        code.findViewById(R.id.sure_btn).performClick();
        StandIn.waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        String votes = StandIn.post("vote", "content", "contentid=601").toString();
        assertTrue(votes.contains("\"optionid\":\"2\",\"name\":\"世纪广场\",\"votes\":3"));
        assertTrue(votes.contains("\"optionid\":\"3\",\"name\":\"三垟湿地\",\"votes\":3"));
    }

    @Test
    public void aCodeConfirmedBeforeItsImageArrivesIsNotSent() throws Exception {
        StandIn.login("wangwu");
        VoteDetailActivity v = Screens.open(VoteDetailActivity.class, new Intent().putExtra("contentid", 601));
        RecyclerView choices = v.findViewById(R.id.vote_choiceList);
        StandIn.waitUntil(() -> choices.getAdapter().getItemCount() == 5);
        row(choices, 1).findViewById(R.id.ll_content).performClick();
        row(choices, 4).findViewById(R.id.signSendBtn).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.comment_text)).setText("1234");
        code.findViewById(R.id.sure_btn).performClick();
        assertEquals("获取验证码失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isShowing());
    }

    @Test
    public void takeASurvey() throws Exception {
        StandIn.login("zhangsan");
        SurveyDetailActivity s = Screens.open(SurveyDetailActivity.class, new Intent().putExtra("contentid", 701));
        // The survey form builds one child per question: 0 and 1 hold choice lists, and 2 holds a
        // text answer.
        StandIn.waitUntil(() -> form(s, R.id.survey_addLinearLayout).getChildCount() == 3);
        RecyclerView q1 = form(s, R.id.survey_addLinearLayout).getChildAt(0).findViewById(R.id.rv_choice_list);
        row(q1, 0).findViewById(R.id.drabetro_multchoose_item_combin_edit_cb).performClick();
        type(form(s, R.id.survey_addLinearLayout).getChildAt(2), "多开几趟夜班车");
        Screens.click(s, R.id.signSendBtn);
        StandIn.waitUntil(s::isFinishing);
        // A second answer posted directly must be refused as already submitted, which shows the
        // screen's submit was stored; StandIn.login supplies the same user's userauth.
        assertEquals("您已经提交过了", StandIn.post("survey", "answer", "contentid=701&q1=1&userauth=" + StandIn.login("zhangsan").userauth).get("message").getAsString());
    }

    @Test
    public void surveyChoiceAtItsLimitCanBeUnchecked() throws Exception {
        SurveyDetailActivity s = Screens.open(SurveyDetailActivity.class, new Intent().putExtra("contentid", 701));
        StandIn.waitUntil(() -> form(s, R.id.survey_addLinearLayout).getChildCount() == 3);
        RecyclerView q2 = form(s, R.id.survey_addLinearLayout).getChildAt(1).findViewById(R.id.rv_choice_list);
        // Rows 0 and 1 fill question 2 to its limit, then unchecking 0 must free a place so that
        // row 2 can be checked.
        row(q2, 0).performClick();
        row(q2, 1).performClick();
        row(q2, 0).performClick();
        row(q2, 2).performClick();
        assertFalse(((CheckBox) row(q2, 0).findViewById(R.id.drabetro_multchoose_item_combin_cb)).isChecked());
        assertTrue(((CheckBox) row(q2, 2).findViewById(R.id.drabetro_multchoose_item_combin_cb)).isChecked());
    }

    @Test
    public void surveyNeedsLogin() throws Exception {
        // No one signs in here, so send must open a dialog whose negative button leads to
        // NewLoginActivity.
        SurveyDetailActivity s = Screens.open(SurveyDetailActivity.class, new Intent().putExtra("contentid", 701));
        StandIn.waitUntil(() -> form(s, R.id.survey_addLinearLayout).getChildCount() == 3);
        Screens.click(s, R.id.signSendBtn);
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeTextView).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    /** The event page, then its sign-up form as the page opens it. */
    private ActionSignUpDetailActivity signUpForm() throws Exception {
        // Opens event 801, checks its title and address, and follows the sign-up button into the
        // form; the form's three fields are name, phone and a photo at index 2.
        ActionDetailActivity event = Screens.open(ActionDetailActivity.class, new Intent().putExtra("contentid", 801));
        StandIn.waitUntil(() -> "活动：亲子植树节".equals(((TextView) event.findViewById(R.id.action_title)).getText().toString()));
        assertEquals("三垟湿地东门", ((TextView) event.findViewById(R.id.action_adress_detail)).getText().toString());
        Screens.click(event, R.id.action_sign_up_btn);
        ActionSignUpDetailActivity form = (ActionSignUpDetailActivity) Screens.follow(event);
        StandIn.waitUntil(() -> form(form, R.id.addLinearLayout).getChildCount() == 3);
        type(form(form, R.id.addLinearLayout).getChildAt(0), "李四");
        type(form(form, R.id.addLinearLayout).getChildAt(1), "13800000002");
        return form;
    }

    @Test
    public void signUpWithTextAndPhoto() throws Exception {
        StandIn.login("lisi");
        ActionSignUpDetailActivity form = signUpForm();
        DrabeTroImageView photo = (DrabeTroImageView) form(form, R.id.addLinearLayout).getChildAt(2);
        // Writes a 16 by 16 JPEG into the app's files directory and hands its path to the photo
        // field, as the camera would.
        File shot = new File(form.getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) { // what the camera leaves at the path the form gave it
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo.setImagePath(shot.getPath());
        Screens.click(form, R.id.signSendBtn);
        StandIn.waitUntil(form::isFinishing);
        // Signing up again directly must be refused as already signed up, which shows the screen's
        // sign-up was stored.
        assertEquals("您已经报名了", StandIn.post("activity", "add", "contentid=801&name=x&phone=13800000002&userauth=" + StandIn.login("lisi").userauth).get("message").getAsString());
    }

    @Test
    public void signUpFormShowsItsSendButtonAndWhenSignUpEnds() throws Exception {
        ActionSignUpDetailActivity form = signUpForm();
        assertEquals(View.VISIBLE, form.findViewById(R.id.signSendBtn).getVisibility());
        // The end time text is expected to end with its closing suffix.
        assertTrue(((TextView) form.findViewById(R.id.endtime)).getText().toString().endsWith("截止"));
    }

    @Test
    public void signUpWithTextOnly() throws Exception {
        StandIn.login("wangwu");
        ActionSignUpDetailActivity form = signUpForm();
        // With the photo left empty, the form must still send and finish.
        Screens.click(form, R.id.signSendBtn);
        StandIn.waitUntil(form::isFinishing);
    }
}
