/*
 * Adapts RxJava streams: unwraps Optional emissions, runs a side effect once per subscription, and
 * sets subject values.
 */
package kz.landavo.starbanking.utils.extension

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import kz.landavo.starbanking.utils.Optional

fun <T> Observable<Optional<T>>.filterOutOptional(): Observable<T> {
    return this
        .filter { it.isPresent() }
        .map { it.get() }
}

/**
 * On a Single, an empty Optional makes the resulting Maybe complete without a value.
 */
fun <T> Single<Optional<T>>.filterOutOptional(): Maybe<T> {
    return this
        .filter { it.isPresent() }
        .map { it.get() }
}

fun <T> Observable<T>.doOnNextFirst(action: (T) -> Unit): Observable<T> {
    return compose {
        Observable.defer {
            // Made inside defer, so each subscriber gets its own flag and sees the action once, on
            // its own first element.
            val first = AtomicBoolean(true)
            it.doOnNext { element ->
                if (first.compareAndSet(true, false)) {
                    action(element)
                }
            }
        }
    }
}

/**
 * Assigning null throws through !! rather than emitting anything.
 */
var <T> BehaviorSubject<T>.next: T?
    get() = value
    set(value) = onNext(value!!)

fun <T> Throwable.toObservable(): Observable<T> = Observable.error<T>(this)

fun <T : Any> T.toObservable(): Observable<T> = Observable.just(this)

fun <T : Any> T.toSingle(): Single<T> = Single.just(this)

/**
 * Emits value to the subject's subscribers; a null value (e.g. a BehaviorSubject's value before its first one) is
 * not emitted.
 */
fun <T : Any> Subject<T>.setNext(value: T?) {
    if (value != null) onNext(value)
}

/**
 * Needs its own JVM name because the extension above compiles to the same (Subject, Object)
 * signature.
 */
@JvmName("setNextOf")
fun <T : Any> setNext(subject: Subject<T>, value: T?) = subject.setNext(value)
