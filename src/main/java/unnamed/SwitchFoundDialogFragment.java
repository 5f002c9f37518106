package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import net.raltatia.accessibility_shortcut.R;

public final class SwitchFoundDialogFragment extends si {

    @Override
    public final Dialog Y(Bundle savedInstanceState) {
        View root = i().inflate(R.layout.dialog_switch_found, null);
        Bundle bundle = M();

        ListView listView = (ListView)root.findViewById(R.id.lv_main);

        List list;
        listView.setAdapter(new SwitchListAdapter(
                N(),
                (list = Build.VERSION.SDK_INT >= 34 ?
                        BundleListReader.readList(bundle) :
                        bundle.getParcelableArrayList("list")) == null ? jb0.a : list
        ));

        listView.setOnItemClickListener(new SwitchItemClickListener(this, (byte) 1));

        b81 builder =
                new b81(N());
        ((n9) builder.b).r = root;
        builder.o(R.string.str_target_switch);
        builder.m(null);
        Dialog dialog = builder.a();
        dialog.setOnShowListener(new DialogShowListener(dialog, (byte) 1));

        return dialog;
    }
}
