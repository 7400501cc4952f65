/*
 * Fixed import paths; appendImport writes an entry's value as an import line.
 */
package com.briletec.ksp

enum class KspImports(val value: String) {
    OBSERVABLE_VALUE("com.briletec.databinding.observable.value")
}
