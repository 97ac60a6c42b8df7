/*
 * Shows the date a streak club was unlocked, with a continue button. onViewCreated loads the
 * streak data and formats its unlock day. The continue action calls onContinueClick, which opens a
 * pending reward screen first, then a pending goal screen. Only when neither is pending does it
 * let the host activity continue, or finish it. Both routing methods dispatch on the three host
 * activity types they check.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.funeasylearn.activities.baseGames.AbcActivity;
import com.funeasylearn.activities.baseGames.RulesActivity;
import com.funeasylearn.activities.baseGames.wpActivity;
import com.funeasylearn.chinese_traditional.R;

import java.time.LocalDate;

public class StreakClubUnlockedFragment extends BaseFragment
{

    public StreakManager streakManager;
    public StreakData streakData;

    public StreakClubUnlockedFragment()
    {
    }

    /**
     * A pending reward comes before a pending goal, so with both pending screen 39 opens.
     */
    public final void onContinueClick()
    {
        if (getContext() != null)
        {
            if (streakManager.hasPendingReward(getContext()))
            {
                openScreen(39);
                return;
            }
            if (streakManager.hasPendingGoal(getContext()))
            {
                openScreen(38);
                return;
            }
            if (getActivity() instanceof AbcActivity)
            {
                ((AbcActivity)getActivity()).continueAfterStreak();
                return;
            }
            if (getActivity() instanceof RulesActivity)
            {
                ((RulesActivity)getActivity()).continueAfterStreak();
                return;
            }
            if (getActivity() instanceof wpActivity)
            {
                ((wpActivity)getActivity()).continueAfterStreak();
                return;
            }
            // Any other host activity is simply finished.
            if (getActivity() != null)
            {
                getActivity().finish();
            }
        }
    }

    /**
     * wpActivity takes an int extra instead of a Bundle, and an unrecognised host makes this do
     * nothing.
     */
    public final void openScreen(int screenId)
    {
        if (getActivity() instanceof AbcActivity)
        {
            ((AbcActivity)getActivity()).openScreen(screenId, new Bundle());
            return;
        }
        if (getActivity() instanceof RulesActivity)
        {
            ((RulesActivity)getActivity()).openScreen(screenId, new Bundle());
            return;
        }
        if (getActivity() instanceof wpActivity)
        {
            ((wpActivity)getActivity()).openScreen(screenId, 1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if (getContext() != null)
        {
            // The inherited backgroundColor is set before inflation, and only when a context is
            // present.
            backgroundColor = getContext().getColor(R.color.streak_club_unl_bg_color);
        }
        return layoutinflater.inflate(R.layout.streak_club_unlocked_layout, viewgroup, false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        FragmentUtils.runWhenReady(this, new ResumeAction(this, (byte)10));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        if (getContext() == null)
        {
            return;
        }
        // streakManager is assigned only here, so onContinueClick depends on the view having been
        // created with a context.
        streakManager = new StreakManager((byte)19);
        streakData = StreakManager.getStreakData(getContext());
        if (getContext() != null)
        {
            // unlockDay is read as a count of days since the epoch, as LocalDate.ofEpochDay
            // requires.
            LocalDate date = LocalDate.ofEpochDay(streakData.unlockDay);
            TextView textview = view.findViewById(R.id.dateTxt);
            View continueButton = view.findViewById(R.id.continueBtn);
            // The pattern gives the full month name, an unpadded day and a four-digit year.
            textview.setText(AppUtils.formatDate(getContext(), date, "MMMM d, yyyy"));
            ClickableView clickableView = new ClickableView(continueButton);
            ContinueAction continueAction = new ContinueAction(this, (byte)19);
            clickableView.setOnClick(continueAction);
        }
    }
}
