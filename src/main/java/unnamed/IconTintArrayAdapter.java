/*
 * Fills dialog list rows from a list of labels, and each row can show a tinted start icon taken
 * from the same position in a second list. The constructor works out the tint from the theme's
 * colorControlNormal and turns 12 dp of icon padding into pixels once. getView then reuses
 * recycled rows through a ViewHolder kept as the view tag, and sets the text and icon for each
 * position.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.raltatia.accessibility_shortcut.R;

public final class IconTintArrayAdapter extends ArrayAdapter {
    public final int defaultTint;
    public final List iconResIds;
    public final int iconPadding;

    public IconTintArrayAdapter(Context context, List labels, List iconResIds) {
        super(
                context,
                R.layout.mtrl_alert_select_dialog_item,
                labels
        );
        Integer attrInt = GeneralUtils.resolveAttrInt(
                context,
                android.R.attr.colorControlNormal
        );
        this.iconResIds = iconResIds;
        // Red is used when colorControlNormal does not resolve.
        this.defaultTint = attrInt != null ? attrInt : Color.RED;
        // 12 dp in pixels, for example 24 px at density 2.0.
        this.iconPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // getClass serves as a null check here: a null parent throws NullPointerException before
        // any inflation.
        parent.getClass();
        // A row is inflated only when there is no view to recycle; its text view lookup is stored
        // in the tag so that reuse skips findViewById.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.mtrl_alert_select_dialog_item, parent, false);
            view.getClass();
            viewHolder = new ViewHolder();
            View text = view.findViewById(android.R.id.text1);
            text.getClass();
            viewHolder.textView = (TextView) text;
            view.setTag(viewHolder);
        } else {
            Object tag = view.getTag();
            // A recycled view must carry the ViewHolder tag set above; a missing tag throws here,
            // and a tag of another type fails the cast.
            tag.getClass();
            viewHolder = (ViewHolder) tag;
        }
        TextView textView = viewHolder.textView;
        // getItem returns the label at this position, and the cast means every label must be a
        // CharSequence.
        textView.setText((CharSequence) getItem(position));
        // Icons are optional. Positions past the end of iconResIds get no icon, also on a
        // recycled row.
        if (iconResIds != null && iconResIds.size() > position) {
            // Each icon entry is a drawable resource id read as a Number; the tint list applies
            // the one defaultTint color in every state.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(((Number) iconResIds.get(position)).intValue(), 0, 0, 0);
            textView.setCompoundDrawableTintList(ColorStateList.valueOf(this.defaultTint));
            textView.setCompoundDrawablePadding(this.iconPadding);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        return view;
    }

    /**
     * Keeps the row's text view so that a recycled row needs no lookup.
     */
    static final class ViewHolder {
        TextView textView;
    }
}
