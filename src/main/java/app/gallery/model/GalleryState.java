package app.gallery.model;

/**
 * The album photo shown by the share pager: the album sets it on a thumbnail click, the pager
 * opens there and updates it on each page change.
 */
public class GalleryState {
    public static int currentPosition;
}
