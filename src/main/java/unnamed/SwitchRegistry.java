package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.raltatia.accessibility_shortcut.model.DataSwitch;

/**
 * The switches the service found last (ACTION_LOOK_SWITCH / ACTION_LOOK_QS), read by the edit
 * screen's found-switches dialog.
 */
public final class SwitchRegistry extends MutableLiveData<List<DataSwitch>> {
    public static SwitchRegistry instance;
}
