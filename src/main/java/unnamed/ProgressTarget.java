/*
 * A target that takes an integer progress value.
 */
package unnamed;

public interface ProgressTarget {
    void setProgress(int progress);
}
