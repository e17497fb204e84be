/*
 * Fills an ad screen's icon, title, description, image and action button from a map carried as a
 * serializable intent extra. It also stores a class, looked up by name from the intent, into a
 * shared reference. bind reads values off the main thread with Dispatchers.Default, then sets the
 * views in order. Each lookup and Glide load sits in runCatching, so one failing field leaves the
 * rest to be filled.
 */
package com.google.ik_sdk.ui

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dortalor.android.sdk.R
import com.dortalor.android.sdk.activity.IkmASideC
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdViewBinder(
    private val activity: IkmASideC,
    private val target: Ref.ObjectRef<Any?>
) {
    suspend fun bind() {
        // On API 33 and up with a non-null intent, only the typed lookup is used. Otherwise the
        // elvis inside the else branch runs the untyped lookup. A value of the wrong type yields
        // null rather than an exception.
        val ikm = withContext(Dispatchers.Default) {
            val i = activity.intent
            if (i != null && Build.VERSION.SDK_INT >= 33) {
                runCatching {
                    i.getSerializableExtra("ikn_mby", HashMap::class.java) as? HashMap<String, Any?>
                }.getOrNull()
            } else null
            ?: runCatching { i?.getSerializableExtra("ikn_mby") as? HashMap<String, Any?> }
                .getOrNull()
        }

        val icon = withContext(Dispatchers.Default) {
            activity.packageManager?.getApplicationIcon(activity.packageName)
        }
        // Shows the app's own launcher icon, cropped to a circle.
        runCatching {
            Glide.with(activity).load(icon).circleCrop().downsample(DownsampleStrategy.AT_MOST)
                .into(activity.findViewById<ImageView>(R.id.ikAsIcon))
        }

        // Resolve the target class from the intent; keep any earlier value if lookup fails
        val className = activity.intent?.getStringExtra(SDKDataHolder.FFun.actCLNKey) ?: ""
        runCatching { target.element = Class.forName(className) }
        // Class.forName on an empty name throws, so a missing extra leaves element unchanged. It
        // falls back to endPointAt only if nothing was set earlier.
        if (target.element == null) {
            target.element = IkmSdkCoreFunc.HandleEna.endPointAt
        }

        activity.findViewById<TextView?>(R.id.ikAsTitle)?.text = withContext(Dispatchers.Default) {
            // The custom key wins unless blank, then "ikn_title" is used; for example "" and
            // "Sale" give "Sale", and a non-string value gives "".
            runCatching {
                (ikm?.get(SDKDataHolder.FFun.cTtKeyC) as String?).orEmpty().ifBlank {
                    ikm?.get("ikn_title") as? String
                }
            }.getOrNull()
        } ?: ""

        activity.findViewById<TextView?>(R.id.ikAsDescription)?.text =
            withContext(Dispatchers.Default) {
                runCatching {
                    (ikm?.get(SDKDataHolder.FFun.cBdKeyC) as String?).orEmpty().ifBlank {
                        ikm?.get("ikn_des") as? String
                    }
                }.getOrNull()
            } ?: ""

        val imageView = activity.findViewById<ImageView>(R.id.ikAsImage)
        val imageUrl = withContext(Dispatchers.Default) {
            runCatching {
                (ikm?.get(SDKDataHolder.FFun.cImKeyC) as String?).orEmpty().ifBlank {
                    ikm?.get("ikn_image") as? String
                }
            }.getOrNull()
        } ?: ""
        runCatching {
            // A blank URL shows the bundled default image; otherwise the remote image gets corners
            // rounded by the ads_margin_gone dimension.
            if (imageUrl.isBlank()) {
                Glide.with(activity).load(R.drawable.img_ikm_nf_default)
                    .downsample(DownsampleStrategy.AT_MOST).into(imageView)
            } else {
                Glide.with(activity).load(imageUrl)
                    .transform(
                        RoundedCorners(
                            activity.resources.getDimensionPixelSize(R.dimen.ads_margin_gone)
                        )
                    )
                    .downsample(DownsampleStrategy.AT_MOST).into(imageView)
            }
        }

        activity.findViewById<TextView?>(R.id.ikAsTvAction)?.text =
            withContext(Dispatchers.Default) {
                // Missing or blank button text falls back to "Open".
                runCatching { (ikm?.get(SDKDataHolder.FFun.cBtTtKeyC) as String?) }.getOrNull()
            }?.ifBlank { null } ?: "Open"
    }
}
