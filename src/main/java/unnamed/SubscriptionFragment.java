/*
 * On creation it keeps the cancel reason for analytics and shows the keep-premium dialog, with
 * itself as the dialog's click listener. The step passed to onClick decides where the flow ends.
 * trackAction tags every logged action with that same reason.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Cancelling premium (argument "cancel_reason"): offers to keep it, then goes to the step the offer
 * ends with: 11 shows the store's plans, 12 the store's subscription page.
 */
public final class SubscriptionFragment extends Fragment implements DialogInterface.OnClickListener {

    public String cancelReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was added without arguments; a missing key
        // leaves the reason null.
        cancelReason = requireArguments().getString("cancel_reason");
        new KeepPremiumDialog(requireContext(), this).show();
    }

    public void trackAction(String action) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("reason", cancelReason);
        FirebaseAnalytics.getInstance(requireContext()).logEvent("subscription_cancel", params);
    }

    public int getNextStep() {
        return 12;
    }

    @Override
    public void onClick(DialogInterface dialog, int step) {
        // Step 11 needs a PromoActivity host, whose bottom sheet is expanded. Every other step, 12
        // included, opens a viewer on the store's subscriptions page for this package.
        if (step == 11) {
            ((PromoActivity) requireActivity()).sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + requireContext().getPackageName())));
        }
    }
}
