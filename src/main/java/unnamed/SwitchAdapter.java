/*
 * Backs a list view with a list of DataSwitch entries. The count and the items come straight from
 * that list, and each row's id is its position. getView fills a row_switch layout with the entry's
 * shortcut name, its target switch, and an icon loaded by Glide.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.App;
import net.raltatia.accessibility_shortcut.model.DataSwitch;

/**
 * Rows of ActivitySwitch: the app's icon, the shortcut name and the target switch.
 */
public final class SwitchAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<DataSwitch> items;

    public SwitchAdapter(Context context, ArrayList<DataSwitch> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after the list is reordered an id follows the row, not
        // the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Its title, summary and icon are all set again below,
        // so nothing from the previous entry stays visible.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.row_switch, parent, false);
        DataSwitch d = items.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(d.getShortcutName());
        ((TextView) view.findViewById(R.id.tv_summary)).setText(d.getTargetSwitch());
        Glide.with(context).load(new App(d.getPackageName(), d.getActivityName(), d.getShortcutName())).into((ImageView) view.findViewById(R.id.iv_icon));
        return view;
    }
}
