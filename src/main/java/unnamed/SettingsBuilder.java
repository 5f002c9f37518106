/*
 * Builder that edits a SettingsMessage held in the inherited instance field, with one forwarding
 * method per field or list operation. Each mutator calls ensureMutable before it touches the
 * message; the getters read it directly without that call. The overloads that take a builder build
 * it first and store the built message. The constructor passes the owning message up to Presenter.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsBuilder extends Presenter {
    /**
     * ensureMutable has to run before the write; every setter, adder, remover and clear method
     * below follows the same order.
     */
    public final void setTitle(String value) { ensureMutable(); ((SettingsMessage) this.instance).setTitle(value); }
    public final void setSubtitle(String value) { ensureMutable(); ((SettingsMessage) this.instance).setSubtitle(value); }
    /**
     * Replaces the item list with the given ArrayList through the message's own setItems.
     */
    public final void setItems(ArrayList value) { ensureMutable(); ((SettingsMessage) this.instance).setItems(value); }
    public final void setIconName(String value) { ensureMutable(); ((SettingsMessage) this.instance).setIconName(value); }
    public final void setPriority(int value) { ensureMutable(); ((SettingsMessage) this.instance).setPriority(value); }
    public final void clearOverlay() { ensureMutable(); ((SettingsMessage) this.instance).clearOverlay(); }
    public final void setTheme(String value) { ensureMutable(); ((SettingsMessage) this.instance).setTheme(value); }
    public final void setTimestamp(long value) { ensureMutable(); ((SettingsMessage) this.instance).setTimestamp(value); }
    public final void setLabel(String value) { ensureMutable(); ((SettingsMessage) this.instance).setLabel(value); }
    public final void setAction(String value) { ensureMutable(); ((SettingsMessage) this.instance).setAction(value); }
    public final void setDuration(long value) { ensureMutable(); ((SettingsMessage) this.instance).setDuration(value); }
    /**
     * Returns a read-only view, so items can be changed only through the add, set and remove
     * methods here.
     */
    public final List getItemsList() { return Collections.unmodifiableList(((SettingsMessage) this.instance).getItemsList()); }
    public final int getItemCount() { return ((SettingsMessage) this.instance).getItemCount(); }
    /**
     * The index is passed straight to the message, so any range check happens there.
     */
    public final Item getItem(int i) { return ((SettingsMessage) this.instance).getItem(i); }
    /**
     * Of the two ways to set item i, this one stores the given Item and the next one builds an
     * ItemBuilder first.
     */
    public final void setItemEntry(int i, Item value) { ensureMutable(); ((SettingsMessage) this.instance).setItem(i, value); }
    public final void setItemBuilder(int i, ItemBuilder value) { ensureMutable(); ((SettingsMessage) this.instance).setItem(i, (Item) value.build()); }
    /**
     * Builds the ItemBuilder and appends the result to the item list.
     */
    public final void addItem(ItemBuilder value) { ensureMutable(); ((SettingsMessage) this.instance).addItem((Item) value.build()); }
    public final void removeItem(int i) { ensureMutable(); ((SettingsMessage) this.instance).removeItem(i); }
    /**
     * Builds the ConfigProtoBuilder and appends the resulting ConfigProto as a new entry.
     */
    public final void addEntry(ConfigProtoBuilder value) { ensureMutable(); ((SettingsMessage) this.instance).addEntry((ConfigProto) value.build()); }
    public final void setTimeout(long value) { ensureMutable(); ((SettingsMessage) this.instance).setTimeout(value); }
    public final void clearEntries() { ensureMutable(); ((SettingsMessage) this.instance).clearEntries(); }
    public final void setInterval(long value) { ensureMutable(); ((SettingsMessage) this.instance).setInterval(value); }
    public final void clearFlags() { ensureMutable(); ((SettingsMessage) this.instance).clearFlags(); }
    public final void resetDefaults() { ensureMutable(); ((SettingsMessage) this.instance).resetDefaults(); }
    public final void applyDeviceModel() { String value = Build.MODEL; ensureMutable(); ((SettingsMessage) this.instance).applyDeviceModel(); }
    public final void setHost(String value) { ensureMutable(); ((SettingsMessage) this.instance).setHost(value); }
    public final void setLevel(int value) { ensureMutable(); ((SettingsMessage) this.instance).setLevel(value); }
    public final void setKey(String value) { ensureMutable(); ((SettingsMessage) this.instance).setKey(value); }
    /**
     * Reads the tag without ensureMutable, like the other getters.
     */
    public final String getTag() { return ((SettingsMessage) this.instance).getTag(); }
    public final void setTagValue(String value) { ensureMutable(); ((SettingsMessage) this.instance).setTagValue(value); }
    public final void setSecret(String value) { ensureMutable(); ((SettingsMessage) this.instance).setSecret(value); }
    public final void setMaxAge(long value) { ensureMutable(); ((SettingsMessage) this.instance).setMaxAge(value); }
    public final void setRegion(String value) { ensureMutable(); ((SettingsMessage) this.instance).setRegion(value); }
    public final void setEnabled(boolean value) { ensureMutable(); ((SettingsMessage) this.instance).setEnabled(value); }
    public final void setPath(String value) { ensureMutable(); ((SettingsMessage) this.instance).setPath(value); }
    public final void setLimit(long value) { ensureMutable(); ((SettingsMessage) this.instance).setLimit(value); }
    public final void setCount(int value) { ensureMutable(); ((SettingsMessage) this.instance).setCount(value); }
    public final void setName(String value) { ensureMutable(); ((SettingsMessage) this.instance).setName(value); }
    public final void reset() { ensureMutable(); ((SettingsMessage) this.instance).reset(); }
    public final void clear() { ensureMutable(); ((SettingsMessage) this.instance).clear(); }

    /**
     * owner is passed straight to the superclass, which supplies the instance field and
     * ensureMutable used above.
     */
    public SettingsBuilder(MessageWithUnknownFields owner) { super(owner); }
}
