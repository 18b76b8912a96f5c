package app.common.util;

import app.gallery.model.ImageItem;

/**
 * A saved photo of the album, with the same fields as the pager's ImageItem.
 */
public class PhotoItem extends ImageItem {

    public PhotoItem(long id, String path, String title) {
        super(id, path, title);
    }
}
