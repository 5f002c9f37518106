// Stand-in for a pending operation of unknown library (TaskRunner kind 18).
package unnamed;

public class Pending {}
