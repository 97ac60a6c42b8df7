/*
 * Robolectric tests of small app pieces. Many tests build an ActionHandler from the object a
 * behavior needs, often with a byte argument, then call the one method under test. Others start an
 * activity through start, or call a helper class directly. The fade helper creates its view once
 * and keeps it in the field v, so fadeTransition's three cases run in order on the same view and
 * each starts from the visibility the previous one left.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.transition.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.core.graphics.Insets;
import androidx.core.view.*;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.activities.baseGames.RulesActivity;
import com.funeasylearn.chinese_traditional.R;
import com.google.android.gms.tasks.*;
import com.google.crypto.tink.*;
import com.google.crypto.tink.aead.AeadConfig;

import java.util.*;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    final Context ctx = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = AppPrefs.getPreferences(ctx);

    <T extends Activity> T start(Class<T> c, Intent i) {
        // Points the intent at the given class, then runs create through resume so the views
        // exist.
        return Robolectric.buildActivity(c, i.setClass(ctx, c)).setup().get();
    }

    @Test
    public void signInStorage() {
        // Clearing preferences empties the whole sign_in file, including an entry whose stored
        // options are malformed JSON.
        var p = ctx.getSharedPreferences("sign_in", 0);
        p.edit().putString("defaultGoogleSignInAccount", "ann")
                .putString(SignInStorage.key("googleSignInOptions", "ann"), "{bad").commit();
        ActionHandler.getInstance(ctx).clearPreferences();
        assertTrue(p.getAll().isEmpty());
    }

    @Test
    public void keyset() throws Exception {
        AeadConfig.register();
        var k = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM"));
        // With a name and a null third argument, the handler returns the very keyset it was given.
        // With the name null and "f" given, construction throws IllegalArgumentException.
        assertEquals(k.getKeysetInfo(), new ActionHandler(new KeysetConfig(ctx, "k", null, new KeysetHolder(k)))
                .getKeysetHandle().handle.getKeysetInfo());
        assertThrows(IllegalArgumentException.class,
                () -> new ActionHandler(new KeysetConfig(ctx, null, "f", new KeysetHolder(k))));
    }

    @Test
    public void configUpdate() throws Exception {
        var c = new RemoteConfigClient(ctx);
        // Seeding the fetch cache with Onboarding=2 lets the update copy that value into the app's
        // stored config without fetching anything.
        c.fetchHandler.cache.current = new ConfigSnapshot(Map.of("Onboarding", "2"));
        var h = new ActionHandler(c, "firebase");
        // A null update resolves at once with a null result. A real update completes only after
        // the looper runs.
        assertNull(h.then(null).getResult());
        Task<?> t = h.then(new ConfigUpdate());
        idleMainLooper();
        assertTrue(t.isSuccessful());
        assertEquals("2", AppPrefs.getConfigString(ctx, "Onboarding"));
    }

    @Test
    public void inAppMessaging() {
        var r = new ActionHandler((byte) 23);
        // The handler built with byte 23 creates a message handler that points at the same
        // registry it holds as target.
        assertSame(r.target, ((RegistryMessageHandler) r.createRequest(new IncomingMessage())).registry);
        var m = new InAppMessagingHolder();
        InAppListener l = new InAppListener() { };
        // Attaching registers the listener with the holder's connector under the key fiam, and
        // records fiam as the holder's handle.
        new ActionHandler(m, (byte) 0).attachListener(l);
        assertEquals("fiam", m.handle);
        assertSame(l, m.connector.listeners.get("fiam").value);
    }

    @Test
    public void apiFuture() throws Exception {
        // A 200 response resolves with its body. A 404 surfaces as an ApiException inside
        // ExecutionException, carrying the raw code. A transport error is rethrown as the cause,
        // as the same object.
        assertEquals("body", new ResultFuture(c -> c.onComplete(null, new ApiResponse(200, "body"))).get());
        var f = new ResultFuture(c -> c.onComplete(null, new ApiResponse(404, "x")));
        assertEquals(404, ((ApiException) assertThrows(ExecutionException.class, f::get).getCause()).response.raw.code);
        var e = new java.io.IOException();
        assertSame(e, assertThrows(ExecutionException.class, new ResultFuture(c -> c.onError(null, e))::get).getCause());
    }

    /**
     * Records the selection and first argument of the last query in q, and answers an empty cursor
     * with the requested columns.
     */
    public static final class Media extends SearchRecentSuggestionsProvider {
        static String q;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            q = s + " " + a[0];
            return new MatrixCursor(p);
        }
    }

    @Test
    public void thumbnailQuery() {
        Robolectric.setupContentProvider(Media.class, "media");
        assertNotNull(new ActionHandler(ctx.getContentResolver(), (byte) 0)
                .queryThumbnail(Uri.parse("content://media/external/video/media/42")));
        // The id 42 is taken from the last path segment and passed as the single video_id
        // argument, beside the fixed kind = 1 condition.
        assertEquals("kind = 1 AND video_id = ? 42", Media.q);
    }

    @Test
    public void captions() {
        byte[] d = {10, 1, 0, (byte) 134, 13, (byte) 0xE2, 'e', 'n', 'g', (byte) 0x85, 0x40, 0, 'f', 'r', 'a', 0x3F, 0, 0};
        var in = new FormatList();
        // Two caption formats come back, and their type, language, channel and init data are
        // checked as one string each.
        List<TrackFormat> out = new ActionHandler(in, (byte) 0).parseCaptions(new DescriptorData(d));
        TrackFormat f = out.get(0), g = out.get(1);
        assertEquals("application/cea-708 eng 5 1", f.sampleMimeType + " " + f.language + " " + f.accessibilityChannel + " " + f.initializationData.get(0)[0]);
        assertEquals("application/cea-608 fra 1 null", g.sampleMimeType + " " + g.language + " " + g.accessibilityChannel + " " + g.initializationData);
        // A three-byte descriptor yields the very same list object that was passed in.
        assertSame(in, new ActionHandler(in, (byte) 0).parseCaptions(new DescriptorData(new byte[] {10, 1, 0})));
    }

    @Test
    public void smallCallbacks() {
        var r = start(RulesActivity.class, new Intent().putExtra("placement", true));
        // The 48 px top system-bar inset becomes the root layout's top padding.
        ViewCompat.dispatchApplyWindowInsets(r.rootLayout, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 48, 0, 20)).build());
        assertEquals(48, r.rootLayout.getPaddingTop());

        var v = new View(ctx);
        v.setAlpha(0F);
        // The show callback makes the view fully opaque again.
        new ActionHandler(v, (byte) 0).onShown(new ShowEvent());
        assertEquals(1F, v.getAlpha(), 0F);

        int[] got = new int[2];
        var p = new ParentHolder();
        p.parent = (ChangeNotifier) c -> got[0] = c;
        // notifyUpdate forwards code 55 to the parent's change notifier.
        new ActionHandler(p, (byte) 0).notifyUpdate();
        assertEquals(55, got[0]);

        // A click calls the navigator with back set to true, recorded here as 1.
        v.setOnClickListener(new ActionHandler((ScreenNavigator) (s, back) -> got[1] = back ? 1 : 2, (byte) 0));
        v.performClick();
        assertEquals(1, got[1]);

        // The view is given a parent before hideAndReset, which sets it GONE and resets the
        // target's progress to 0.
        new FrameLayout(ctx).addView(v);
        new ActionHandler((ProgressTarget) i -> got[1] = i, (byte) 0).hideAndReset(v);
        assertEquals(View.GONE, v.getVisibility());
        assertEquals(0, got[1]);

        var m = start(MainActivity.class, new Intent());
        (m.progressDialog = new Dialog(m)).show();
        var d = new Dialog(m);
        d.show();
        // The given dialog closes at once, while the activity's progress dialog stays up for about
        // a second: it is still showing at 900 ms and gone by 1000 ms.
        new ActionHandler(new DialogHost(m, d), (byte) 0).dismissDialogDelayed();
        assertFalse(d.isShowing());
        idleMainLooper(900);
        assertTrue(m.progressDialog.isShowing());
        idleMainLooper(100);
        assertFalse(m.progressDialog.isShowing());
    }

    View v;

    /**
     * The first call sets up the view. Pausing the choreographer lets looper time drive frame
     * callbacks, so the animation advances in 16 ms steps. The view starts GONE and sized 100x100
     * inside a frame.
     */
    float fade(FadeTransition t, int visibility) {
        if (v == null) {
            ShadowChoreographer.setPaused(true);
            var root = new FrameLayout(ctx);
            start(Activity.class, new Intent()).setContentView(root);
            root.addView(v = new View(ctx), 100, 100);
            v.setVisibility(View.GONE);
            idleMainLooper(50);
        }
        TransitionManager.beginDelayedTransition((FrameLayout) v.getParent(), t);
        v.setVisibility(visibility);
        float a = 1F;
        // Samples up to 60 frames until alpha lies strictly between 0 and 1, meaning a fade was
        // caught mid-way. If that never happens, the last 0 or 1 is returned. After 500 ms more,
        // the transition must have ended with alpha back at 1.
        for (int i = 0; i < 60 && (a == 0F || a == 1F); i++) {
            idleMainLooper(16);
            a = v.getTransitionAlpha();
        }
        idleMainLooper(500);
        assertEquals(1F, v.getTransitionAlpha(), 0F);
        return a;
    }

    @Test
    public void fadeTransition() {
        // The default mode fades both in and out, and GONE is applied once the fade out ends. With
        // MODE_OUT only, showing the view is instant, so no value between 0 and 1 is ever sampled.
        assertNotEquals(1F, fade(new FadeTransition(), View.VISIBLE), 0F);
        assertNotEquals(1F, fade(new FadeTransition(), View.GONE), 0F);
        assertEquals(View.GONE, v.getVisibility());
        assertEquals(1F, fade(new FadeTransition(Visibility.MODE_OUT), View.VISIBLE), 0F);
    }

    @Test
    public void widgetInflater() {
        var w = new WidgetInflater();
        w.args[0] = ctx;
        View v = null;
        // The first listed package that yields a view wins. Later packages are skipped once v is
        // set.
        for (String p : WidgetInflater.WIDGET_PACKAGES) {
            v = v != null ? v : w.createView(ctx, "WebView", p);
        }
        assertTrue(v instanceof WebView);
        // Even an unknown package prefix still yields a WebView.
        assertTrue(w.createView(ctx, "WebView", "no.such.") instanceof WebView);
    }

    @Test
    public void dailyTasks() {
        // The TINK_2 constant prints as TINK.
        assertEquals("TINK", PrefixStatus.TINK_2.toString());
        var p = new PrefixStatus(ctx);
        var t = ctx.getSharedPreferences("languages_daily_tasks", 0);
        // Daily task entries are keyed language id, text and app id, joined by underscores. Topic
        // and time are nested under spec in the stored JSON.
        String k = "3_" + p.text + "_4";
        t.edit().putString(k, "{category:1,subcategory:2,appId:5,day:1,state:0,spec:{topic:7,time:9}}").commit();
        var s = p.getDailyTaskState(3, ctx, 4);
        assertEquals("1 2 5 7 9", s.category + " " + s.subcategory + " " + s.appId + " " + s.topic + " " + s.time);
        // An entry missing fields reads as null, while a key with no entry at all gives a state
        // with appId 0.
        t.edit().putString(k, "{category:1}").commit();
        assertNull(p.getDailyTaskState(3, ctx, 4));
        assertEquals(0, p.getDailyTaskState(3, ctx, 5).appId);

        // With five completed tasks stored for the current language, the second menu item shows
        // the values asserted below.
        prefs.edit().putString("daily_tasks_language", TaskUtils.getLanguageCode(ctx, AppPrefs.getLanguageId(ctx)))
                .putString("daily_tasks_completed", "a,b,c,d,e").commit();
        var i = (MenuItem) PrefixStatus.buildMenuItems(ctx, false).get(1);
        assertEquals("Daily tasks 2 83 2131231348", i.title + " " + i.state + " " + i.percent + " " + i.iconRes);
    }

    @Test
    public void dialogActivity() {
        // Kinds 1, 2 and 9 all load the help page link. Only kind 2 sets the loading view GONE and
        // leaves no dialog showing; the others leave it INVISIBLE.
        for (byte k : new byte[] {1, 2, 9}) {
            var a = start(DialogActivity.class, new Intent().putExtra("page", "help").putExtra("kind", k));
            idleMainLooper();
            assertEquals("https://localhost/help", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
            assertEquals(k == 2 ? View.GONE : View.INVISIBLE, a.findViewById(R.id.loading).getVisibility());
            assertFalse(k == 2 && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void search() {
        var a = start(ReportActivity.class, new Intent().putExtra("screen", "search"));
        ((TextView) a.findViewById(R.id.searchInput)).setText("ni hao");
        TextView b = a.findViewById(R.id.searchTranslateButton);
        // The result shows after 400 ms of looper time, echoes the input, and the button relabels
        // itself Translate again.
        b.performClick();
        idleMainLooper(400);
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchTranslateView).getVisibility());
        assertEquals("ni hao", "" + ((TextView) a.findViewById(R.id.searchTranslate)).getText());
        assertEquals("Translate again", "" + b.getText());
    }
}
