// Stand-in for the Google Mobile Ads SDK's signal field annotation (MemorySignals).
package unnamed;

public @interface FieldKey {
    String value();
}
