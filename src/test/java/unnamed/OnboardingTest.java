/*
 * Robolectric tests that drive the onboarding flow and the report screen through their views, then
 * check shared preferences, dialogs, the current page fragment and the reports collected in
 * ReportServer. Each onboarding test builds a fresh activity with ctl and moves forward with next.
 * next clicks Continue and then drains the main looper, because page changes are posted rather
 * than applied during the click. The report test keeps its activity in the field a, which shown,
 * open and back all read, so a must be assigned before any of them runs.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.*;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The app's own preference store, so the assertions see exactly what the activity wrote.
     */
    final SharedPreferences prefs = AppPrefs.getPreferences(ctx);

    /**
     * setup runs create, start and resume, so the first onboarding page is attached before any
     * assertion.
     */
    static ActivityController<OnboardingActivity> ctl() {
        return Robolectric.buildActivity(OnboardingActivity.class).setup();
    }

    /**
     * Without idling the looper, the caller would still see the old page, since the switch runs as
     * a posted task.
     */
    static void next(OnboardingActivity a) {
        a.findViewById(R.id.ob_next).performClick();
        idleMainLooper();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPage() {
        var c = ctl();
        var a = c.get();
        Button b = a.findViewById(R.id.ob_next);
        assertTrue(b.isEnabled());
        assertEquals("Continue", "" + b.getText());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ob_skip).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ob_title).getVisibility());
        assertTrue(prefs.getBoolean("onboarding_started", false));
        assertTrue(prefs.getBoolean("pref_ask_rating_was_show", false));
        // The rating flag is already set at start, but the prompt itself appears only once a
        // second of looper time has passed.
        idleMainLooper(1000);
        var d = getLatestAlertDialog();
        assertEquals("Enjoying the app?", "" + shadowOf(d).getTitle());
        d.dismiss();
        // A stop and restart followed by a longer wait must not post a second prompt, so the
        // latest dialog is still the dismissed one.
        c.stop().start();
        idleMainLooper(1500);
        assertSame(d, getLatestAlertDialog());
        // Right after the click the button is disabled, and it is enabled again only once the
        // posted page switch has run.
        b.performClick();
        assertFalse(b.isEnabled());
        idleMainLooper();
        assertTrue(a.page instanceof OnboardingFragment2);
        assertTrue(b.isEnabled());
        // Steps are counted from zero, so the second page is stored as 1.
        assertEquals(1, prefs.getInt("onboarding_step", -1));
    }

    @Test
    public void scrollShadow() {
        var p = ctl().get().page.getView();
        ScrollView s = p.findViewById(R.id.scroll_view);
        var line = p.findViewById(R.id.bottom_line);
        // Content 3000 px tall inside an exact 300 px viewport can scroll. scrollTo(5000) is
        // clamped to the bottom (2700), where the bottom line hides. At 10 px more content lies
        // below, so the line shows again.
        s.getChildAt(0).setMinimumHeight(3000);
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        s.measure(spec, spec);
        s.layout(0, 0, 300, 300);
        s.scrollTo(0, 5000);
        assertEquals(View.INVISIBLE, line.getVisibility());
        s.scrollTo(0, 10);
        assertEquals(View.VISIBLE, line.getVisibility());
    }

    @Test
    public void ratingOffAndRtl() {
        // The remote config turns the rating prompt off. With language id 3 the slide icons s1 and
        // s3 come out mirrored (scaleX -1).
        prefs.edit().putString("config_Onboarding", "{\"ask_rating\":false}").putInt("language_id", 3).apply();
        var a = ctl().get();
        next(a);
        idleMainLooper(1500);
        assertNull(getLatestAlertDialog());
        assertFalse(prefs.getBoolean("pref_ask_rating_was_show", false));
        var p = a.page.getView();
        assertEquals(-1F, p.findViewById(R.id.s1).getScaleX(), 0F);
        assertEquals(-1F, p.findViewById(R.id.s3).getScaleX(), 0F);
        // A comment made only of spaces counts as empty, so skipping finishes the activity without
        // sending a report.
        a.npsComment = "  ";
        ReportServer.reports.clear();
        a.findViewById(R.id.ob_skip).performClick();
        assertTrue(a.isFinishing() && ReportServer.reports.isEmpty());
    }

    @Test
    public void quoteSlideAndNps() {
        var c = ctl();
        next(c.get());
        next(c.get());
        // Recreating on the third page checks that the page, its quote and the enabled Continue
        // button survive a configuration change.
        c.recreate();
        idleMainLooper();
        var a = c.get();
        var s = a.page.getView();
        assertEquals(a.getString(R.string.ob_quote), text(s, R.id.on_boarding_slide_two_text_content));
        assertEquals("Ludwig Wittgenstein", text(s, R.id.on_boarding_slide_two_text_author));
        assertTrue(a.findViewById(R.id.ob_next).isEnabled());
        next(a);
        // The comment field takes focus when the page opens, and each text change is copied into
        // npsComment at once.
        TextView f = a.page.getView().findViewById(R.id.npsWriteTexView);
        assertTrue(f.hasFocus());
        f.setText("More games");
        assertEquals("More games", a.npsComment);
        // After going back a page and forward again, the field shows the earlier text, which is
        // held in npsComment on the activity.
        a.page.getView().findViewById(R.id.nps_go_back_button).performClick();
        idleMainLooper();
        assertTrue(a.page instanceof OnBoardingSlideTwoFragment);
        next(a);
        assertEquals("More games", text(a.page.getView(), R.id.npsWriteTexView));
        ReportServer.reports.clear();
        next(a);
        assertTrue(a.isFinishing());
        // The sent report is the course id, then 0, then the comment, joined by single spaces.
        assertEquals(java.util.List.of(AppUtils.getCourseId(a) + " 0 More games"), ReportServer.reports);
        assertEquals("com.funeasylearn.activities.MainActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Assigned by reportBackAndSubmit before shown, open and back are used.
     */
    ReportActivity a;

    Fragment shown() {
        return a.getSupportFragmentManager().findFragmentByTag("ReportIllustrationFragment");
    }

    /**
     * Tapping the first fragment's view adds the illustration fragment, and idling the looper
     * commits that transaction before it is looked up.
     */
    View open() {
        a.getSupportFragmentManager().findFragmentByTag("ReportFirstFragment").getView().performClick();
        idleMainLooper();
        return shown().getView();
    }

    void back(View r) {
        r.findViewById(R.id.backBtn).performClick();
        idleMainLooper();
    }

    @Test
    public void reportBackAndSubmit() {
        // AppID 4 and the word's id 7 become the first two fields of the submitted report.
        a = Robolectric.buildActivity(ReportActivity.class, new Intent(ctx, ReportActivity.class)
                .putExtra("AppID", 4).putExtra("wpDescription", new WordDescription(7))).setup().get();
        var r = open();
        assertNotNull(((ImageView) r.findViewById(R.id.illustrationImg)).getDrawable());
        var s = r.findViewById(R.id.submitBtn);
        // With no comment, submit is disabled and dimmed to 0.6 alpha, and back closes the
        // fragment without asking.
        assertFalse(s.isEnabled());
        assertEquals(0.6F, s.getAlpha(), 0F);
        back(r);
        assertNull(shown());
        ((TextView) (r = open()).findViewById(R.id.commentEdit)).setText("blurred");
        assertTrue(r.findViewById(R.id.submitBtn).isEnabled());
        // Once a comment has been typed, back asks for confirmation, and the positive button
        // discards the draft.
        back(r);
        var d = getLatestAlertDialog();
        assertEquals("Discard the report?", "" + shadowOf(d).getTitle());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertNull(shown());
        ((TextView) (r = open()).findViewById(R.id.commentEdit)).setText("wrong picture");
        r.findViewById(R.id.submitBtn).performClick();
        idleMainLooper();
        assertNull(shown());
        assertTrue(ReportServer.reports.contains("4 7 wrong picture"));
        // After a successful submit, the entry view stays disabled.
        assertFalse(a.getSupportFragmentManager().findFragmentByTag("ReportFirstFragment").getView().isEnabled());
    }
}
