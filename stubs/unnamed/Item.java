// Stand-in for a shaded protobuf-lite message: an item of SettingsMessage.
package unnamed;

public class Item {}
