package com.briletec.requests

import com.briletec.utils.ReflectionUtils

/** Captures a generic type for reflection-based type lookup. */
class RequestCallInlinedJavaTypeOfClosure : ReflectionUtils.TypeReference<Any>()
