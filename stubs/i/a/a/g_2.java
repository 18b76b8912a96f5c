// Stand-in for the EasyImage picker library: MediaSource (short name g), where picked files came
// from.
package i.a.a;

public enum g_2 {
    GALLERY, DOCUMENTS
}
