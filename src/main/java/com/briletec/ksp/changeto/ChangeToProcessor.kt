/*
 * Generates, for each class annotated with ChangeTo, an extension function changeTo(model) that
 * copies state from another instance into the receiver. process finds the annotated classes and
 * generateChangeFuncFor builds the source text. For each property, appendPropertyCopy either
 * recurses into a nested ChangeTo model, assigns an observable field's value, or emits nothing.
 * Functions marked ChangeFun are then called with the model, and the text is written with the
 * class's source file as its only dependency.
 */
package com.briletec.ksp.changeto

import com.google.devtools.ksp.processing.Resolver
import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSFile
import com.google.devtools.ksp.symbol.KSPropertyDeclaration
import com.briletec.ksp.KspImports
import com.briletec.ksp.appendImport
import com.briletec.ksp.appendPackage
import com.briletec.ksp.appendTab
import com.briletec.ksp.createFileWithText
import com.briletec.ksp.classAnnotations

internal class ChangeToProcessor(
    private val environment: SymbolProcessorEnvironment,
) : SymbolProcessor {

    companion object {
        private const val OBSERVABLE_FIELD_TYPE_NAME = "ObservableField"
        private const val OBSERVABLE_FIELD_TYPE_NAME_ALIAS = "ObservableMutableField"
        private const val ARG_NAME = "model"
        private const val FUN_NAME = "changeTo"
        private const val GENERATED_FILE_NAME = "ChangeTo"
    }

    /**
     * The result is always empty, so no symbols are deferred to a later round; the early return on
     * no matches gives the same result as falling through.
     */
    override fun process(resolver: Resolver): List<KSAnnotated> {
        resolver.getSymbolsWithAnnotation(ChangeTo::class.qualifiedName.toString())
            .filterIsInstance<KSClassDeclaration>().apply {
                if (!iterator().hasNext()) {
                    return emptyList()
                }
                forEach { generateChangeFuncFor(it) }
            }
        return emptyList()
    }

    private fun generateChangeFuncFor(sourceClass: KSClassDeclaration) {
        // A class with no containing file is skipped, because the generated file's dependency is
        // built from it.
        val containingFile: KSFile = sourceClass.containingFile ?: return
        val modelClassName = sourceClass.simpleName.getShortName()
        val modelPackageName = sourceClass.packageName.asString()
        // Matching is by short name only, and getAllFunctions includes inherited functions, so
        // inherited hooks are called too.
        val afterChangeFunctions = sourceClass.getAllFunctions().filter { func ->
            func.annotations.any {
                it.shortName.getShortName() == ChangeFun::class.simpleName
            }
        }
        val text = buildString {
            appendPackage(modelPackageName)
            appendImport(sourceClass)
            appendImport(KspImports.OBSERVABLE_VALUE).appendLine()
            // For a class Form this emits "fun Form.changeTo(model: Form) {".
            appendLine("fun $modelClassName.$FUN_NAME($ARG_NAME: $modelClassName) {")
            sourceClass.getAllProperties().forEach { prop ->
                appendPropertyCopy(prop)
            }
            // Hook calls come after all property copies, so each hook sees the already updated
            // receiver.
            afterChangeFunctions.forEach { func ->
                appendTab().appendLine("${func.simpleName.getShortName()}($ARG_NAME)")
            }
            append("}")
            appendLine()
        }
        // For Form the generated file is named FormChangeTo.
        environment.createFileWithText(
            packageName = modelPackageName,
            fileName = "$modelClassName$GENERATED_FILE_NAME",
            dependencies = sequenceOf(containingFile),
            fileText = text,
        )
    }

    private fun StringBuilder.appendPropertyCopy(property: KSPropertyDeclaration) {
        val propName = property.simpleName.getShortName()
        val hasSkipAnnotation = property.annotations.any {
            it.shortName.getShortName() == ChangeSkip::class.simpleName
        }
        if (hasSkipAnnotation) return
        // This looks at annotations on the property's type class; the result may be null, hence
        // the explicit == true test below.
        val hasChangeToAnnotation = property.classAnnotations?.any {
            it.shortName.getShortName() == ChangeTo::class.simpleName
        }
        when {
            hasChangeToAnnotation == true -> {
                // recursive call changeTo for nested model if it annotated
                appendTab().appendLine("$propName.$FUN_NAME($ARG_NAME.$propName)")
            }
            // Properties that are neither nested models nor observable fields produce no line at
            // all.
            isObservableField(property) -> {
                // assigns to a new value
                appendTab().appendLine("$propName.value = $ARG_NAME.$propName.value")
            }
        }
    }

    /**
     * The type reference text must equal one of the two names exactly.
     */
    private fun isObservableField(property: KSPropertyDeclaration): Boolean {
        return property.type.element.toString().let { typeName ->
            typeName == OBSERVABLE_FIELD_TYPE_NAME || typeName == OBSERVABLE_FIELD_TYPE_NAME_ALIAS
        }
    }
}
