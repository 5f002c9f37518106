/*
 * Passes a ParamSource to the BaseDelegate constructor and adds no behaviour of its own.
 */
package unnamed;

public final class ParamWrapper extends BaseDelegate {
    public ParamWrapper(ParamSource source) {
		super(source);
	}
}
