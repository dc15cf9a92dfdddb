/*
 * Binds a list of WallpaperItem to grid cells that each load their imageUrl through the
 * application's Volley ImageLoader. Taps are passed, with the tapped item, to one listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import sellarix.live.amoled.wallpaper.R;
import sellarix.live.amoled.wallpaper.activities.MyApplication;

/** The search results grid: one cell a wallpaper, its image loaded through Volley. */
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, WallpaperItem wallpaperItem, int position);
    }

    public final Context context;
    /**
     * Kept as given, not copied; changes to it show only once the adapter is notified.
     */
    public final ArrayList<WallpaperItem> items;
    public ItemClickListener itemClickListener;

    public WallpaperAdapter(Context context, ArrayList<WallpaperItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_wallpaper must be a NetworkImageView, because binding casts it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((NetworkImageView) holder.itemView).setImageUrl(items.get(position).imageUrl, MyApplication.getInstance().getImageLoader());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the cell's current position at click time, so the item passed matches the
                // cell after any shift; with no listener the tap does nothing.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
