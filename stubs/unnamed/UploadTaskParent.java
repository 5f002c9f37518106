// Stand-in for play-services-measurement's component base that BatchUploader extends.
package unnamed;

public abstract class UploadTaskParent {
    public Object owner;
    public UploadTaskBase taskBase;

    public UploadTaskParent(UploadTaskBase taskBase) {
        this.taskBase = taskBase;
    }

    public abstract void onInitialize();

    public final void checkInitialized() {}

    public final void checkWorkerThread() {}
}
