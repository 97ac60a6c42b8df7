/*
 * Routes many unrelated callbacks through one object: each constructor stores a kind byte and a
 * single untyped target, and each callback casts target to the type it expects before acting on
 * it. A handler therefore works only for the callbacks that match the constructor that built it.
 * Those callbacks cover a keyset holder, remote config activation, sign-in preferences, API
 * futures, dialogs, views and fragments. onItemClick is the one method that branches on kind. Two
 * stand-alone helpers read a thumbnail cursor through a ContentResolver target and parse caption
 * service descriptors into track formats.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.funeasylearn.activities.baseGames.AbstractActivity;
import com.funeasylearn.chinese_traditional.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public final class ActionHandler implements ClickCallback, AnimationCallback, RequestFactory, ListenerRegistrar, ThumbnailQuery, UpdateCallback, LongClickCallback, InsetsCallback, ApiCallback, ReadyCallback, SuccessContinuation, PremiumDialogCallback, PromoErrorCallback, DialogCallback {

    /**
     * Selects the branch in onItemClick. Constructors either fix it (0, 2, 22) or take it from the
     * caller.
     */
    public final byte kind;
    /**
     * The object the callbacks act on. A target of the wrong type only fails with
     * ClassCastException when the callback runs, not at construction.
     */
    public Object target;

    /**
     * Shared handler built by getInstance through the Context constructor, so it holds the sign-in
     * storage as target.
     */
    public static ActionHandler instance;
    public static final Object LOCK = new Object();

    @Override
    public void onClick(View v) {
        // Opens a new ChildScreen on the navigator held in target, passing true along with it.
        ChildScreen args = new ChildScreen();
        ((ScreenNavigator) target).openScreen(args, true);
    }

    /**
     * Creates the shared instance lazily under the class lock. It is built from the application
     * context, so the cached handler does not keep the caller's activity context alive.
     */
    public static ActionHandler getInstance(Context context) {
        ActionHandler handler;
        synchronized (ActionHandler.class) {
            Context appContext = context.getApplicationContext();
            synchronized (ActionHandler.class) {
                if (instance == null) {
                    instance = new ActionHandler(appContext);
                }
                handler = instance;
            }
        }
        return handler;
    }


    /**
     * Sets kind 2 and keeps config.keysetHolder as target, which getKeysetHandle later reads. A
     * null keysetName is rejected through ErrorUtils.fail before any preferences are touched.
     */
    public ActionHandler(KeysetConfig config) {
        this.kind = 2;
        Context context = config.context;
        String keysetName = config.keysetName;
        String preferenceFileName = config.prefFileName;
        if (keysetName == null) {
            ErrorUtils.fail("keysetName cannot be null");
            throw null;
        }
        Context appContext = context.getApplicationContext();
        SharedPreferences.Editor edit = preferenceFileName == null ?
                PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                : appContext.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE).edit();
        target = config.keysetHolder;
    }

    /**
     * Locks both this handler and the keyset holder, so the builder is not changed while it is
     * read. It builds the current keyset and wraps it in a KeyHandle, and a
     * GeneralSecurityException from either step reaches the caller.
     */
    public synchronized KeyHandle getKeysetHandle()
            throws GeneralSecurityException {
        KeysetHolder keysetHolder = (KeysetHolder) target;
        synchronized (keysetHolder) {
            return KeyHandle.fromKeyset(keysetHolder.builder.build());
        }
    }


    /**
     * Sets kind 22 and keeps the remote config client as target. The namespace argument is not
     * stored.
     */
    public ActionHandler(RemoteConfigClient firebaseRemoteConfig, String namespace) {
        this.kind = 22;
        this.target = firebaseRemoteConfig;
    }

    /**
     * Continuation step. A null update yields a task already completed with null, and nothing is
     * activated. Otherwise the result completes only after both activation and the save of the
     * current cache have finished, and it fails if either of them fails.
     */
    @Override
    public final Task then(Object input) {
        ConfigUpdate update = (ConfigUpdate) input;
        ConfigFetchHandler handler = ((RemoteConfigClient) target).fetchHandler;
        if (update == null) {
            return Tasks.forResult(null);
        }
        return Tasks.whenAll(handler.activate(), handler.storage.save(null, handler.cache.current));
    }

    /**
     * Sets kind 0 and loads the sign-in storage first, because the reads below depend on it.
     * Stored options are looked up under a key built from "googleSignInOptions" and the default
     * account. Options that fail to parse as JSON are ignored.
     */
    public ActionHandler(Context context) {
        this.kind = 0;
        this.target = SignInStorage.getInstance(context);
        SignInStorage storage = (SignInStorage) target;
        storage.load();

        String defaultGoogleSignInAccount = storage.get("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(defaultGoogleSignInAccount)) {
            String googleSignInOptionsString = storage.get(SignInStorage.key("googleSignInOptions", defaultGoogleSignInAccount));
            if (googleSignInOptionsString != null) {
                try {
                    GoogleSignInOptions options = GoogleSignInOptions.zaa(googleSignInOptionsString);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    @Override
    public void applyPadding(BarInsets padding) {
        // Only the top inset is used: the root layout gets it as top padding, and every other side
        // is set to 0.
        int statusBarHeight = padding.top;
        ((AbstractActivity) target).rootLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onReady() {
    }

    /**
     * Clears every entry in the sign-in preferences while holding the storage's own lock, so the
     * clear does not interleave with other code that takes that lock. apply() writes to disk
     * asynchronously.
     */
    public synchronized void clearPreferences() {
        SignInStorage storage = (SignInStorage) target;
        ReentrantLock lock = storage.lock;
        lock.lock();
        try {
            storage.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void restorePremium() {
        // Records "kept_premium" on the subscription fragment held by the dialog's host.
        SubscriptionFragment subscription = (SubscriptionFragment) ((KeepPremiumDialog) target).host.value;
        subscription.trackAction("kept_premium");
    }

    /**
     * Kind 23 gets a MessageRegistry as target, and that target is what createRequest needs. Every
     * other kind gets a counter that starts at 0.
     */
    public ActionHandler(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                target = new MessageRegistry((byte) 8);
                break;
            default:
                target = new AtomicInteger(0);
                break;
        }
    }

    @Override
    public final MessageHandler createRequest(IncomingMessage message) {
        // The incoming message is not read. Each call returns a new handler over the same registry
        // target.
        return new RegistryMessageHandler((MessageRegistry) target, (byte) 1);
    }

    @Override
    public final void attachListener(InAppListener listener) {
        // Must run on the main thread. The listener is wrapped in a holder and registered under
        // "fiam", and the handle that comes back is kept on the target so it can be removed later.
        ThreadChecks.assertMainThread();
        ValueHolder holder = new ValueHolder((byte) 9, false);
        holder.value = listener;
        ((InAppMessagingHolder) target).handle = ((InAppMessagingHolder) target).connector.register("fiam", holder);
    }

    public ActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * isInvertPositive is ignored and target stays null.
     */
    public ActionHandler(byte kind, boolean isInvertPositive) {
        this.kind = kind;
    }

    @Override
    public final void onFadeEnd(AnimationEvent event) {
        ((View) target).setAlpha(1F);
    }

    @Override
    public final void onShown(ShowEvent message) {
        ((View) target).setAlpha(1F);
        // Makes the view fully opaque again, then posts two dashboard updates on the default bus,
        // one directly and one through ListUtils.
        EventBus.getDefault().post(new DashboardEvent(1));
        ListUtils.postEvent(1, EventBus.getDefault());
    }

    @Override
    public final void notifyUpdate() {
        ((ChangeNotifier) ((ParentHolder) target).parent).notifyChange(55);
    }

    /**
     * Dismisses the dialog only if it is showing. The follow-up runnable (kind 22) runs one second
     * later, and it is skipped when the activity is already finishing. The Handler binds to the
     * calling thread's Looper.
     */
    @Override
    public void dismissDialogDelayed() {
        DialogHost host = (DialogHost) target;
        if (host.dialog != null && host.dialog.isShowing()) {
            host.dialog.dismiss();
        }
        if (!host.activity.isFinishing()) {
            new Handler().postDelayed(new DelayedRunnable(this, (byte) 22), 1000);
        }
    }

    /**
     * A cancel reason of "too_expensive", in any letter case, dispatches step 11. Any other
     * reason, null included, dispatches whatever step the subscription fragment returns from
     * getNextStep.
     */
    @Override
    public void updatePremiumState() {
        BaseDialog dispatch = (KeepPremiumDialog) target;
        int contextMarker = 0;
        String source = ((SubscriptionFragment) dispatch.host.value).cancelReason;
        if ("too_expensive".equalsIgnoreCase(source)) {
            contextMarker = 11;
        } else {
            SubscriptionFragment instance = ((SubscriptionFragment) dispatch.host.value);
            contextMarker = instance.getNextStep();
        }
        ((KeepPremiumDialog) target).host.dispatch(contextMarker);
    }

    /**
     * Completes the pending future with the thrown error. Whichever of onError or onComplete runs
     * first decides the result, and later completions are ignored.
     */
    @Override
    public final void onError(ApiCall call, Throwable thrown) {
        ((ResultFuture) target).completeExceptionally(thrown);
    }

    /**
     * Hides the progress indicator, then shows the generic unexpected-error text. The content of
     * the error is not used.
     */
    @Override
    public void showPromoError(RequestError error) {
        PromoCodeRequest request = (PromoCodeRequest) target;
        BaseActivity main = request.activity;
        main.hideProgress();
        AppUtils.showMessage((Context) request.contextRef.get(), main.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    /**
     * Success is judged by the raw response. A successful response completes the future with the
     * parsed body. Any other response completes it with an ApiException that wraps the response.
     */
    @Override
    public final void onComplete(ApiCall call, ApiResponse response) {
        boolean successful = response.raw.isSuccessful();
        CompletableFuture future = (ResultFuture) target;
        if (successful) {
            future.complete(response.body);
        } else {
            future.completeExceptionally(new ApiException(response));
        }
    }

    /**
     * The view is hidden only while it is attached to a parent. The progress on the target is
     * reset to 0 either way.
     */
    public final void hideAndReset(View v) {
        if (v.getParent() != null) {
            v.setVisibility(View.GONE);
        }
        ProgressTarget progressTarget = (ProgressTarget) target;
        progressTarget.setProgress(0);
    }

    /**
     * Every branch returns false.
     */
    @Override
    public final boolean onItemClick(View view) {
        switch (kind) {
            // Does nothing once the fragment is detached (null context). It posts a sound event
            // and looks up the audio id of the current word, and shows the phoneme view only when
            // the word has a non-empty phoneme.
            case 3: {
                PhonemeFragment fragment = (PhonemeFragment) target;
                if (fragment.getContext() != null) {
                    EventBus.getDefault().post(new SoundEvent(1));
                    TextView phonemeView = fragment.rootView.findViewById(R.id.phonemeTxt);
                    long soundId = fragment.database.getWord(fragment.gameState.currentWord.id, 0L).getAudioId();
                    String phoneme = fragment.gameState.currentWord.phoneme;
                    if (phoneme != null && !phoneme.isEmpty()) {
                        AppUtils.showPhoneme(fragment.getContext(), phonemeView, soundId);
                    }
                }
                return false;
            }
            case 4: {
                AnswerFragment fragment = (AnswerFragment) target;
                // Submits the current answer only during answering and while position is still
                // inside items, so a click after the last item does nothing.
                if (fragment.answering && fragment.position < fragment.items.size()) {
                    fragment.submit(fragment.currentAnswer, "u", 1);
                }
                return false;
            }
            case 9:
                ((ClickableScreen) target).onScreenClick();
                return false;
            case 18: {
                CompoundButton checkBox = (CheckBox) target;
                // Flips the checkbox state, so a click anywhere on the row behaves like a click on
                // the box.
                checkBox.setChecked(!checkBox.isChecked());
                return false;
            }
            case 25: {
                DialogController controller = (DialogController) target;
                Dialog dialog = controller.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The controller is hidden even when there is no dialog to dismiss.
                controller.setVisible(false);
                return false;
            }
            default: {
                ClosableController controller = (ClosableController) target;
                // The close is marked as user-initiated before close runs, so close can already
                // see the flag.
                controller.closedByUser = true;
                controller.close(false);
                return false;
            }
        }
    }

    /**
     * The single column returned for each thumbnail row, the file data path.
     */
    public static final String[] PROJECTION =
            new String[] {MediaStore.Video.Thumbnails.DATA};

    @Override
    public final Cursor queryThumbnail(final Uri thumbUri) {
        // The video id is the last path segment of the URI, for example "42" for a URI ending in
        // /42. It is passed as a bound argument for the "?" rather than joined into the selection.
        // Only mini-kind thumbnails match, and the query may return null.
        final String videoId = thumbUri.getLastPathSegment();
        final String selection = MediaStore.Video.Thumbnails.KIND + " = "
                + Integer.toString(MediaStore.Video.Thumbnails.MINI_KIND) + " AND "
                + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?";
        return ((ContentResolver) target).query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, new String[] {videoId}, null);
    }

    // Reads caption service descriptors (tag 134) into track formats.
    public final List parseCaptions(DescriptorData sample) {

        // When the data holds no tag-134 descriptor, the target list is returned unchanged. Each
        // tag-134 descriptor starts a new list, so the last one found wins.
        List captions = (FormatList) target;
        ByteReader reader = new ByteReader(sample.data);
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            // Each descriptor is a tag byte, a length byte and a body. Jumping to nextPosition
            // afterwards skips unknown tags and keeps the loop aligned, whatever the body parsing
            // consumed. For example, length 4 with the body starting at 2 gives next position 6.
            int nextPosition = reader.position + length;
            if (tag == 134) {
                ArrayList list = new ArrayList<>();
                captions = list;
                // Only the low 5 bits count, so a descriptor lists 0 to 31 services.
                int services = reader.readUnsignedByte() & 31;
                for (int service = 0; service < services; ++service) {
                    // Each service takes 6 bytes: 3 for the language, 1 type byte, 1 flags byte
                    // and 1 skipped byte.
                    String language = reader.readString(3, StandardCharsets.UTF_8);
                    int typeByte = reader.readUnsignedByte();
                    // The type byte's high bit selects the format. With it set, the channel is the
                    // low 6 bits (0xC5 gives CEA-708 channel 5). Without it, the format is CEA-608
                    // with channel 1.
                    boolean isCea708 = (typeByte & 128) != 0;
                    int accessibilityChannel;
                    String mimeType;
                    if (isCea708) {
                        accessibilityChannel = typeByte & 63;
                        mimeType = "application/cea-708";
                    } else {
                        accessibilityChannel = 1;
                        mimeType = "application/cea-608";
                    }
                    byte flags = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List<byte[]> initialData = null;
                    // Only CEA-708 formats get initialization data: a single byte, 1 when flag bit
                    // 0x40 is set and 0 otherwise.
                    if (isCea708) {
                        initialData = Collections.singletonList(
                                (flags & 64) != 0 ? new byte[] {1} : new byte[] {0});
                    }
                    FormatBuilder builder = new FormatBuilder();
                    builder.sampleMimeType = MimeTypeUtils.normalize(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = accessibilityChannel;
                    builder.initializationData = initialData;
                    list.add(new TrackFormat(builder));
                }
            }
            reader.setPosition(nextPosition);
        }
        return captions;
    }

}
