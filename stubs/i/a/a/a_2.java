// Stand-in for the EasyImage picker library: ChooserType (short name a).
package i.a.a;

public enum a_2 {
    CAMERA_AND_GALLERY
}
