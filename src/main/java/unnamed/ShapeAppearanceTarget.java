package unnamed;

public interface ShapeAppearanceTarget {
    /**
     * The single abstract method lets implementations be given as lambdas.
     */
    void setShapeAppearanceModel(ShapeAppearanceSpec model);
}
