/*
 * Loads images into an ImageView through Glide. loadCircleImage crops the loaded image to a circle
 * and is skipped when no context is given.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object ImageLoader {
    private var grayRequestOptions: RequestOptions = RequestOptions()
        .placeholder(R.color.gray)
        .error(R.color.gray)
        .fallback(R.color.gray)

    private var whiteRequestOptions: RequestOptions = RequestOptions()
        .placeholder(R.color.white)
        .error(R.color.white)
        .fallback(R.color.white)

    /**
     * url may be any model that Glide's load accepts. Only the circle-crop transform is applied;
     * no placeholder or error options are set here.
     */
    fun loadCircleImage(context: Context?, url: Any, imageView: ImageView) {
        if (null != context) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }
}
