package e.a.a.g;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the HTTP library's simple observer under its shortened name: d(value) receives each
 * parsed answer; onError and onComplete are the subclass's.
 */
public abstract class a<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        d(value);
    }

    public abstract void d(T value);
}
