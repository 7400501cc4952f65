/*
 * Adapts a Kotlin function to java.util.function.Consumer, forwarding each accepted value
 * unchanged.
 */
package com.briletec.artquiz.utils

import java.util.function.Consumer

internal class AppUtilsSamJavaUtilFunctionConsumerClosure0(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
