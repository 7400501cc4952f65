/*
 * Entry point through which KSP obtains the processor: each create call returns a new
 * ChangeToProcessor bound to the given environment.
 */
package com.briletec.ksp.changeto

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

class ChangeToProcessorProvider : SymbolProcessorProvider {
    override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor {
        return ChangeToProcessor(environment)
    }
}
