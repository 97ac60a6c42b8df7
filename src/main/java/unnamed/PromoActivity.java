/*
 * Connects the promo screen to the store sheet, a billing override check and the promo service,
 * which all call back into this activity. A code is sent with a progress dialog showing; results
 * arrive in onResults and failures in onError. The promo and cancel_reason extras are acted on
 * only on first creation, so recreating the activity does not repeat them.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.funeasylearn.chinese_traditional.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONArray;

/**
 * The promo code screen with the store's bottom sheet. Extras: "promo" opens that promo, after
 * sending the intent's data link (if any) to the link server; "cancel_reason" starts cancelling
 * premium.
 */
public final class PromoActivity extends BaseActivity implements StoreCallback, BillingOverrideCallback, PromoResultListener {

    /**
     * onCreate makes this activity the listener of the service's relay, which routes promo results
     * back here.
     */
    public final PromoService service = new PromoService();
    public BillingClientTester billing;
    public BottomSheetBehavior sheet;
    public EditText codeView;
    public TextView resultsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        View sheetView = findViewById(R.id.store_sheet);
        sheet = BottomSheetBehavior.from(sheetView);
        ViewCompat.addAccessibilityAction(sheetView, getString(R.string.store_show_plans), new BillingDispatcher(sheet, BottomSheetBehavior.STATE_EXPANDED, (byte) 1));
        new StorePanel(this, sheetView, new StoreListener(this));
        billing = new BillingClientTester(this, new BillingOverrideStandIn());
        // The answer comes back in onResult, which shows or hides the buy button.
        billing.getBillingOverride(6, this);
        service.relay.listener = this;
        codeView = findViewById(R.id.promo_code);
        resultsView = findViewById(R.id.promo_results);
        // The code is sent exactly as typed, without trimming.
        new ClickableView(findViewById(R.id.promo_send), true).setOnClick(v -> requestPromo(codeView.getText().toString()));
        Intent intent = getIntent();
        // savedInstanceState is null only on first creation, so the intent's link is handled once.
        if (intent.hasExtra("promo") && savedInstanceState == null) {
            new TaskResultHandler(new ActionHolder(this, intent.getStringExtra("promo"), new LinkClient()), (byte) 6).onSuccess(intent.getData());
        }
        if (intent.hasExtra("cancel_reason") && savedInstanceState == null) {
            SubscriptionFragment fragment = new SubscriptionFragment();
            fragment.setArguments(intent.getExtras());
            // Added by tag with no container view, and given all of the intent's extras as
            // arguments.
            getSupportFragmentManager().beginTransaction().add(fragment, "subscription").commit();
        }
    }

    public void requestPromo(String code) {
        // progressDialog is a field of the base activity; PromoService calls hideProgress when the
        // request succeeds.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.promo_loading));
        service.request(this, code);
    }

    /** A billing override other than 0 (OK) leaves nothing to buy. */
    @Override
    public void onResult(int code) {
        StorePanel.setVisible(code == 0, findViewById(R.id.store_buy));
    }

    @Override
    public void onFinished() {
        // Collapses the store sheet when the store reports that it has finished.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onResults(boolean cached, long nextToken, JSONArray data) {
        // Shows the result array as its JSON text.
        resultsView.setText(data.toString());
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.showMessage(this, message);
    }
}
