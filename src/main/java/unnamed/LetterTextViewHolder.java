/*
 * Prepares one letter row and attaches a press action to the whole row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

public final class LetterTextViewHolder extends RecyclerView.ViewHolder
{

    public final LetterTextAdapter adapter;

    public LetterTextViewHolder(LetterTextAdapter letterTextAdapter, View view)
    {
        super(view);
        adapter = letterTextAdapter;
        // This writes into a single adapter field, so each new holder replaces the view stored by
        // the previous one.
        letterTextAdapter.letterText = view.findViewById(R.id.letter_text);
        ClickableView clickableView = new ClickableView(view, true);
        TaskUtils pressAction = new TaskUtils(this, (byte)5);
        clickableView.setOnClick(pressAction);
    }
}
