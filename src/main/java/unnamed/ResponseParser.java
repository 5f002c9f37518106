/*
 * Declares readFrom, taking a SuspendTransform and a ResumeHandle, and getData, which returns a
 * ValueStream.
 */
package unnamed;

public interface ResponseParser {
    Object readFrom(SuspendTransform response, ResumeHandle instrumentedResource);

    ValueStream getData();
}
