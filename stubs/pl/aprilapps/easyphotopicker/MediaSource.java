// Stand-in for the EasyImage picker library: MediaSource, where picked files came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY, DOCUMENTS
}
