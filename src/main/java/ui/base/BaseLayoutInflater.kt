/*
 * Builds the background view that BaseActivity.onCreate sets as content. It inflates activity_base
 * and keeps its background image and overlay views. The dashboard only gets the background colour
 * on its overlay. Other screens get a background image and an overlay colour from the config.
 */
package ui.base

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.calsaza.stream.R
import com.calsaza.stream.activities.DashboardActivity
import com.calsaza.stream.activities.SplashActivity
import com.calsaza.stream.utils.AppSettings

import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import app.extensions.StringUtils

class BaseLayoutInflater(val activity: BaseActivity) {
    val defaultBackgroundRes = R.drawable.app_bg
    var backgroundImage: ImageView? = null
    var overlayView: View? = null

    fun inflate(): View {
        val baseLayout = View.inflate(activity, R.layout.activity_base, null)
        backgroundImage = baseLayout.findViewById(R.id.image_background)
        overlayView = baseLayout.findViewById(R.id.view_layer)

        // The dashboard skips the image and config colour and uses the plain background colour.
        if (activity is DashboardActivity) {
            overlayView?.setBackgroundColor(
                ResourcesCompat.getColor(activity.resources, R.color.background, null)
            )
        } else {
            val config = AppSettings.getInstance().configModel

            // The image and overlay are set only when image_background exists in the layout.
            backgroundImage?.let { imageView ->
                if (config.app_img || config.background_mannual_change) {
                    val imageUrl = if (activity is SplashActivity) {
                        config.splash_image
                    } else {
                        config.back_image
                    }

                    if (!StringUtils.isEmpty(imageUrl)) {
                        Glide.with(activity)
                            .load(imageUrl)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .into(imageView)
                    } else {
                        Glide.with(activity)
                            .load(defaultBackgroundRes)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .into(imageView)
                    }
                } else {
                    Glide.with(activity)
                        .load(defaultBackgroundRes)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(imageView)
                }

                try {
                    // A colour without a leading hash gets one; for example, 80000000 becomes
                    // #80000000, which parseColor reads as ARGB. An empty value leaves the overlay
                    // transparent.
                    if (!StringUtils.isEmpty(config.background_orverlay_color_code)) {
                        var color = config.background_orverlay_color_code
                        if (!color.startsWith("#")) {
                            color = "#$color"
                        }
                        overlayView?.setBackgroundColor(Color.parseColor(color))
                    } else {
                        overlayView?.setBackgroundColor(Color.TRANSPARENT)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    Glide.with(activity)
                        .load(defaultBackgroundRes)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(imageView)
                    overlayView?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        return baseLayout
    }
}
