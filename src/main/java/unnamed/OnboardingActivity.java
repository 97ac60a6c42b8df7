/*
 * Runs onboarding as a page index owned by the activity. showPage swaps the fragment in the page
 * container, prepare updates the progress bar and wires the shared controls, and back, skip and
 * next clicks all go through onClick. The NPS comment arrives over EventBus while the activity is
 * started and survives recreation through the saved state. It is reported once when the flow ends,
 * and only if it is not blank.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.chinese_traditional.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the onboarding pages one at a time above the shared controls: two onboarding pages, the
 * quote slide and the NPS comment page. Next goes on (after the last page to MainActivity), back
 * to the previous page, skip to MainActivity.
 */
public class OnboardingActivity extends BaseActivity implements OnboardingHost, View.OnClickListener {

    /**
     * Built once in onCreate over the shared screen and handed to pages by prepare.
     */
    public OnboardingControls controls;
    public Fragment page;
    /**
     * Page on screen, 0 to 3; saved across recreation and written as the onboarding step by
     * onStepShown.
     */
    public int pageIndex;
    /** The NPS comment typed so far, handed to the NPS page when it is shown again. */
    public String npsComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_activity_layout);
        controls = new OnboardingControls(findViewById(R.id.ob_screen));
        controls.setNextText(getString(R.string.n_on_s6));
        findViewById(R.id.ob_back).setOnClickListener(this);
        findViewById(R.id.ob_skip).setOnClickListener(this);
        // On a fresh start page 0 is built. After recreation the fragment manager has already
        // restored the page fragment, so only the index, the comment and the control wiring are
        // restored, and no second page is added.
        if (savedInstanceState == null) {
            showPage(0);
        } else {
            pageIndex = savedInstanceState.getInt("page");
            npsComment = savedInstanceState.getString("nps");
            page = getSupportFragmentManager().findFragmentById(R.id.ob_page);
            // A restored fragment is a new instance whose in-memory fields are unset, so the
            // controls, or the next listener and comment, are handed over again.
            prepare(page);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so NPS text posted while the activity is
        // stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", pageIndex);
        outState.putString("nps", npsComment);
    }

    @Subscribe
    public void onNpsEvent(NpsEvent event) {
        // Keeping only the latest text is enough, because each edit posts the full text.
        npsComment = event.text;
    }

    @Override
    public void onStepShown() {
        AppPrefs.getPreferences(this).edit().putInt("onboarding_step", pageIndex).apply();
    }

    @Override
    public void onBackPressed() {
        // System back acts like the on-screen back button: on page 0 it finishes the activity, and
        // on any other page it goes back one page.
        onClick(findViewById(R.id.ob_back));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ob_back && pageIndex == 0) {
            finish();
        } else {
            // Skip jumps straight to 4, the end marker. For example, back from page 2 gives 1, and
            // next from page 3 gives 4, which ends the flow.
            showPage(id == R.id.ob_skip ? 4 : id == R.id.ob_back ? pageIndex - 1 : pageIndex + 1);
        }
    }

    /** Shows page index (0-3); 4 ends the onboarding. */
    public void showPage(int index) {
        // Lets the outgoing page react before it is replaced or the flow ends.
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).onPageHidden();
        }
        if (index == 4) {
            // A comment made only of spaces trims to empty and is not sent.
            if (npsComment != null && !npsComment.trim().isEmpty()) {
                ReportServer.send(AppUtils.getCourseId(this), 0, npsComment);
            }
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes onboarding from the task, so back from MainActivity does not
            // return here.
            finish();
            return;
        }
        // Must be set before prepare, which reads it for the progress bar: for example, index 2
        // shows progress 3.
        pageIndex = index;
        if (index == 2) {
            OnBoardingSlideTwoFragment slide = new OnBoardingSlideTwoFragment();
            slide.contentResId = R.string.ob_quote;
            slide.authorResId = R.string.ob_author;
            page = slide;
        } else {
            // Index 3 builds the NPS page.
            page = index == 0 ? new OnboardingFragment() : index == 1 ? new OnboardingFragment2() : new NpsSecondFragment();
        }
        prepare(page);
        // replace drops the previous page, and no back stack entry is added, so navigation runs
        // only through pageIndex.
        getSupportFragmentManager().beginTransaction().replace(R.id.ob_page, page).commit();
    }

    /** Hands the controls to an onboarding page; on the other pages the host runs them itself. */
    public void prepare(Fragment fragment) {
        ((ProgressBar) findViewById(R.id.ob_progress)).setProgress(pageIndex + 1);
        // BaseFragment pages run the shared controls themselves, so the host's next listener is
        // not installed for them.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).controls = controls;
            return;
        }
        // The NPS page gets the comment kept so far, so its text comes back when the page is shown
        // again.
        if (fragment instanceof NpsSecondFragment) {
            ((NpsSecondFragment) fragment).initialText = npsComment;
        }
        // OnboardingScreen forwards next clicks to this listener, which lands in onClick.
        controls.screen.nextClickListener = this;
        controls.show(true);
    }
}
