/*
 * Helpers for a KSP symbol processor. They find symbols by annotation type, write a generated
 * file, and match an annotation by simple name. They also test whether a type accepts a reified
 * Kotlin class and reach a property's class declaration and its annotations. The assignability
 * checks look up the class through the Resolver, compare against its star-projected type, and
 * throw when the lookup fails.
 */
package com.briletec.ksp

import com.google.devtools.ksp.processing.Dependencies
import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.symbol.KSAnnotation
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSFile
import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import com.google.devtools.ksp.symbol.KSType

inline fun <reified T : Annotation> Resolver.findAnnotations() =
    getSymbolsWithAnnotation(T::class.qualifiedName.toString())

fun SymbolProcessorEnvironment.createFileWithText(
    packageName: String,
    fileName: String,
    dependencies: Sequence<KSFile>,
    fileText: String,
) {
    // Non-aggregating dependencies tie the output only to the listed source files.
    val stream = codeGenerator.createNewFile(
        Dependencies(false, *dependencies.toList().toTypedArray()), packageName, fileName
    )
    // toByteArray encodes the text as UTF-8.
    stream.write(fileText.toByteArray())
}

/**
 * Only simple names are compared, so a same-named annotation from another package also matches;
 * null when none match.
 */
inline fun <reified T : Annotation> Sequence<KSAnnotation>.find() = firstOrNull {
    it.shortName.getShortName() == T::class.simpleName
}

inline fun <reified T : Any> KSPropertyDeclaration.isAssignableFrom(resolver: Resolver): Boolean {
    val decl1 = type.resolve()
    val qualifiedName = T::class.qualifiedName
    // A class with no qualified name, or one the Resolver cannot find, leaves this null and
    // requireNotNull throws IllegalArgumentException.
    val decl2 = if (qualifiedName != null) resolver.getClassDeclarationByName(
        resolver.getKSNameFromString(
            qualifiedName
        )
    ) else null
    requireNotNull(
        decl2
    ) { "Unable to resolve ${KSClassDeclaration::class.simpleName} for type ${T::class.simpleName}" }
    // True when the property's type accepts T, e.g. a CharSequence property with T = String.
    return decl1.isAssignableFrom(decl2.asStarProjectedType())
}


/**
 * Same check as above, with this type as the receiver.
 */
inline fun <reified T : Any> KSType.isAssignableFrom(resolver: Resolver): Boolean {
    val qualifiedName = T::class.qualifiedName
    val decl1 = if (qualifiedName != null) resolver.getClassDeclarationByName(
        resolver.getKSNameFromString(
            qualifiedName
        )
    ) else null
    requireNotNull(
        decl1
    ) { "Unable to resolve ${KSClassDeclaration::class.simpleName} for type ${T::class.simpleName}" }
    return isAssignableFrom(decl1.asStarProjectedType())
}

val KSPropertyDeclaration.declaredClass: KSClassDeclaration?
    get() {
        val type = type.resolve()
        val decl = type.declaration
        // Declarations that are not classes, such as type parameters or aliases, give null.
        return decl as? KSClassDeclaration
    }

val KSPropertyDeclaration.classAnnotations: Sequence<KSAnnotation>?
    get() {
        // Annotations on the property's class declaration, not on the property; null when there is
        // no class.
        return declaredClass?.annotations
    }
