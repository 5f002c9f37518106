/*
 * A RecyclerView list adapter for app rows. Each row shows the app name and the activity name,
 * plus an icon that Glide loads from the App itself; a tap passes that App to the callback.
 * DiffUtil matches rows by diff key and compares their content with equals, so a submitted list
 * rebinds only rows that changed. allApps keeps the unfiltered list that the search filters, while
 * the rows shown are whatever list was last submitted.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.App;

/**
 * Rows of ActivityApps: icon, app name and activity; a tap hands the App to the callback.
 */
public final class AppsAdapter extends ListAdapter<App, AppsAdapter.Holder> {
    public final Context context;
    public final Function1<Object, Object> callback;
    /**
     * submitList does not touch this field, so the code that loads the apps must set it for search
     * to find anything.
     */
    public List<App> allApps = new ArrayList<>();

    public AppsAdapter(Context context, Function1<Object, Object> callback) {
        super(new DiffUtil.ItemCallback<App>() {
            @Override
            public boolean areItemsTheSame(App oldItem, App newItem) {
                // Rows with equal diff keys count as the same item even if other fields differ;
                // areContentsTheSame then decides whether the row is rebound.
                return oldItem.getDiffKey().equals(newItem.getDiffKey());
            }

            @Override
            public boolean areContentsTheSame(App oldItem, App newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        App app = getItem(position);
        holder.appName.setText(app.getAppName());
        holder.activityName.setText(app.getActivityName());
        Glide.with(context).load(app).into(holder.icon);
        // The listener captures this position's App, and binding the holder again replaces it with
        // the new row's App.
        holder.itemView.setOnClickListener(v -> callback.invoke(app));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView appName;
        public final TextView activityName;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            appName = itemView.findViewById(R.id.tv_app_name);
            activityName = itemView.findViewById(R.id.tv_activity_name);
        }
    }
}
