// Stand-in for the EasyImage picker library: its Callbacks (short name b); a(files, source) gets
// the picked files.
package i.a.a;

public interface b_2 {
    void a(f_2[] files, g_2 source);
}
