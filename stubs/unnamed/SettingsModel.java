// Stand-in for the model type of SettingsConfig; nothing is called on it.
package unnamed;

public interface SettingsModel {
}
