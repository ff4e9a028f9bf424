/*
 * Rx transformer applied to each backend call: the request runs on the IO scheduler, results
 * arrive on the Android main thread, and each response is checked for the success code. A success
 * is passed on and the stream completed; any other code becomes an HttpException with the server's
 * code and message, which BaseSubscriber.onError reads.
 */
package com.za.app.cab.api.base;

import com.za.app.cab.pojo.BaseModel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Title: Api接口请求Transformer<BR>
 * <p>
 * 可以实现flatResponse方法自定义服务器请求的code异常值<BR>
 */
public class ResponseTransformer<T> implements Observable.Transformer<BaseModel<T>, BaseModel<T>> {

    @Override
    public Observable<BaseModel<T>> call(Observable<BaseModel<T>> responseObservable) {


        // Unsubscribing also runs on IO, so cancelling the underlying call happens off the main
        // thread.
        return responseObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                //the flat operation
                .flatMap(new Func1<BaseModel<T>, Observable<BaseModel<T>>>() {
                    @Override
                    public Observable<BaseModel<T>> call(BaseModel<T> response) {
                        return flatResponse(response);
                    }
                });

    }


    /**
     * code不为0时转为HttpException
     */
    private Observable<BaseModel<T>> flatResponse(final BaseModel<T> response) {

        return Observable.create(new Observable.OnSubscribe<BaseModel<T>>() {
            @Override
            public void call(Subscriber<? super BaseModel<T>> subscriber) {
                // Nothing is emitted to a subscriber that has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    if (response.getCode() == ApiManage.CODE_RESPONSE_OK) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        // A body with code -30 reaches onError as an HttpException carrying -30
                        // and the body's message.
                        subscriber.onError(new HttpException(response.getCode(), response.getMessage()));
                    }
                }
            }
        });
    }
}
