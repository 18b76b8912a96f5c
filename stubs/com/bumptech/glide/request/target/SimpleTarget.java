// Stand-in for Glide's SimpleTarget: onResourceReady(resource) receives the loaded resource.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<T> {
    public abstract void onResourceReady(T resource);
}
