// Stand-in for a toggle of unknown library (TaskRunner kind 7).
package unnamed;

public interface Toggle {
    void setActive(boolean active);
}
