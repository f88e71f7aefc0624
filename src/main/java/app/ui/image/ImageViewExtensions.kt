
/*
 * Loads images into an ImageView through Coil's shared loader: a drawable resource, a file as it
 * is, or a file first decoded, turned and shrunk to a small bitmap. Each function builds a one-off
 * request that targets the view and hands it to the loader.
 */
package app.ui.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.LoadRequestBuilder
import java.io.File

fun loadImageResource(imageView: ImageView, @DrawableRes placeholder: Int) {
    val imageLoader = Coil.loader()
    val request = LoadRequestBuilder(imageView.context, imageLoader.defaults)
        .data(placeholder)
        .target(imageView)
        .build()
    imageLoader.load(request)
}

fun loadRotatedPhoto(imageView: ImageView, photo: File) {
    // Decoding runs on the calling thread and reads the whole file at full size before any
    // scaling.
    var thumbnail = BitmapFactory.decodeFile(photo.absolutePath)
    val matrix = Matrix()
    // Rotate by 90 degrees around the bitmap centre, then scale down to a 64x64 thumbnail
    matrix.setRotate(
        90f,
        thumbnail.width / 2f,
        thumbnail.height / 2f
    )
    // With filtering on, the rotation is smoothed, and width and height swap for non-square
    // images, so 400x300 becomes 300x400.
    thumbnail = Bitmap.createBitmap(
        thumbnail,
        0,
        0,
        thumbnail.width,
        thumbnail.height,
        matrix,
        true
    )
    // The crop keeps the centre at the target aspect, so 300x400 is cut to its middle 300x300
    // before being scaled to 64x64.
    thumbnail = ThumbnailUtils.extractThumbnail(
        thumbnail,
        64,
        64
    )
    val imageLoader = Coil.loader()
    val request = LoadRequestBuilder(imageView.context, imageLoader.defaults)
        .data(thumbnail)
        .target(imageView)
        .build()
    imageLoader.load(request)
}

/**
 * Unlike loadRotatedPhoto, the file goes to Coil untouched, leaving decoding and sizing to the
 * loader.
 */
fun loadImage(imageView: ImageView, photo: File) {
    val imageLoader = Coil.loader()
    val request = LoadRequestBuilder(imageView.context, imageLoader.defaults)
        .data(photo)
        .target(imageView)
        .build()
    imageLoader.load(request)
}
