// Stand-in for Glide's RequestBuilder: model is what it loads, and isModelSet says it is set.
// The load runs when the request is put into a view or a target: a drawable resource id, a Uri
// (content, file or resource) or a string (a URL with a scheme, else a file path) is decoded into
// a bitmap. The placeholder shows while nothing has loaded, and the error image when the load
// gives nothing.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<T> {
    private final Context context;
    public Object model;
    public boolean isModelSet;
    private int placeholderId;
    private int errorId;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        if (options.errorId != 0) {
            errorId = options.errorId;
        }
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Bitmap bitmap = load();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    public void into(SimpleTarget<Bitmap> target) {
        Bitmap bitmap = load();
        if (bitmap != null) {
            target.onResourceReady(bitmap);
        }
    }

    private Bitmap load() {
        if (!isModelSet || model == null) {
            return null;
        }
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        String path = model.toString();
        try (InputStream in = model instanceof Uri ? context.getContentResolver().openInputStream((Uri) model)
                : path.contains("://") ? new URL(path).openStream() : new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
