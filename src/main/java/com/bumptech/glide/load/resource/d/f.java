package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.j;

public class f implements com.bumptech.glide.load.f<a> {
    private final com.bumptech.glide.load.f<Bitmap> a;
    private final com.bumptech.glide.load.f<com.bumptech.glide.load.resource.c.b> b;

    public f(com.bumptech.glide.load.engine.a.c bitmapPool, com.bumptech.glide.load.f<Bitmap> bitmapTransformation) {
        this(bitmapTransformation, new com.bumptech.glide.load.resource.c.e(bitmapTransformation, bitmapPool));
    }

    f(com.bumptech.glide.load.f<Bitmap> bitmapTransformation, com.bumptech.glide.load.f<com.bumptech.glide.load.resource.c.b> gifTransformation) {
        this.a = bitmapTransformation;
        this.b = gifTransformation;
    }

    @Override
    public String getId() {
        return this.a.getId();
    }

    // Transforms the bitmap part if there is one, otherwise the gif part; a new wrapper is made only when the result changed.
    @Override
    public j<a> transform(j<a> resource, int width, int height) {
        j<Bitmap> bitmapResource = resource.b().b();
        j<com.bumptech.glide.load.resource.c.b> gifResource = resource.b().c();
        a wrapper;
        if (bitmapResource == null || this.a == null) {
            if (gifResource != null && this.b != null) {
                j<com.bumptech.glide.load.resource.c.b> transformedGif = this.b.transform(gifResource, width, height);
                if (!gifResource.equals(transformedGif)) {
                    wrapper = new a(resource.b().b(), transformedGif);
                    resource = new b(wrapper);
                }
            }
        } else {
            j<Bitmap> transformedBitmap = this.a.transform(bitmapResource, width, height);
            if (!bitmapResource.equals(transformedBitmap)) {
                wrapper = new a(transformedBitmap, resource.b().c());
                resource = new b(wrapper);
            }
        }
        return resource;
    }
}
