/*
 * Failure outcome of a work result that always carries the empty Data as output; equality needs
 * the same class and equal output.
 */
package unnamed;

import androidx.work.Data;

public final class FailureResult extends WorkResult {
    public final Data outputData;

    public FailureResult() {
        super();
        Data empty = Data.EMPTY;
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
        // The class name's hash is part of the result as well as the output's, so it does not rest
        // on the output alone.
        return name.hashCode() * 31 + outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + outputData + "}";
    }
}
