/*
 * A LinearLayout that passes next-button clicks on to a replaceable listener; OnboardingControls
 * sets it as the next button's listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class OnboardingScreen extends LinearLayout implements View.OnClickListener {

    public View.OnClickListener nextClickListener;

    public OnboardingScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // nextClickListener must be set before a click arrives, as prepare does.
        nextClickListener.onClick(v);
    }
}
