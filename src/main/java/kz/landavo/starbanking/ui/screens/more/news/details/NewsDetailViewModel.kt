/*
 * Loads one news item for the detail screen. From init it requests details for launcher.newsId,
 * picks the matching entry from the response's reason list, wraps it in NewsEntity and publishes
 * it to news. progress is true while the request runs and is reset in doFinally after success or
 * error. The Factory passes the launcher and the injected details use case.
 */
package kz.landavo.starbanking.ui.screens.more.news.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.data.model.entity.NewsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecase.news_details.NewsDetailsUseCase

class NewsDetailViewModel(
        val launcher: NewsDetailLauncher,
        private val mNewsDetailsUseCase: NewsDetailsUseCase
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val news = MutableLiveData<NewsEntity>()

    init {
        loadNewsDetails()
    }

    private fun loadNewsDetails() {
        progress.value = true

        bindSubscribe(
                mNewsDetailsUseCase
                        .getNewsDetails(launcher.newsId)
                        .scheduleOnApi()
                        .map {
                            // find keeps only the first entry whose id equals launcher.newsId; for
                            // id 7 and entries with ids 3, 7 and 7, the second entry is used.
                            NewsEntity(
                                    it.reason.find { objItem -> objItem.id == launcher.newsId }
                            ) }
                        .doOnSuccess { news.value = it }
                        .doFinally { progress.value = false }
        )
    }

    /**
     * The factory holds the launcher, so the view model works with the same id the fragment
     * received in its arguments.
     */
    class Factory(private val launcher: NewsDetailLauncher) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewsDetailViewModel(
                    launcher,
                    injector.provideNewsDetailsUseCase()
            ) as T
        }

    }
}
