/*
 * Shows a streak welcome screen with a video or image and a continue button, and records when it
 * was shown. onViewCreated stamps the show time and saves today's day index in preferences, and
 * onStart starts the media once per instance. dismissWelcome closes the screen, and clears
 * show_welcome_streak_ui only if the screen stayed up at least three seconds. When the view is
 * destroyed, the MainActivity held by activityHolder is told the welcome has closed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.widgets.MediaContainerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

public class StreakWelcomeFragment extends BaseFragment {

    public MediaContainerView mediaView;
    /**
     * Time the screen first appeared. It is kept through saved state, so a recreated screen still
     * counts from the first showing.
     */
    public long startTime;
    /**
     * Guards onStart so the media starts only once per fragment instance, not on every return to
     * the foreground.
     */
    public boolean started;
    public ActivityCallback activityHolder;
    public StreakWelcomeFragment() {
        startTime = 0;
        started = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.streak_welcome_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActivityCallback callback = activityHolder;
        // activityHolder is never set in this class; while it is null, nobody is told about the
        // close.
        if (callback != null) {
            MainActivity activity = (MainActivity) callback.target;
            activity.streakWelcomeVisible = false;
            activity.onStreakWelcomeClosed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_end_game_streak");
        analytics.logEvent("screen_view", bundle);
        FragmentUtils.runWhenReady(this, new FragmentRunnable(this, (byte) 5));
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putLong("startTime", startTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            // With video turned off in preferences a static image is shown; otherwise the video
            // file is chosen by dark or light theme.
            if (AppPrefs.isVideoEnabled(getContext())) {
                String movie = AppUtils.isDarkTheme(getContext()) ? "streak_super_fire_dark.mp4" : "streak_super_fire.mp4";
                mediaView.playVideo(movie, false, new MediaPlaybackListener(), null);
            } else {
                mediaView.showImage(R.drawable.streak_welcome_image);
            }
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Without a context nothing is set up, and mediaView stays null.
        if (getContext() == null) {
            return;
        }
        if (savedInstanceState == null) {
            startTime = AppUtils.currentTimeMillis();
            int dayIndex = AppUtils.currentDay();
            SharedPreferences sp = AppPrefs.getPreferences(getContext());
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                if (editor != null) {
                    editor.putInt("show_welcome_streak_ui_last_day", dayIndex);
                    editor.apply();
                }
            }
        } else {
            // A saved bundle without startTime falls back to the current time, which restarts the
            // three-second count.
            startTime = savedInstanceState.getLong("startTime", AppUtils.currentTimeMillis());
        }
        View continueBtn = v.findViewById(R.id.continueBtn);
        new ClickableView(continueBtn, true).setOnClick(view -> dismissWelcome());
        mediaView = v.findViewById(R.id.mediaView);
    }

    public final void dismissWelcome() {
        if (getActivity() == null)
            return;

        long showDuration = AppUtils.currentTimeMillis() - startTime;

        // Example: shown at 10000 ms and closed at 12500 ms gives 2500, below 3000, so the welcome
        // stays enabled and only this screen closes.
        if (showDuration >= 3000) {
            SharedPreferences sp = AppPrefs.getPreferences(getContext());
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                if (editor != null) {
                    editor.putBoolean("show_welcome_streak_ui", false);
                    editor.apply();
                }
            }
        }

        AppUtils.closeFragment(getActivity(), this);
        // Event 7 is posted after the close request on every dismissal, short or long.
        StringFormat.postEvent(7, EventBus.getDefault());
    }
}
