/*
 * A report screen for an illustration. It loads the image named by the wpDescription argument for
 * the AppID argument and wires a watcher that controls the submit button, plus submit and back
 * actions. Leaving goes through confirmExit, which shows a discard dialog when hasChanges is true
 * and otherwise closes at once. Closing removes this fragment and calls onResume on the fragment
 * tagged ReportFirstFragment. The window pans for the keyboard while the view exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

public class ReportIllustrationFragment extends Fragment
{

    public int appId;
    public WordDescription description;
    /**
     * When true, confirmExit asks before discarding instead of closing straight away.
     */
    public boolean hasChanges;

    public ReportIllustrationFragment()
    {
        hasChanges = false;
    }

    public final void confirmExit()
    {
        if (getContext() == null)
        {
            return;
        }
        if (hasChanges)
        {
            ConfirmDialog dialog = new ConfirmDialog(getContext());
            DiscardListener discardListener = new DiscardListener(this, (byte)0);
            DialogCallbacks callbacks = dialog.callbacks;
            // The callbacks holder is created on demand so the discard listener can be attached
            // before show.
            if (callbacks == null)
            {
                callbacks = new DialogCallbacks((byte) 5, false);
                dialog.callbacks = callbacks;
            }
            // Only the positive button gets a listener here.
            callbacks.positiveListener = discardListener;
            dialog.show(getResources().getString(R.string.rep_un_di_ti), getResources().getString(R.string.rep_un_di_me), getResources().getString(R.string.rep_un_di_no), getResources().getString(R.string.rep_un_di_yes), true);
        } else
        {
            returnToFirstReport();
        }
    }

    public final void returnToFirstReport()
    {
        if (getActivity() != null)
        {
            // getActivity is checked again because closing may detach this fragment.
            AppUtils.closeFragment(getActivity(), this);
            if (getActivity() != null)
            {
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("ReportFirstFragment");
                if (fragment instanceof ReportFirstFragment)
                {
                    // onResume is called directly, outside the lifecycle, so the first report
                    // screen runs its resume logic without being added again.
                    fragment.onResume();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.report_illustration_fragment_layout, viewgroup, false);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        if (getActivity() != null)
        {
            // Replaces the ADJUST_PAN mode set in onViewCreated.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Resume work is deferred through runWhenReady, and only when a view exists.
        if (getView() == null)
        {
            return;
        } else
        {
            FragmentUtils.runWhenReady(this, new ReportResumeAction(this, (byte)1));
            return;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        if (getActivity() != null)
        {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (getContext() == null)
        {
            return;
        }
        if (getArguments() != null)
        {
            Bundle arguments = getArguments();
            appId = arguments.getInt("AppID");
            // description is null when the key is absent, but the load below reads its
            // illustrationId. Any arguments given must therefore include wpDescription.
            description = arguments.containsKey("wpDescription") ? arguments.getParcelable("wpDescription") : null;
            if (getContext() != null)
            {
                ImageView illustrationImage = view.findViewById(R.id.illustrationImg);
                TextView commentEdit = view.findViewById(R.id.commentEdit);
                View submitButton = view.findViewById(R.id.submitBtn);
                // A null bitmap leaves the image view as inflated.
                Bitmap bitmap = ImageLoader.loadIllustration(getContext(), appId, description.illustrationId);
                if (bitmap != null)
                {
                    illustrationImage.setImageBitmap(bitmap);
                }
                // submit stays disabled until a comment is typed
                submitButton.setAlpha(0.6F);
                submitButton.setEnabled(false);
                commentEdit.addTextChangedListener(new SubmitStateWatcher(this, submitButton, (byte)2));
                ClickableView submitClickable = new ClickableView(submitButton);
                SubmitAction submitAction = new SubmitAction(this, commentEdit, (byte)11);
                submitClickable.setOnClick(submitAction);
            }
        }
        // The title and back button are set up even without arguments, as long as a context
        // exists.
        TextView titleText = view.findViewById(R.id.titleTxt);
        titleText.setText(getResources().getString(R.string.rep_ba_il_na));
        View backButton = view.findViewById(R.id.backBtn);
        ClickableView backClickable = new ClickableView(backButton, true);
        BackAction backAction = new BackAction(this, (byte)5);
        backClickable.setOnClick(backAction);
    }
}
