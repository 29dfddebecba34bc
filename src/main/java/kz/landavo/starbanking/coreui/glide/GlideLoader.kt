package kz.landavo.starbanking.coreui.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.NoTransition
import kz.landavo.starbanking.coreui.ImageLoader

/**
 * Each load call returns a new AppGlideRequest, so separate loads share no settings; the URL
 * overload first removes every space from the URL.
 */
class GlideLoader : ImageLoader {

    /**
     * Загрузка по url
     */
    override fun load(url: String) = AppGlideRequest().withUrl(url.replace(" ", ""))

    /**
     * Загрузка по ресурсу
     */
    override fun load(drawableId: Int) = AppGlideRequest().withDrawableId(drawableId)

    /**
     * Обёртка для загрузки иконки в ImageView
     */
    class AppGlideRequest : ImageLoader.RequestBuilder() {

        /**
         * Пост обработка при загрузке и установке изображения
         */
        @SuppressLint("CheckResult")
        override fun into(imageView: ImageView, onLoadDone: (Boolean) -> Unit) {
            when {
                // Если нет ссылки на загрузку и нет ресурса для загрузки
                url.isNullOrEmpty() && drawableId == 0 -> {
                    // When there is nothing to load, the placeholder is preferred over the error
                    // image; exceptions from setImageResource are printed and ignored.
                    try {
                        // если есть заглушка, то установить ее
                        if (placeholderId != 0) {
                            imageView.setImageResource(placeholderId)
                            // если нет заглушки, но есть ресурс на ошибку, установить его
                        } else if (errorId != 0) {
                            imageView.setImageResource(errorId)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Reports failure even when a placeholder or error image was shown.
                    onLoadDone(false)
                    return
                }
                // если есть ресурс для загрузки, загрузить его и установить
                drawableId != 0 -> {
                    try {
                        // A failing resource id is printed and reported as false instead of
                        // propagating.
                        imageView.setImageResource(drawableId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onLoadDone(false)
                        return
                    }
                    onLoadDone(true)
                    return
                }
                url?.startsWith("drawable://") == true -> {
                    try {
                        val draw = url?.removePrefix("drawable://")?.toInt() ?: 0
                        imageView.setImageResource(draw)
                        onLoadDone(true)
                        return
                    } catch (e: Exception) {
                        // If the callback itself throws here, the empty catch swallows it and
                        // control leaves the when, continuing into the Glide request below.
                        try {
                            e.printStackTrace()
                            onLoadDone(false)
                            return
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // Билдим запрос на основе параметров и компоновку на основе дизайна
            // с загрузкой обычной иконки
            val requestBuilder: GlideRequest<Drawable> = makeRequest(imageView.context)
                // кэшируем исходные данные
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                // не только из кэша
                .onlyRetrieveFromCache(false)
                // размер по предварительно присвоенному макету
                .override(imageView.width, imageView.height)
                // обрезание по центру и скругление углов
                .transform(MultiTransformation(if (isCenterCrop) CenterCrop() else CenterInside(), GranularRoundedCorners(corners.topLeft, corners.topRight, corners.bottomRight, corners.bottomLeft)))
                // анимация
                .transition(drawableTransitionOptions())
                // установка лисенера на загрузки
                .listener(requestListener(onLoadDone))

            // вставляем в imageView
            requestBuilder.into(imageView)
        }

        /**
         * Лисенер загрузки
         */
        private fun requestListener(onLoadDone: (Boolean) -> Unit): RequestListener<Drawable> {
            // Both handlers return false so Glide still delivers the image or the error drawable
            // to the target after the callback has run.
            return object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadDone(true)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadDone(false)
                    return false
                }
            }
        }

        /**
         * Анимации загрузки
         */
        private fun drawableTransitionOptions() = DrawableTransitionOptions.with {
                // Images served from the data disk cache appear without animation; other sources
                // go through a default cross-fade factory.
                dataSource, isFirstResource ->
            if (dataSource == DataSource.DATA_DISK_CACHE) {
                NoTransition.get()
            } else {
                DrawableCrossFadeFactory.Builder().build().build(dataSource, isFirstResource)
            }
        }

        /**
         * Создание прототипа запроса (самый низкий уровень)
         */
        private fun makeRequest(context: Context): GlideRequest<Drawable> {
            // прообраз графики
            var requestBuilder = GlideApp.with(context)
                // грузим по urlу
                .load(url)
                // не конкретизируем размер
                .override(0, 0)

            // Uses the same isCenterCrop flag as the transformation that into() applies later.
            if (isCenterCrop) {
                requestBuilder.centerCrop()
            } else {
                requestBuilder.centerInside()
            }

            // если есть темплейт, то исползовать его
            // как заглушку при загрузке
            if (placeholderId != 0) {
                // Each drawable is resolved once per request from the view's context; the !!
                // throws if getDrawable returns null.
                val drawable = ResourcesCompat.getDrawable(context.resources, placeholderId, null)!!
                requestBuilder = requestBuilder.placeholder(drawable)
            }

            // если есть темплейт, то исползовать его
            // при показе ошибки
            if (errorId != 0) {
                val drawable = ResourcesCompat.getDrawable(context.resources, errorId, null)!!
                requestBuilder = requestBuilder.error(drawable)
            }

            return requestBuilder
        }

        override fun describeContents(): Int = 0

        // Only a placeholder int is written, and createFromParcel returns a fresh
        // AppGlideRequest(), so no builder settings survive parcelling.
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1) // dummy

        // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
        // requires.
        companion object CREATOR : Parcelable.Creator<AppGlideRequest> {
            override fun createFromParcel(parcel: Parcel): AppGlideRequest {
                parcel.readInt() // dummy
                return AppGlideRequest()
            }

            override fun newArray(size: Int): Array<AppGlideRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
