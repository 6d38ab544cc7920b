// Stand-in for compose-ui's LayoutNode: the node tree the composables emit. Widgets are leaf nodes that keep
// their text, state and handlers, so the host and tests can read the screen and tap or type into it.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutNode {
    public Object measurePolicy;
    public CompositionLocalMap locals;
    public int compositeKeyHash;
    public Modifier modifier = EmptyModifier.instance;
    public final List<LayoutNode> children = new ArrayList<>();
    // Widget leaves: kind ("text", "icon", "image", "button", "field", "spacer", "grid"), shown text, handler.
    public String kind;
    public String text;
    public boolean enabled = true;
    public Object action;

    public Function0 onClick() {
        if ("button".equals(kind)) {
            return enabled ? (Function0) action : null;
        }
        List<Modifier> elements = new ArrayList<>();
        modifier.elements(elements);
        for (Modifier m : elements) {
            if (m instanceof ClickableModifier c && c.enabled()) {
                return c.onClick();
            }
        }
        return null;
    }

    public boolean shows(String wanted, boolean exact) {
        if (text != null && (exact ? text.equals(wanted) : text.contains(wanted))) {
            return true;
        }
        for (LayoutNode child : children) {
            if (child.shows(wanted, exact)) {
                return true;
            }
        }
        return false;
    }

    // The deepest node with a click handler that shows the text.
    public LayoutNode findClickable(String wanted, boolean exact) {
        for (LayoutNode child : children) {
            LayoutNode found = child.findClickable(wanted, exact);
            if (found != null) {
                return found;
            }
        }
        return onClick() != null && shows(wanted, exact) ? this : null;
    }

    public boolean tap(String wanted) {
        LayoutNode node = findClickable(wanted, true);
        if (node == null) {
            node = findClickable(wanted, false);
        }
        if (node == null) {
            return false;
        }
        node.onClick().invoke();
        return true;
    }

    public LayoutNode findField(String label) {
        if ("field".equals(kind) && shows(label, false)) {
            return this;
        }
        for (LayoutNode child : children) {
            LayoutNode found = child.findField(label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public boolean type(String label, String value) {
        LayoutNode field = findField(label);
        if (field == null || !field.enabled) {
            return false;
        }
        ((Function1) field.action).invoke(value);
        return true;
    }

    // The first node of a kind, depth first (e.g. "canvas", "view").
    public LayoutNode find(String wantedKind) {
        if (wantedKind.equals(kind)) {
            return this;
        }
        for (LayoutNode child : children) {
            LayoutNode found = child.find(wantedKind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // A back press goes to the last enabled back handler; false when there is none.
    public boolean back() {
        List<LayoutNode> handlers = new ArrayList<>();
        collectBack(handlers);
        if (handlers.isEmpty()) {
            return false;
        }
        ((Function0) handlers.get(handlers.size() - 1).action).invoke();
        return true;
    }

    private void collectBack(List<LayoutNode> out) {
        if ("back".equals(kind) && action != null) {
            out.add(this);
        }
        for (LayoutNode child : children) {
            child.collectBack(out);
        }
    }

    // Runs a canvas node's draw block at a size.
    public DrawScope draw(float width, float height) {
        DrawScope scope = new DrawScope(width, height);
        ((Function1) action).invoke(scope);
        return scope;
    }

    // The scopes of this node's pointerInput modifiers, which take taps and drags.
    public List<PointerInputScope> pointerScopes() {
        List<Modifier> elements = new ArrayList<>();
        modifier.elements(elements);
        List<PointerInputScope> scopes = new ArrayList<>();
        for (Modifier m : elements) {
            if (m instanceof PointerInputModifier p) {
                scopes.add(p.scope());
            }
        }
        return scopes;
    }

    public String describe() {
        StringBuilder out = new StringBuilder();
        describe(out, "");
        return out.toString();
    }

    private void describe(StringBuilder out, String indent) {
        String line = null;
        if (kind != null && !"spacer".equals(kind) && !"grid".equals(kind) && !"back".equals(kind)) {
            line = (onClick() != null && !"button".equals(kind) ? "[tap] " : "") + switch (kind) {
                case "text" -> "\"" + text + "\"";
                case "field" -> "[field] " + (text.isEmpty() ? "_" : text) + (enabled ? "" : " (disabled)");
                case "button" -> "[button]" + (enabled ? "" : " (disabled)");
                default -> "[" + kind + (text == null ? "" : " " + text) + "]";
            };
        } else if (onClick() != null) {
            line = "[tap]";
        }
        String inner = indent;
        if (line != null) {
            out.append(indent).append(line).append('\n');
            inner = indent + "  ";
        }
        for (LayoutNode child : children) {
            child.describe(out, inner);
        }
    }
}
