/*
 * Supplies a primary and a secondary ProvidedValue on top of BaseProvider.
 */
package unnamed;

public interface PrewarmProvider extends BaseProvider {
  ProvidedValue getPrimary();

  ProvidedValue getSecondary();
}
