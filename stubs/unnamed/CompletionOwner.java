// Stand-in for the owner passed with a completion handle (CallbackDispatcher kind 9).
package unnamed;

public class CompletionOwner {}
