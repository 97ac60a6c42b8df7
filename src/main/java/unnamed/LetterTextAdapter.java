/*
 * Adapter for the strip of found letters. It starts empty, and LetterGame.markLetter appends
 * LetterItems and notifies it. Each row is a letter_cell showing the item's text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class LetterTextAdapter extends RecyclerView.Adapter<LetterTextViewHolder> {

    public TextViewCustom letterText;
    public final LetterGame game;
    /**
     * items is filled from outside, so whoever adds to it must call a notify method afterwards for
     * the strip to update.
     */
    public final ArrayList items = new ArrayList<>();

    public LetterTextAdapter(LetterGame game) {
        this.game = game;
    }

    @Override
    public LetterTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same letter_cell layout as the grid, so found letters look like grid cells.
        return new LetterTextViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.letter_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(LetterTextViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.letter_text)).setText(((LetterItem) items.get(position)).text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
