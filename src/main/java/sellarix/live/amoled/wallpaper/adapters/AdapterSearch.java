/*
 * Lists past search queries from the database as text rows and reports taps to one listener.
 * saveSearch writes a query but leaves the shown list alone. refreshHistory reloads the whole
 * list, newest first, and redraws, so a saved query appears only after refreshHistory.
 */
package sellarix.live.amoled.wallpaper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sellarix.live.amoled.wallpaper.R;
import unnamed.DatabaseHelper;

/** The search history, newest first, kept in the app's database. */
public class AdapterSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String query, int position);
    }

    public final Context context;
    public final DatabaseHelper database;
    /**
     * Empty until the first refreshHistory, so a new adapter shows no rows.
     */
    public List<String> history = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public AdapterSearch(Context context) {
        this.context = context;
        this.database = new DatabaseHelper(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void saveSearch(String query) {
        database.addSearch(query);
    }

    public void refreshHistory() {
        history = database.getSearchHistory();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(history.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row's current position at click time, not the one it was bound at, so
                // the query matches the row after any shift; without a listener the tap does
                // nothing.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, history.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }
}
