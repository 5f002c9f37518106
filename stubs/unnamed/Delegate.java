// Stand-in for a delegate type of unknown library (DelegateHolder.createDelegate).
package unnamed;

public class Delegate {}
