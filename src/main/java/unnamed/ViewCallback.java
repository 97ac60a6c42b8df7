package unnamed;

import android.view.View;

/** Receives a row view once it is made. */
public interface ViewCallback {
    void onViewReady(View view);
}
