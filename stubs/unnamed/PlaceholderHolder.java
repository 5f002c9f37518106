// Stand-in for a placeholder type of unknown library (TaskRunner kind 14).
package unnamed;

public class PlaceholderHolder {}
