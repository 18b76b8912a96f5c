// Stand-in for Glide's RequestOptions. Only the error image changes what shows; g(), the cache,
// format and size options are accepted as they are.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public int errorId;

    public RequestOptions g() {
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions format(DecodeFormat format) {
        return this;
    }

    public RequestOptions override(int width, int height) {
        return this;
    }
}
