/*
 * Robolectric tests of the store activity: the billing override probe, the plans bottom sheet and
 * its login gate, the cancel-reason dialog, promo code redemption and error parsing. start runs
 * PromoActivity through setup. idle advances the main looper by two seconds, so posted callbacks,
 * delayed replies and sheet animations finish before the assertions. cancel starts the activity
 * with a cancel_reason extra, which shows a dialog right away, then presses one of that dialog's
 * buttons.
 */
package unnamed;

import static android.app.AlertDialog.*;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.funeasylearn.chinese_traditional.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    static PromoActivity start(Intent i) {
        return Robolectric.buildActivity(PromoActivity.class, i).setup().get();
    }

    static void idle() {
        ShadowLooper.idleMainLooper(2000);
    }

    @Test
    public void billingOverride() {
        var a = start(new Intent());
        // The override binder wraps the in-process service, so the test can read the package and
        // operation it was sent.
        var s = (BillingOverrideStandIn) ((BinderProxyBase) a.billing.overrideService).remote;
        assertEquals(a.getPackageName(), s.packageName);
        assertEquals(View.VISIBLE, a.findViewById(R.id.store_buy).getVisibility());
        String ops = "";
        // Operations 2 to 7 map, in order, to the six operation names the service receives.
        for (int op = 2; op <= 7; op++) {
            a.billing.getBillingOverride(op, a);
            ops += " " + s.operation;
        }
        assertEquals(" LAUNCH_BILLING_FLOW ACKNOWLEDGE_PURCHASE CONSUME_ASYNC IS_FEATURE_SUPPORTED START_CONNECTION QUERY_PRODUCT_DETAILS_ASYNC", ops);
        assertTrue(ShadowLog.getLogsForTag("BillingClientTesting").isEmpty());
        int[] got = {-1};
        // A tester with a null second argument returns the method name, answers 0 through the
        // callback, and logs a warning under BillingClientTesting.
        assertEquals("billingOverrideService.getBillingOverride", new BillingClientTester(a, null).getBillingOverride(3, c -> got[0] = c));
        assertEquals(0, got[0]);
        assertTrue(ShadowLog.getLogsForTag("BillingClientTesting").stream().anyMatch(l -> l.type == Log.WARN));
    }

    @Test
    public void sheetPanelSegments() {
        var a = start(new Intent());
        var sheet = a.findViewById(R.id.store_sheet);
        // Finds the sheet's accessibility action labelled Show plans and performs it, which
        // expands the sheet.
        for (var x : sheet.createAccessibilityNodeInfo().getActionList()) {
            if ("Show plans".equals(String.valueOf(x.getLabel()))) {
                assertTrue(sheet.performAccessibilityAction(x.getId(), null));
            }
        }
        idle();
        assertEquals(STATE_EXPANDED, a.sheet.getState());

        // code 2: no login prompt
        a.findViewById(R.id.store_later).performClick();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.store_loading).getVisibility());
        assertNull(getLatestDialog());
        assertEquals(STATE_COLLAPSED, a.sheet.getState());

        // Buying while logged out asks the user to log in. Accepting logs the user in, and buying
        // again shows no dialog.
        a.findViewById(R.id.store_buy).performClick();
        var login = (AlertDialog) getLatestDialog();
        assertEquals("Log in", "" + shadowOf(login).getTitle());
        login.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(AppUtils.isUserLoggedIn(a));
        ShadowDialog.reset();
        a.findViewById(R.id.store_buy).performClick();
        assertNull(getLatestDialog());

        // The plan segments are single-choice: selecting the second one deselects the first.
        SegmentedView p = a.findViewById(R.id.store_plans);
        assertTrue(p.getChildAt(0).isSelected());
        p.getChildAt(1).performClick();
        assertTrue(p.getChildAt(1).isSelected());
        assertFalse(p.getChildAt(0).isSelected());
    }

    static PromoActivity cancel(String reason, int button) {
        var a = start(new Intent().putExtra("cancel_reason", reason));
        ((AlertDialog) getLatestDialog()).getButton(button).performClick();
        idle();
        return a;
    }

    @Test
    public void keepPremiumDialog() {
        // getInstance ignores its context and returns the shared instance, so the events list
        // keeps growing across the whole test.
        var e = FirebaseAnalytics.getInstance(null).events;
        // Keeping premium logs kept_premium. Declining with Too_Expensive expands the plans sheet
        // and starts nothing. Declining with no reason opens a view intent.
        cancel("boring", BUTTON_POSITIVE);
        assertTrue(e.get(e.size() - 1).contains("action=kept_premium"));
        var a = cancel("Too_Expensive", BUTTON_NEGATIVE);
        assertEquals(STATE_EXPANDED, a.sheet.getState());
        assertNull(shadowOf(a).getNextStartedActivity());
        a = cancel(null, BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void promo() {
        // The view intent carries both the promo link and the code. The link is submitted and the
        // code fills the field, and its results are saved. Recreating the activity must not submit
        // again.
        var c = Robolectric.buildActivity(PromoActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.test/p")).putExtra("promo", "SPRING")).setup();
        var a = c.get();
        assertEquals("https://promo.test/p", LinkClient.last.link);
        idle();
        assertEquals("SPRING", "" + a.codeView.getText());
        assertFalse(a.progressDialog.isShowing());
        var saved = a.getSharedPreferences("promo_results", 0);
        assertEquals("[{\"reward\":\"premium_1_month\"}]", "" + a.resultsView.getText());
        assertEquals(1L, saved.getLong("SPRING_next", -1));
        LinkClient.last = null;
        c.recreate();
        idle();
        assertNull("the promo extra is handled once", LinkClient.last);
        a = c.get();

        a.codeView.setText("AUTUMN-2");
        a.findViewById(R.id.promo_send).performClick();
        idle();
        assertEquals(2L, saved.getLong("AUTUMN-2_next", -1));
        assertEquals("[{\"reward\":\"premium_1_month\"},{\"reward\":\"course_words\"}]", saved.getString("AUTUMN-2", null));

        // An empty code ends with the generic error toast, the progress dialog closed, and nothing
        // stored under the empty key.
        a.codeView.setText("");
        a.findViewById(R.id.promo_send).performClick();
        idle();
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Something went wrong. Please try again.", getTextOfLatestToast());
        assertFalse(saved.contains(""));

        ShadowToast.reset();
        Map<String, Object> page = new HashMap<>();
        page.put("size", 2);
        page.put("data", "none");
        // A 200 response whose data is not a result list still counts as a failure: the error
        // toast appears and nothing is saved for r2.
        new TaskResultHandler(new PromoRequest(a, a.service, "r2"), (byte) 3).onSuccess(new ApiResponse(200, page));
        assertEquals("Something went wrong. Please try again.", getTextOfLatestToast());
        assertFalse(saved.contains("r2"));
    }

    @Test
    public void parseError() throws Exception {
        var s = new PrefixStatus((byte) 3);
        // parse reads an error field holding nested JSON and keeps its message in text. An error
        // string that is not JSON throws ResponseParseException, quoting the whole input.
        assertSame(s, s.parse("{\"error\":\"{\\\"code\\\":3,\\\"message\\\":\\\"x\\\"}\"}"));
        assertEquals("x", s.text);
        assertEquals("Failed to parse error for string [{\"error\":\"oops\"}]",
                assertThrows(ResponseParseException.class, () -> s.parse("{\"error\":\"oops\"}")).getMessage());
    }
}
