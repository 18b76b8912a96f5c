package app.gallery.model;

/**
 * One saved image as the media store lists it: its row id, file path and title.
 */
public class ImageItem {
    public long id;
    public String path;
    public String title;

    public ImageItem(long id, String path, String title) {
        this.id = id;
        this.path = path;
        this.title = title;
    }
}
