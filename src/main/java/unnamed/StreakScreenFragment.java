/*
 * Shows one centered text built in code, with no layout file. The screen argument picks the text:
 * 39 gives the reward, and any other value gives the goal, for example 38 or 0.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

/** The streak goal (screen 38) or reward (screen 39) screen. */
public class StreakScreenFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        // requireArguments throws when the fragment was created without arguments.
        text.setText(requireArguments().getInt("screen") == 39 ? R.string.streak_reward : R.string.streak_goal);
        return text;
    }
}
