// Stand-in for a result type of unknown library (CallbackAction kind 3).
package unnamed;

public class Outcome {}
