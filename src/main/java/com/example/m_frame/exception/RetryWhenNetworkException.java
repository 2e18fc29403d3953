/*
 * Supplies the function for retryWhen. Each error from the source is paired with its attempt
 * number. Connection and timeout errors are answered with a timer whose emission makes retryWhen
 * resubscribe. Any other error, or an error past the limit, is re-emitted and ends the stream with
 * that error.
 */
package com.example.m_frame.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * retryWhen 使用：网络连接失败或超时时延迟重试，其他错误直接抛出
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /** 重试次数 */
    private int count = 3;
    /** 延迟（毫秒） */
    private long delay = 3000;
    /** 每次叠加的延迟（毫秒） */
    private long increaseDelay = 3000;

    public RetryWhenNetworkException() {
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        // For count 3, range(1, count + 1) emits 1 to 4, and zipping pairs the n-th error with n.
        // Once the range is used up, zipWith completes, which ends retrying.
        return observable
                .zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, Wrapper>() {
                    @Override
                    public Wrapper call(Throwable throwable, Integer integer) {
                        return new Wrapper(throwable, integer);
                    }
                }).flatMap(new Func1<Wrapper, Observable<?>>() {
                    @Override
                    public Observable<?> call(Wrapper wrapper) {
                        if ((wrapper.throwable instanceof ConnectException
                                || wrapper.throwable instanceof SocketTimeoutException)
                                && wrapper.index < count + 1) {
                            // The delay grows linearly. With a 3000 ms base and a 3000 ms step,
                            // attempts 1, 2 and 3 wait 3000, 6000 and 9000 ms. The fourth error
                            // has index 4, fails the check above and is rethrown.
                            return Observable.timer(delay + (wrapper.index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(wrapper.throwable);
                    }
                });
    }

    private static class Wrapper {
        private final int index;
        private final Throwable throwable;

        Wrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}
