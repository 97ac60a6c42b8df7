/*
 * Reads streak values from the shared app preferences; nothing in this class writes them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The streak state kept on the device. Kind 9 is also the login dialog's button listener, which
 * starts sign-in.
 */
public final class StreakManager implements DialogInterface.OnClickListener {

    public StreakManager(byte kind) {
    }

    public static StreakData getStreakData(Context context) {
        StreakData data = new StreakData();
        // With no saved unlock day, the current day is returned, so a device with nothing stored
        // reads as unlocked today.
        data.unlockDay = AppPrefs.getPreferences(context).getLong("streak_unlock_day", AppUtils.currentDay());
        return data;
    }

    public boolean hasPendingReward(Context context) {
        // A missing flag reads as false, so no reward or goal is pending by default.
        return AppPrefs.getPreferences(context).getBoolean("streak_pending_reward", false);
    }

    public boolean hasPendingGoal(Context context) {
        return AppPrefs.getPreferences(context).getBoolean("streak_pending_goal", false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SignInService.signIn(((Dialog) dialog).getContext());
    }
}
