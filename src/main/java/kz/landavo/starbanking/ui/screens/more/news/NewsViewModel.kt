/*
 * Loads the news list as soon as the view model is created and publishes it, with a loading flag,
 * as LiveData for the list screen. Each item from the use case's response becomes a NewsEntity
 * whose icon is either a bundled placeholder drawable or an image loaded from its URL. The
 * progress flag is set true before the request and reset in doFinally, so it clears after both
 * success and error. Clicking an item posts an action that opens the detail screen with only that
 * item's id. The nested Factory supplies the injected news use case and keeps the default image
 * loader.
 */
package kz.landavo.starbanking.ui.screens.more.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.NewsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.UrlImageLoader
import kz.landavo.starbanking.ui.screens.more.news.details.NewsDetailFragment
import kz.landavo.starbanking.ui.screens.more.news.details.NewsDetailLauncher
import kz.landavo.starbanking.usecase.news.NewsUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment

class NewsViewModel (
        private val mNewsUseCase: NewsUseCase,
        val imageProvider: UrlImageLoader = Any().injector.urlImageLoader
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val newsList = MutableLiveData<List<NewsEntity>>()

    init {
        // The request starts in init, so it runs once per view model instance; because LiveData
        // keeps its last value, observers attached later still receive the list.
        getNews()
    }

    private fun getNews() {
        progress.value = true

        bindSubscribe(
                mNewsUseCase
                        .getNews()
                        .scheduleOnApi()
                        .map { it.reason.map { news ->
                            NewsEntity(news).apply {
                                // An empty img string selects the placeholder drawable, and a
                                // non-empty one is loaded through imageProvider.image.
                                icon = if (img.isEmpty()) imageProvider.load(R.drawable.ic_news_place_holder)
                                else imageProvider.image(img)
                            }
                            }
                        }
                        .doOnSuccess { newsList.value = it }
                        .doFinally { progress.value = false }
        )
    }

    fun onNewsItemClicked(newsId: Int) {
        // Only the id travels, wrapped in NewsDetailLauncher, so the detail screen fetches the
        // item again instead of reusing this entity.
        invokeAction(VmAction { activity ->
            activity.nextFragment(
                    NewsDetailFragment.newInstance(NewsDetailLauncher(newsId))
            ) {
                fadeAnimations()
            }
        })
    }

    class Factory : ViewModelProvider.Factory {

        /**
         * modelClass is ignored, and a NewsViewModel is returned for any requested class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewsViewModel(
                    injector.provideNewsUseCase()
            ) as T
        }

    }
}
