// Stand-in for androidx.core's IconCompat: an icon of a type (1 = bitmap) holding its object in mObj1.
package androidx.core.graphics.drawable;

public class IconCompat {
    public Object mObj1;

    public IconCompat(int type) {
    }
}
