package unnamed;

public final class FailureResult extends WorkResult {
    public final WorkData outputData;

    public FailureResult() {
        super();
        WorkData empty = WorkData.EMPTY;
        outputData = empty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj != null && FailureResult.class == obj.getClass() && outputData.equals(((FailureResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        String name = FailureResult.class.getName();
        return name.hashCode() * 31 + outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + outputData + "}";
    }
}
