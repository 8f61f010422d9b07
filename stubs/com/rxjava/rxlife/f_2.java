/*
 * Wraps an Observable so that a(observer) does not subscribe once the owner is already destroyed,
 * registers one object both as the Rx observer and as a lifecycle observer, and drops that
 * registration when the stream completes or fails.
 */
package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the lifecycle-bound Observable under its shortened name: a(observer) subscribes, and
 * the subscription is disposed, with nothing more delivered, once the owner reaches ON_DESTROY.
 * Subscribe on the main thread.
 */
public final class f_2<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void a(Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifeObserver life = new LifeObserver(observer);
        owner.getLifecycle().addObserver(life);
        upstream.subscribe(life);
    }

    private final class LifeObserver implements Observer<T>, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private Disposable disposable;

        LifeObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            owner.getLifecycle().removeObserver(this);
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            owner.getLifecycle().removeObserver(this);
            downstream.onComplete();
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
    }
}
