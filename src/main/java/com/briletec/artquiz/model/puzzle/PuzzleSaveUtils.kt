/*
 * Stores puzzle save state as JSON, in one file per story and level under the app's files
 * directory. read and write catch every error and return null or false instead. hasNotEmptySave
 * reads a file to decide whether it records progress.
 */
package com.briletec.artquiz.model.puzzle

import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.Utils
import com.briletec.utils.readTextOrNull
import com.briletec.utils.writeSafe
import java.io.File

object PuzzleSaveUtils {

    fun saveFile(storyId: Int, levelId: Int): File =
            File(Utils.context.filesDir, "puzzle_data_${storyId}_$levelId")

    fun hasNotEmptySave(storyId: Int, levelId: Int): Boolean =
            hasNotEmptySave(saveFile(storyId, levelId))

    fun hasNotEmptySave(saveFile: File): Boolean {
        val data = read(saveFile)
        // Progress means pieces on the table or a level above 1, so currentLevel 1 with no items
        // counts as empty.
        return data != null && (data.tableItems.isNotEmpty() || data.currentLevel > 1)
    }

    fun read(saveFile: File): PuzzleSaveData? {
        return try {
            val json = if (saveFile.exists()) saveFile.readTextOrNull() else null
            json?.let {
                val serializer = Serializer.get(JsonSerializer::class)
                // The anonymous TypeReference subclass passes PuzzleSaveData to the serializer as
                // the target type.
                serializer?.read(json.reader(),
                        object : ReflectionUtils.TypeReference<PuzzleSaveData>() {}.superType)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun write(saveFile: File, saveData: PuzzleSaveData): Boolean {
        return try {
            val serializer = Serializer.get(JsonSerializer::class)
            val text = serializer?.write(saveData)
            // With no JsonSerializer available, an empty string is written and true is still
            // returned.
            saveFile.writeSafe(text ?: "")
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
}
