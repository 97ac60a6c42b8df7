/*
 * One onboarding slide whose content and author texts come from two string resource ids. The ids
 * are saved under args_1 and args_2, restored in onViewCreated and applied in onResume, once the
 * views exist.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

public class OnBoardingSlideTwoFragment extends Fragment
{

    public TextView contentText;
    public TextView authorText;
    public int contentResId;
    public int authorResId;

    public OnBoardingSlideTwoFragment()
    {
    }

    /**
     * The argument is not stored, so both ids stay 0 unless they are assigned on the fields or
     * restored.
     */
    public OnBoardingSlideTwoFragment(int i)
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.on_boarding_slide_two_item_layout, viewgroup, false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The ids are resolved on every resume, so both must be valid string ids by then.
        contentText.setText(getString(contentResId));
        authorText.setText(getString(authorResId));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putInt("args_1", contentResId);
        bundle.putInt("args_2", authorResId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        // Only a re-created instance receives a bundle.
        if (bundle != null)
        {
            contentResId = bundle.getInt("args_1");
            authorResId = bundle.getInt("args_2");
        }
        contentText = view.findViewById(R.id.on_boarding_slide_two_text_content);
        authorText = view.findViewById(R.id.on_boarding_slide_two_text_author);
    }
}
