package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource;

public class f implements Transformation<GifBitmapWrapper> {
    private final Transformation<Bitmap> a;
    private final Transformation<GifDrawable> b;

    public f(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformation) {
        this(bitmapTransformation, new GifDrawableTransformation(bitmapTransformation, bitmapPool));
    }

    f(Transformation<Bitmap> bitmapTransformation, Transformation<GifDrawable> gifTransformation) {
        this.a = bitmapTransformation;
        this.b = gifTransformation;
    }

    @Override
    public String getId() {
        return this.a.getId();
    }

    // Transforms the bitmap part if there is one, otherwise the gif part; a new wrapper is made only when the result changed.
    @Override
    public Resource<GifBitmapWrapper> transform(Resource<GifBitmapWrapper> resource, int width, int height) {
        Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
        Resource<GifDrawable> gifResource = resource.get().getGifResource();
        GifBitmapWrapper wrapper;
        if (bitmapResource == null || this.a == null) {
            if (gifResource != null && this.b != null) {
                Resource<GifDrawable> transformedGif = this.b.transform(gifResource, width, height);
                if (!gifResource.equals(transformedGif)) {
                    wrapper = new GifBitmapWrapper(resource.get().getBitmapResource(), transformedGif);
                    resource = new GifBitmapWrapperResource(wrapper);
                }
            }
        } else {
            Resource<Bitmap> transformedBitmap = this.a.transform(bitmapResource, width, height);
            if (!bitmapResource.equals(transformedBitmap)) {
                wrapper = new GifBitmapWrapper(transformedBitmap, resource.get().getGifResource());
                resource = new GifBitmapWrapperResource(wrapper);
            }
        }
        return resource;
    }
}
