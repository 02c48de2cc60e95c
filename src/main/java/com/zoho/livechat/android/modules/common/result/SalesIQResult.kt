/*
 * Wraps an outcome as either a success carrying data or an error.
 */
package com.zoho.livechat.android.modules.common.result

sealed class SalesIQResult<out T> {
    class Success<T>(val data: T) : SalesIQResult<T>()
    class Error(val exception: Throwable) : SalesIQResult<Nothing>()

    fun isSuccess() = this is Success
}
