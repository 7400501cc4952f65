/*
 * Declares a memberless subclass of ReflectionUtils.TypeReference, parameterized by T.
 */
package com.briletec.mvp

import com.briletec.utils.ReflectionUtils

class BasePresenterAsyncInvokeSuspendInlinedCallClosure1x1<T> : ReflectionUtils.TypeReference<T>()
