// Stand-in for the EasyImage picker library: ChooserType.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY
}
