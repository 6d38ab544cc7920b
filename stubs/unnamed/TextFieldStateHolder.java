// Stand-in for Compose foundation's LegacyTextFieldState: the text field's current layout and touch mode.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class TextFieldStateHolder {
    public TextLayoutProxy layout;
    public final MutableState<Boolean> touchModeState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public TextLayoutProxy layoutProxy() {
        return layout;
    }
}
