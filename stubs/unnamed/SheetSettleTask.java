// Stand-in for Material's side-sheet settle runnable (TaskRunner kind 23); Material 1.4.0 has no
// side sheet.
package unnamed;

public class SheetSettleTask {
    public boolean pending;
}
