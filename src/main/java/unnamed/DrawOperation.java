/*
 * Abstract drawing step that subclasses implement to draw onto a target, given a float and a long
 * argument.
 */
package unnamed;

public abstract class DrawOperation {
    public abstract void draw(float f, long j, DrawTarget target);
}
