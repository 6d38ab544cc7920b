// Stand-in for the listener type of SettingsConfig; nothing is called on it.
package unnamed;

public interface ListenerCallback {
}
