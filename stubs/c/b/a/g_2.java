// Stand-in for Glide's RequestBuilder (short name g). H is the model and K says it is set.
// The load runs when the request is put into a view (A) or a target (y): a drawable resource id,
// a Uri (content, file or resource) or a string (a URL with a scheme, else a file path) is
// decoded into a bitmap. While nothing has loaded, the placeholder shows.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import c.b.a.p.e_2;
import c.b.a.p.j.c_2;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class g_2<T> {
    private final Context context;
    public Object H;
    public boolean K;
    private int placeholder;

    g_2(Context context) {
        this.context = context;
    }

    public g_2<T> C(Object model) {
        H = model;
        K = true;
        return this;
    }

    public g_2<T> l(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public g_2<T> b(e_2 options) {
        if (options.placeholder != 0) {
            placeholder = options.placeholder;
        }
        return this;
    }

    public void A(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Bitmap bitmap = load();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void y(c_2<Bitmap> target) {
        Bitmap bitmap = load();
        if (bitmap != null) {
            target.b(bitmap);
        }
    }

    private Bitmap load() {
        if (!K || H == null) {
            return null;
        }
        if (H instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) H);
        }
        String model = H.toString();
        try (InputStream in = H instanceof Uri ? context.getContentResolver().openInputStream((Uri) H)
                : model.contains("://") ? new URL(model).openStream() : new FileInputStream(model)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
