/*
 * Search screen fragment: pressing the translate button hides it, reads the typed text, starts a
 * fresh TranslationSession and registers a success handler that carries a SearchHolder for that
 * text. showResultPanel makes a panel visible and writes the query into its searchItem view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.widgets.textview.TextViewCustom;

public final class SearchScreen extends Fragment {

    public TranslationSession session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.search_screen, container, false);
        EditText input = root.findViewById(R.id.searchInput);
        TextViewCustom button = root.findViewById(R.id.searchTranslateButton);
        new ClickableView(button, true).setOnClick(v -> {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the views
            // around it don't shift while the request runs.
            button.setVisibility(View.INVISIBLE);
            String text = input.getText().toString();
            // A new session replaces the field on every press, so the field always refers to the
            // latest request.
            session = new TranslationSession();
            session.translate(text).addOnSuccessListener(new TaskResultHandler(new SearchHolder(this, button,
                    root.findViewById(R.id.searchTranslate), root.findViewById(R.id.searchTranslateView), text), (byte) 4));
        });
        return root;
    }

    public void showResultPanel(ConstraintLayout panel, Object query) {
        panel.setVisibility(View.VISIBLE);
        ((TextView) panel.findViewById(R.id.searchItem)).setText(String.valueOf(query));
    }
}
