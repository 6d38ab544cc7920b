package unnamed;

/**
 * Plain mutable holder. Setters store values without checks, so null listeners or a null model are
 * kept as given.
 */
public final class ConfigurableSettings implements SettingsConfig {
    /**
     * Starts false until setEnabled is called.
     */
    public boolean enabled;
    public TextStyleRef labelStyle;
    public TextStyleRef valueStyle;
    public TextStyleRef titleStyle;
    public TextStyleRef subtitleStyle;
    public TextStyleRef captionStyle;
    public TextStyleRef hintStyle;
    public TextStyleRef errorStyle;
    public TextStyleRef accentStyle;
    public ListenerCallback firstListener;
    public ListenerCallback secondListener;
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
