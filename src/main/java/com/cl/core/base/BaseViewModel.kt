/*
 * Runs RxJava requests for view models and ends them with the model: dispatchDefault moves work to
 * the io scheduler and results to the main thread, and subscribeNext subscribes with defaults that
 * split a BaseResponse into success or failure. Default subscriptions join a shared
 * CompositeDisposable, which onCleared empties and disposes.
 */
package com.cl.core.base

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.cl.core.extend.showPromptMessage
import com.cl.core.http.BaseHttpHostHolder
import com.cl.core.http.BaseResponse
import com.cl.core.util.AccountHelper
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class BaseViewModel : ViewModel() {

    //使用ViewModel，页面销毁时一起销毁所有请求
    private var mCompositeDisposable = CompositeDisposable()

    private val onSuccessStub = { _: Any -> }
    /**
     * Shows the response's msg; for code "10022" or "10023", a host containing "mobile" opens the
     * home screen, one containing "driver" the login screen, any other opens nothing, and logout
     * runs in every case.
     */
    private val onFailStub = { it: Any ->
        if (it is BaseResponse<*>) {
            showPromptMessage(it.msg)
            //10022、10023时跳转页面并退出登录
            if (it.code == "10022" || it.code == "10023") {
                if(BaseHttpHostHolder.host.contains("mobile")) {
                    ARouter.getInstance().build("/home/HomeActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                } else if(BaseHttpHostHolder.host.contains("driver")){
                    ARouter.getInstance().build("/login/LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                }
                AccountHelper.instance.logout()
            }
        }
    }
    private val onErrorStub: (Throwable) -> Unit = { throwable: Throwable ->
        throwable.message?.let { Logger.e(it) }
    }
    private val onCompleteStub = { }
    /**
     * Only this default registers the subscription; a custom onSubscribe that does not add it
     * leaves the request running after onCleared.
     */
    private val onSubscribeStub: (Disposable) -> Unit = { it: Disposable -> mCompositeDisposable.add(it) }

    public override fun onCleared() {
        super.onCleared()

        //注意：调用clear之后依旧可以使用，但会自动取消所有依赖，如果想彻底销毁，
        //则需要手动调dispose或者使用CompositeDisposable
        mCompositeDisposable.clear()
        // After dispose, any disposable added later is disposed at once instead of being kept.
        mCompositeDisposable.dispose()
    }

    /**
     * The default onNext calls the onSuccess and onFail passed in, so replacing those keeps the
     * routing; values that are not a BaseResponse are ignored.
     */
    fun <T : Any> Observable<T>.subscribeNext(
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = onCompleteStub,
        onSuccess: (T) -> Unit = onSuccessStub,
        onFail: (T) -> Unit = onFailStub,
        onNext: (T) -> Unit = {
            if (it is BaseResponse<*>) {
                if (it.isSucceed()) {
                    onSuccess(it)
                } else {
                    onFail(it)
                }
            }
        },
        onSubscribe: (Disposable) -> Unit = onSubscribeStub
    ): Disposable =
        subscribe(
            { onNext(it) },
            { onError(it) },
            { onComplete() },
            { onSubscribe(it) })



    fun <T> Observable<T>.dispatchDefault(): Observable<T> {
        return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
