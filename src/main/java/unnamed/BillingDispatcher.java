/*
 * Holds a role tag in kind, a byte argument in code and a target object in payload, and each
 * method reads payload as a different type. dispatch uses it as a billing test client and sends a
 * one-way binder call naming the package and an operation. perform moves a bottom sheet to the
 * state in code. onAction either closes a store panel's loading state or selects a segment. The
 * constructor used must therefore match the method called later.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.view.View;

import com.funeasylearn.chinese_traditional.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BillingDispatcher
    implements ViewCommand, ViewActionHandler
{

    public final byte kind;
    /**
     * Stored as a byte, so an int outside -128..127 wraps; for example 300 becomes 44.
     */
    public final byte code;
    public final Object payload;

    public BillingDispatcher(int i, PendingItem[] items)
    {
        kind = 4;
        code = (byte)i;
        payload = items;
    }

    public BillingDispatcher(SegmentedView segmentedView, int i, int j)
    {
        kind = 5;
        payload = segmentedView;
        code = (byte)j;
    }

    public BillingDispatcher(Object obj, int i, byte byte0)
    {
        kind = byte0;
        payload = obj;
        code = (byte)i;
    }

    public BillingDispatcher(int i, ArrayList arraylist)
    {
        kind = 3;
        code = (byte)i;
        payload = arraylist;
    }

    /**
     * Always returns the same fixed label, whether the call was sent or failed. Failures are
     * reported through logEvent and callback.onResult(0) instead.
     */
    public final String dispatch(BillingOverrideCallback callback)
    {
        BillingClientTester client = (BillingClientTester)payload;
        byte operation = code;
        try
        {
            // a missing service is reported through the catch below
            if (client.overrideService == null)
            {
                throw null;
            }
            BillingOverrideService service = client.overrideService;
            String packageName = client.context.getPackageName();
            // 2 maps to launch, 3 to acknowledge, 4 to consume, 5 to the feature check and 6 to
            // start connection. Any other code, including 0 or 1, gives
            // QUERY_PRODUCT_DETAILS_ASYNC.
            String operationName = operation != 2
                    ? operation != 3
                    ? operation != 4
                    ? operation != 5 ? operation != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION" : "IS_FEATURE_SUPPORTED"
                    : "CONSUME_ASYNC" : "ACKNOWLEDGE_PURCHASE" : "LAUNCH_BILLING_FLOW";
            BillingOverrideCallbackBinder binder = new BillingOverrideCallbackBinder(callback);
            BinderProxyBase proxy = (BillingOverrideServiceProxy)service;
            Parcel parcel = proxy.obtainParcel();
            parcel.writeString(packageName);
            parcel.writeString(operationName);
            int marker = ParcelHelper.marker;
            parcel.writeStrongBinder(binder);
            try
            {
                // Transaction code 1 is sent with no reply parcel and flag 1, the binder one-way
                // flag. The call does not wait for the remote side, and any answer comes back
                // through the callback binder.
                proxy.remote.transact(1, parcel, null, 1);
            }
            finally
            {
                parcel.recycle();
            }
        }
        catch (Exception exception)
        {
            client.logEvent(95, 28, BillingResults.overrideError);
            BillingLogger.warn("BillingClientTesting");
            callback.onResult(0);
        }
        return "billingOverrideService.getBillingOverride";
    }

    /**
     * code is passed as the BottomSheetBehavior state, so it must hold one of that class's state
     * constants, such as 3 for expanded or 4 for collapsed.
     */
    @Override
    public final boolean perform(View view)
    {
        ((BottomSheetBehavior)payload).setState(code);
        return true;
    }

    @Override
    public final boolean onAction(View view)
    {
        switch (kind)
        {
        case 2:
            {
                StorePanel storePanel = (StorePanel)payload;
                StorePanel.setVisible(false, storePanel.loadingView);
                Context context = storePanel.context;
                // Code 2 skips the login prompt for users who are not logged in. The store
                // listener below is notified in every case.
                if (!AppUtils.isUserLoggedIn(context) && code != 2)
                {
                    Resources resources = context.getResources();
                    storePanel.loginDialog.show(resources.getString(R.string.dialog_store_login_title), resources.getString(R.string.dialog_store_login_message), resources.getString(R.string.dialog_store_login_later), resources.getString(R.string.dialog_store_login_go_to), true);
                    storePanel.loginDialog.setOnButtonListener(new StreakManager((byte)9));
                }
                StoreListener listener = storePanel.listener;
                if (listener != null)
                {
                    StoreCallback storeCallback = (StoreCallback)listener.callback;
                    if (storeCallback != null)
                    {
                        storeCallback.onFinished();
                    }
                }
                return false;
            }
        default:
            {
                SegmentedView segmentedView = (SegmentedView)payload;
                PreferencesUtils.registerInteraction(segmentedView.getContext());
                segmentedView.select(code);
                return false;
            }
        }
    }
}
