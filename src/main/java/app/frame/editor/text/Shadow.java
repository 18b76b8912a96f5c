package app.frame.editor.text;

/**
 * A shadow drawn inside the letters of a text sticker: its blur radius, offset and colour.
 */
public class Shadow {
    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public Shadow(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
