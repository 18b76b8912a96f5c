// Stand-in for the EasyImage picker library: MediaFile; file is the picked file's copy.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    public final File file;

    public MediaFile(File file) {
        this.file = file;
    }
}
