/*
 * Adapter for the letter game's grid. Each LetterItem becomes one letter_cell that shows its text
 * and is clickable only while the item is available. The listener object is kept here for the view
 * holders, each of which gets this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class LetterAdapter extends RecyclerView.Adapter<LetterViewHolder> {

    public TextViewCustom letterText;
    public LinearLayout letterContainer;
    public Object listener;
    public final ArrayList items;

    public LetterAdapter(ArrayList items, Object listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public LetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets this adapter, and through its public fields it can reach the listener
        // and the items.
        return new LetterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.letter_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(LetterViewHolder holder, int position) {
        // items is a raw list, so every element must be a LetterItem or this cast throws.
        LetterItem item = (LetterItem) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.letter_text)).setText(item.text);
        // Clickability is set on every bind, so a cell reused for another item takes that item's
        // state rather than the previous one's.
        holder.itemView.setClickable(item.available);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
