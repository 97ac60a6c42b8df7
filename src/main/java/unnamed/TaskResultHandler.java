/*
 * Single success listener for several asynchronous tasks: kind picks what to do with the result,
 * and payload carries the objects that case needs. The cases record a remote change time and start
 * a sync, load a URI into a web view or dialog and hide its loading animation, turn a promo
 * service response into JSON and pass it on, show a translation with an expanding animation,
 * submit a link request and open a promo, or clear a sync flag. Case 6 chains to case 5 by
 * registering a new handler whose payload is this one.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskResultHandler implements OnSuccessListener {

    @Override
    public final void onSuccess(Object result) {
        // The casts of result and of payload depend on kind, so a handler must be built with
        // the payload type its case expects; otherwise the casts throw ClassCastException.
        switch (kind) {
            case 0:
                TaskSnapshot snapshot = (TaskSnapshot) result;
                SyncContext syncContext = (SyncContext) payload;
                int syncType = syncContext.syncType;
                Context context = syncContext.context;

                // The stored change time is updated only when the snapshot has a last_change
                // value, but the sync runs either way.
                if (snapshot != null && snapshot.get("last_change") != null) {
                    ChangeTimestamp lastChange = (ChangeTimestamp) snapshot.get("last_change");
                    if (lastChange != null) {
                        AppPrefs.setLastChangeTime(syncType, lastChange.toDate().getTime(), context);
                    }
                }

                syncContext.syncManager.sync(context, syncType, false);
                break;
            case 1:
                Uri uri = (Uri) result;
                WebViewHolder webHolder = (WebViewHolder) payload;

                webHolder.webView.loadUrl(uri.toString());
                LottieAnimationView animationView = (LottieAnimationView) webHolder.animationView;
                animationView.cancelAnimation();
                animationView.setVisibility(View.INVISIBLE);
                animationView.animate().alpha(0f).setDuration(350).start();
                break;
            case 2:
                Uri uriDialog = (Uri) result;
                DialogHolder dialogHolder = (DialogHolder) payload;

                // Nothing happens while the owning activity is finishing, so no dialog is toggled
                // on a closing screen.
                if (!((DialogActivity) dialogHolder.owner).activity.isFinishing()) {
                    Dialog dialog = (Dialog) dialogHolder.indicator;
                    DialogActivity.toggleDialog(true, dialog);
                    WebView dialogWebView = dialogHolder.webView;
                    dialogWebView.loadUrl(uriDialog.toString());
                }
                break;

            case 3:
                ApiResponse response = (ApiResponse) result;
                PromoRequest promoRequest = (PromoRequest) payload;
                Context promoContext = promoRequest.context;
                // nextToken keeps -1 only when size is absent, and in that case it is never used.
                long nextToken = -1L;
                PromoService promoService = promoRequest.service;
                Object responseData = response.data;

                if (responseData instanceof Map) {
                    try {
                        Map<?, ?> responseMap = (Map<?, ?>) responseData;
                        JSONObject json = new JSONObject();

                        // Copies the response map into a JSONObject. List values become
                        // JSONArrays, with map items wrapped as JSONObjects and other items kept
                        // as they are; non-list values are put unchanged.
                        for (Map.Entry<?, ?> entry : responseMap.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();

                            if (value instanceof List) {
                                JSONArray jsonArray = new JSONArray();
                                for (Object item : (List<?>) value) {
                                    if (item instanceof Map) jsonArray.put(new JSONObject((Map<?, ?>) item));
                                    else jsonArray.put(item);
                                }
                                json.put(key, jsonArray);
                            } else {
                                json.put(key, value);
                            }
                        }

                        json.toString(2);

                        // A response without size is ignored and no listener is called. With size,
                        // nextToken comes from the response or falls back to 1; for example,
                        // {size: 2, nextToken: 40, data: [...]} gives 40, and the same response
                        // without nextToken gives 1.
                        if (!json.isNull("size")) {
                            if (!json.isNull("nextToken")) nextToken = json.getLong("nextToken");
                            else nextToken = 1;
                            // A missing or non-array data value throws JSONException, which ends
                            // in the error branch below.
                            JSONArray data = json.getJSONArray("data");
                            // Results are saved and reported to the listener only when data has at
                            // least one entry; an empty page reports nothing.
                            if (data.length() != 0) {
                                PromoService.saveResults(promoContext, promoRequest.requestId, nextToken, data.toString());
                                PromoResultRelay relay = promoService.relay;
                                if (relay != null && relay.listener != null)
                                    relay.listener.onResults(false, nextToken, data);
                            }
                        }
                    } catch (JSONException e) {
                        // Parsing errors and non-map data both report error code 1 with the same
                        // unexpected-error message, and only when a relay listener is set.
                        PromoResultRelay relay = promoService.relay;
                        if (relay != null && relay.listener != null)
                            relay.listener.onError(1, promoContext.getString(R.string.promo_code_result_unexpected_error_code));
                        Log.e("jnrtbhrvjhtrtvr", "JSON error", e);
                    }

                } else {
                    PromoResultRelay relay = promoService.relay;
                    if (relay != null && relay.listener != null)
                        relay.listener.onError(1, promoContext.getString(R.string.promo_code_result_unexpected_error_code));
                }
                break;

            case 4:
                String resultText = (String) result;
                SearchHolder searchHolder = (SearchHolder) payload;

                SearchScreen searchScreen = searchHolder.screen;
                TextViewCustom searchTranslateButton = searchHolder.translateButton;
                TextViewCustom searchTranslate = searchHolder.translationView;
                ConstraintLayout searchTranslateView = searchHolder.container;

                // Skipped when the screen has no context, which leaves the panel, the texts and
                // the session untouched.
                if (searchScreen.getContext() != null) {
                    searchTranslateView.animate().alpha(1f).setDuration(250).start();
                    searchScreen.showResultPanel(searchTranslateView, searchHolder.query);
                    searchTranslate.setText(resultText);

                    // The expand animation runs only when the translation view is hidden; a view
                    // that is already visible just gets its new text.
                    if(searchTranslate.getVisibility() == View.GONE || searchTranslate.getVisibility() == View.INVISIBLE) {
                        searchTranslate.setVisibility(View.VISIBLE);
                        // Measures with the parent's exact width and an unbounded height to find
                        // the height the text needs once shown.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) searchTranslate.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
                        searchTranslate.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);

                        int heights[] = {1, searchTranslate.getMeasuredHeight()};

                        // The height starts at 1 px, and the animator grows it to the measured
                        // height over 300 ms. For example, a measured height of 240 gives values
                        // from 1 to 240, each passed to HeightUpdateListener.
                        searchTranslate.getLayoutParams().height = heights[0];
                        searchTranslate.requestLayout();

                        ValueAnimator animator = ValueAnimator.ofInt(heights);
                        animator.setDuration(300);
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.addUpdateListener(new HeightUpdateListener(searchTranslate, (byte) 0));
                        animator.start();
                    }
                    searchTranslateButton.setVisibility(View.VISIBLE);
                    searchTranslateButton.setText(searchScreen.getResources().getString(R.string.rep_ba_de_tr_2));
                    searchScreen.session.close();
                }
                break;
            case 5:

                // Here payload is the case-6 handler, so its own payload is the ActionHolder that
                // case 6 received.
                ActionHolder actionHolder = (ActionHolder) ((TaskResultHandler) payload).payload;

                // Opens the promo only while the activity is not finishing.
                if (!actionHolder.activity.isFinishing()) {
                    AppPrefs.openPromo(3, (PromoActivity) actionHolder.activity, actionHolder.promo, true);
                }
                break;

            case 6:
                Uri promoUrl = (Uri) result;
                // A null URI gives a request with a null link and the last flag set to true;
                // otherwise the request gets the URI's text and the flag is false.
                LinkRequest linkRequest = new LinkRequest(null, (promoUrl == null) ? null : promoUrl.toString(),false, (promoUrl == null));
                LinkClient linkClient = ((ActionHolder) payload).linkClient;
                // When the submission succeeds, a new handler of kind 5 that carries this handler
                // runs, which gives it the same ActionHolder.
                linkClient.submit(linkRequest).addOnSuccessListener(new TaskResultHandler(this, (byte) 5));
                break;

            case 7:

                // Payload is a Context here; the result itself is ignored and the sync flag is
                // cleared.
                AppPrefs.setSyncFlag((Context)payload, false);
                break;
            default:
                // Any kind not listed, including values above 7, loads the URI into the dialog's
                // web view and hides the indicator animation with a 350 ms fade to 0.
                Uri uri5 = (Uri) result;
                DialogHolder dialogHolder5 = (DialogHolder) payload;

                WebView dialogWebView5 = dialogHolder5.webView;
                dialogWebView5.loadUrl(uri5.toString());

                LottieAnimationView animationView5 = (LottieAnimationView) dialogHolder5.indicator;
                animationView5.cancelAnimation();
                animationView5.setVisibility(View.INVISIBLE);
                animationView5.animate().alpha(0f).setDuration(350).start();
                break;
        }
    }

    /**
     * Set in the constructor and never changed; it selects the branch in onSuccess.
     */
    public final byte kind;
    public final Object payload;

    public TaskResultHandler(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

}
