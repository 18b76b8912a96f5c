// Stand-in for the EasyImage picker library: MediaFile (short name f); d is the picked file's copy.
package i.a.a;

import java.io.File;

public class f_2 {
    public final File d;

    public f_2(File file) {
        this.d = file;
    }
}
