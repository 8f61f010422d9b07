package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

/**
 * Stand-in for the lifecycle-binding library's entry point under its shortened name: c(owner) turns
 * an Observable into an f_2 that is dropped when the owner reaches ON_DESTROY.
 */
public final class h_2 {
    private h_2() {
    }

    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream, owner);
    }
}
