package unnamed;

import java.util.List;

import net.raltatia.accessibility_shortcut.model.DataSwitch;

/**
 * The saved switches read from T_SWITCH, or a failure and its message.
 */
public final class SwitchLoadResult {
    public final List<DataSwitch> switches;
    public final boolean isError;
    public final String errorMessage;

    public SwitchLoadResult(List<DataSwitch> switches, boolean isError, String errorMessage) {
        this.switches = switches;
        this.isError = isError;
        this.errorMessage = errorMessage;
    }
}
