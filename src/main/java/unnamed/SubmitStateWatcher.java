/*
 * Keeps the submit button in step with the comment field after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SubmitStateWatcher implements TextWatcher {

    public final ReportIllustrationFragment fragment;
    public final View submitButton;

    public SubmitStateWatcher(ReportIllustrationFragment fragment, View submitButton, byte kind) {
        this.fragment = fragment;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as changed but not as typed: "  " sets hasChanges to true
        // yet leaves the button disabled at 0.6 alpha.
        boolean typed = s.toString().trim().length() > 0;
        fragment.hasChanges = s.length() > 0;
        submitButton.setEnabled(typed);
        submitButton.setAlpha(typed ? 1F : 0.6F);
    }
}
