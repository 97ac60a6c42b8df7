package unnamed;

import android.transition.TransitionValues;
import android.view.View;

import java.util.Map;

/** A view's values captured by a transition, read and written through the platform's TransitionValues. */
public final class TransitionSnapshot {
    public final View view;
    public final Map<String, Object> data;

    public TransitionSnapshot(TransitionValues values) {
        view = values.view;
        data = values.values;
    }

    public static TransitionSnapshot of(TransitionValues values) {
        return values == null ? null : new TransitionSnapshot(values);
    }
}
