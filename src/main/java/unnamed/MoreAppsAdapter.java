/*
 * Shows the apps of a more apps reply as one text row each, taking the list as given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sellarix.live.amoled.wallpaper.R;

/** One row an app, with its name. */
public class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<MoreAppsResponse.App> apps;

    public MoreAppsAdapter(Context context, List<MoreAppsResponse.App> apps) {
        this.context = context;
        // The list is kept, not copied, so later changes to it show only once the adapter is
        // notified.
        this.apps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_text must be a TextView, because binding casts it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(apps.get(position).name);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
