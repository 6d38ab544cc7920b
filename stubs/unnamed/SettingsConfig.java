// Stand-in for the library settings interface that ConfigurableSettings implements.
package unnamed;

public interface SettingsConfig {
    void setFirstListener(ListenerCallback listener);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setModel(SettingsModel model);

    void setSecondListener(ListenerCallback listener);
}
