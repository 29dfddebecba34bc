package kz.landavo.starbanking.utils.extension

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector

/**
 * Network work on the api scheduler, results on the UI thread (the app's ThreadExecutors).
 */
fun Completable.scheduleOnApi(): Completable = with(Any().injector.provideThreadExecutors()) {
    subscribeOn(apiThreadExecutor.scheduler).observeOn(uiThreadExecutor.scheduler)
}

fun <T> Single<T>.scheduleOnApi(): Single<T> = with(Any().injector.provideThreadExecutors()) {
    subscribeOn(apiThreadExecutor.scheduler).observeOn(uiThreadExecutor.scheduler)
}

fun <T> Flowable<T>.scheduleOnApi(): Flowable<T> = with(Any().injector.provideThreadExecutors()) {
    subscribeOn(apiThreadExecutor.scheduler).observeOn(uiThreadExecutor.scheduler)
}

/**
 * Local storage work on the db scheduler, results on the UI thread.
 */
fun <T> Observable<T>.scheduleOnDb(): Observable<T> = with(Any().injector.provideThreadExecutors()) {
    subscribeOn(dbThreadExecutor.scheduler).observeOn(uiThreadExecutor.scheduler)
}

fun <T> Single<T>.scheduleOnDb(): Single<T> = with(Any().injector.provideThreadExecutors()) {
    subscribeOn(dbThreadExecutor.scheduler).observeOn(uiThreadExecutor.scheduler)
}
