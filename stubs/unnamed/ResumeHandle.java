// Stand-in for a type of unknown library (ResponseParser.readFrom).
package unnamed;

public class ResumeHandle {}
