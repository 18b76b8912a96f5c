// Stand-in for the EasyImage picker library: EasyImage (short name c). b(...) handles a gallery
// result and c(...) a documents result: each picked Uri is copied into a file in the app's cache,
// and the files go to callbacks.a (an empty pick gives an empty array). a() and d() clear the
// library's pending camera file; this stand-in takes no pictures, so they have nothing to clear.
package i.a.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final boolean b;
    private final String folderName;

    public c_2(Context context, String chooserTitle, String folderName, boolean allowMultiple, i.a.a.a_2 chooserType,
               boolean copyToPublicGallery, Object launcher) {
        this.b = allowMultiple;
        this.folderName = folderName;
    }

    public static class a_2 {
        public String a;
        public String b;
        public boolean c;
        public i.a.a.a_2 d;
        public boolean e;

        public a_2(Context context) {
        }
    }

    public void a() {
    }

    public void d() {
    }

    public void b(Intent data, Activity activity, b_2 callbacks) {
        callbacks.a(copy(data, activity), g_2.GALLERY);
    }

    public void c(Intent data, Activity activity, b_2 callbacks) {
        callbacks.a(copy(data, activity), g_2.DOCUMENTS);
    }

    private f_2[] copy(Intent data, Activity activity) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int index = 0; clip != null && index < clip.getItemCount(); index++) {
            uris.add(clip.getItemAt(index).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        List<f_2> files = new ArrayList<>();
        File folder = new File(activity.getCacheDir(), folderName);
        folder.mkdirs();
        for (Uri uri : uris) {
            File file = new File(folder, System.nanoTime() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                files.add(new f_2(file));
            } catch (Exception e) {
                file.delete();
            }
        }
        return files.toArray(new f_2[0]);
    }
}
