/*
 * A text-entry page that inflates its layout, wires the back button, the write field and its
 * container, and pre-fills the field from initialText. initialText must be set before
 * onViewCreated to have an effect. Focus and keyboard are requested both from onResume and from
 * setMenuVisibility(true), and both paths go through focusAndShowKeyboard and its checks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.fragments.nps.EditTextBackEvent;

import org.greenrobot.eventbus.EventBus;

public class NpsSecondFragment extends Fragment
{

    public EditTextBackEvent editText;
    public String initialText;

    public NpsSecondFragment()
    {
    }

    /**
     * Acts only in screen mode 1. editText is null until onViewCreated, hence the check. The
     * keyboard is only shown, so a second call keeps it open.
     */
    public final void focusAndShowKeyboard()
    {
        if (AppUtils.getScreenMode(getActivity()).intValue() == 1)
        {
            if (editText != null)
            {
                editText.requestFocus();
                if (getActivity() != null)
                {
                    InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                    {
                        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.nsp_second_fragment_layout, viewgroup, false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        focusAndShowKeyboard();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        View backButton = view.findViewById(R.id.nps_go_back_button);
        AppUtils.applyDirection(getActivity(), backButton);
        backButton.setOnClickListener(new NpsClickAction(this, (byte)0));
        editText = view.findViewById(R.id.npsWriteTexView);
        // With no initialText the field starts empty and no event is posted.
        if (initialText != null)
        {
            editText.setText(initialText);
            // The event is posted before the text watcher is attached, so the pre-filled text does
            // not reach that watcher.
            EventBus.getDefault().post(new NpsEvent(5, initialText));
        }
        editText.addTextChangedListener(new NpsTextWatcher(this, (byte)5));
        editText.setOnEditTextImeBackListener(new ImeBackListener((byte)16));
        editText.setOnEditorActionListener(new NpsEditorActionListener());
        CardView container = view.findViewById(R.id.npsWriteTexContainer);
        container.setOnClickListener(new NpsClickAction(this, (byte)1));
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible)
    {
        super.setMenuVisibility(menuVisible);
        if (menuVisible)
        {
            // Hiding the menu does not hide the keyboard; only the visible case acts.
            focusAndShowKeyboard();
        }
    }
}
