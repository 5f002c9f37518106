// Stand-in for a shaded protobuf-lite message: the accessors SettingsBuilder calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Every setter and clearer here does nothing and every getter returns null or 0, whereas a
 * generated protobuf message stores and returns its field values.
 */
public class SettingsMessage {
    public void setTitle(String value) {}
    public void setSubtitle(String value) {}
    public void setItems(ArrayList value) {}
    public void setIconName(String value) {}
    public void setPriority(int value) {}
    public void clearOverlay() {}
    public void setTheme(String value) {}
    public void setTimestamp(long value) {}
    public void setLabel(String value) {}
    public void setAction(String value) {}
    public void setDuration(long value) {}
    public List getItemsList() { return null; }
    public int getItemCount() { return 0; }
    public Item getItem(int i) { return null; }
    public void setItem(int i, Item value) {}
    public void addItem(Item value) {}
    public void removeItem(int i) {}
    public void addEntry(Object value) {}
    public void setTimeout(long value) {}
    public void clearEntries() {}
    public void setInterval(long value) {}
    public void clearFlags() {}
    public void resetDefaults() {}
    public void applyDeviceModel() {}
    public void setHost(String value) {}
    public void setLevel(int value) {}
    public void setKey(String value) {}
    public String getTag() { return null; }
    public void setTagValue(String value) {}
    public void setSecret(String value) {}
    public void setMaxAge(long value) {}
    public void setRegion(String value) {}
    public void setEnabled(boolean value) {}
    public void setPath(String value) {}
    public void setLimit(long value) {}
    public void setCount(int value) {}
    public void setName(String value) {}
    public void reset() {}
    public void clear() {}
}
