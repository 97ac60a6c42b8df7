/*
 * Shows one button that opens the illustration report over this screen with the same arguments.
 * The button is disabled once the hosting ReportActivity marks the illustration as reported.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

public class ReportFirstFragment extends Fragment implements View.OnClickListener {

    public Button illustrationButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        illustrationButton = new Button(getContext());
        illustrationButton.setText(R.string.rep_ba_il_na);
        illustrationButton.setOnClickListener(this);
        return illustrationButton;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the state is current when the user returns; the cast
        // requires a ReportActivity host.
        illustrationButton.setEnabled(!((ReportActivity) requireActivity()).illustrationReported);
    }

    @Override
    public void onClick(View v) {
        ReportIllustrationFragment fragment = new ReportIllustrationFragment();
        fragment.setArguments(getArguments());
        // add rather than replace keeps this page underneath.
        getParentFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ReportIllustrationFragment").commit();
    }
}
