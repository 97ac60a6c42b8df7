package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the report screens for the word of the extras "AppID" and "wpDescription", or the search
 * screen when the extra "screen" is "search".
 */
public class ReportActivity extends FragmentActivity {

    public boolean illustrationReported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean search = "search".equals(getIntent().getStringExtra("screen"));
        Fragment fragment = search ? new SearchScreen() : new ReportFirstFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, search ? "SearchScreen" : "ReportFirstFragment").commit();
    }
}
