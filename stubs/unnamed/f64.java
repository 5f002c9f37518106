// Stand-in for a Phenotype flag entry under its shrunk name (Configuration2): d is its name.
package unnamed;

public final class f64 {
    public String d;
}
