/*
 * An ArrayAdapter over DataSwitch entries, drawn in the platform's two-line list item. The first
 * line shows the shortcut name and the second the target switch.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.raltatia.accessibility_shortcut.model.DataSwitch;

/**
 * Rows of the found-switches dialog: the switch's text and where it is.
 */
public final class SwitchListAdapter extends ArrayAdapter<DataSwitch> {

    public SwitchListAdapter(Context context, List<DataSwitch> items) {
        // ArrayAdapter's own getView would put the item's toString into text1. The getView
        // override below binds both lines itself, so that default never runs.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        DataSwitch d = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(d.getShortcutName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(d.getTargetSwitch());
        return view;
    }
}
