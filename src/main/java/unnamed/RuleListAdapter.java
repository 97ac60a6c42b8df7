/*
 * Builds each row in code as a centered TextView and binds to it the text of the RuleItem at that
 * position. Kind 0 makes rows full height with 40sp text; any other kind makes them wrap their
 * content with 18sp text.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows the text of each RuleItem: kind 0 one full-size card per page, kind 1 list rows. */
public class RuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final byte kind;
    public Context context;
    /**
     * Every element must be a RuleItem, or the cast in onBindViewHolder fails.
     */
    public ArrayList items;

    public RuleListAdapter(Context context, ArrayList items, byte kind) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // A MATCH_PARENT height makes each item fill the RecyclerView, which gives one card per
        // page.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                kind == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(kind == 0 ? 40 : 18);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((RuleItem) items.get(position)).text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
