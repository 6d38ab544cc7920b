/*
 * Mutable settings record holding an enabled flag, eight text styles, two listener slots and a
 * model. The setters only store their argument. The style fields have no setters here and are
 * assigned directly.
 */
package unnamed;

public final class ConfigurableSettings implements SettingsConfig {
    public boolean enabled;
    public TextStyleSpec labelStyle;
    public TextStyleSpec valueStyle;
    public TextStyleSpec titleStyle;
    public TextStyleSpec subtitleStyle;
    public TextStyleSpec captionStyle;
    public TextStyleSpec hintStyle;
    public TextStyleSpec errorStyle;
    public TextStyleSpec accentStyle;
    public ListenerCallback firstListener;
    public ListenerCallback secondListener;
    /**
     * Set only through setModel; the setters never check for null.
     */
    public SettingsModel model;

    @Override
    public final void setFirstListener(ListenerCallback listener) {
        this.firstListener = listener;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setModel(SettingsModel model) {
        this.model = model;
    }

    @Override
    public final void setSecondListener(ListenerCallback listener) {
        this.secondListener = listener;
    }
}
