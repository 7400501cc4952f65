/*
 * StringBuilder extensions that write generated Kotlin source: a package header, import lines, and
 * tab indentation, each returning the builder for chaining.
 */
package com.briletec.ksp

import com.google.devtools.ksp.symbol.KSClassDeclaration

fun StringBuilder.appendPackage(name: String): StringBuilder {
    // The two newlines leave a blank line after the package header.
    return append("package $name").append('\n').append('\n')
}

fun StringBuilder.appendImport(name: String): StringBuilder {
    return append("import $name").append('\n')
}

fun StringBuilder.appendImport(ksClass: KSClassDeclaration): StringBuilder {
    // A declaration without a qualified name, such as a local class, adds no line.
    ksClass.qualifiedName?.asString()?.let { appendImport(it) }
    return this
}

fun StringBuilder.appendImport(`import`: KspImports): StringBuilder {
    return appendImport(`import`.value)
}

/**
 * A count of zero or less appends nothing.
 */
fun StringBuilder.appendTab(count: Int = 1): StringBuilder {
    repeat(count) {
        append("\t")
    }

    return this
}
