// Stand-in for a play-services-measurement task host under its shrunk name (TaskWrapper).
package unnamed;

public class nv3 {}
