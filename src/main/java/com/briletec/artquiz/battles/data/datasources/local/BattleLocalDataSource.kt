/*
 * Stores each game's battle answers as JSON in its own file under the app's private files
 * directory, doing all disk access on the IO dispatcher. Passing null to putAnswers deletes that
 * game's file instead of writing one.
 */
package com.briletec.artquiz.battles.data.datasources.local

import android.content.Context
import com.briletec.artquiz.battles.domain.models.AllAnswers
import com.briletec.artquiz.utils.safeDelete
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.readTextOrNull
import com.briletec.utils.writeSafe
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.StringReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BattleLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val json: JsonSerializer
) {

    suspend fun getAnswers(gameId: Int): AllAnswers? = withContext(Dispatchers.IO) {
        buildFile(gameId).readTextOrNull()?.let {
            json.read(
                StringReader(it),
                object : ReflectionUtils.TypeReference<AllAnswers>() {}.superType
            )
        }
    }

    suspend fun putAnswers(gameId: Int, allAnswers: AllAnswers?): Boolean =
        withContext(Dispatchers.IO) {
            // Creates the directory before writing; its result is ignored because it is false when
            // the directory already exists.
            buildDir().mkdirs()

            if (allAnswers != null) {
                buildFile(gameId).writeSafe(json.write(allAnswers))
            } else {
                buildFile(gameId).safeDelete()
            }
        }

    suspend fun clearAllBattleStates(): Boolean = withContext(Dispatchers.IO) {
        // Any exception thrown during deletion is reported as false rather than propagated.
        runCatching {
            buildDir().deleteRecursively()
        }.getOrDefault(false)
    }

    private fun buildDir() = File(context.filesDir, "battle-state")

    /**
     * For example, game 7 maps to battle-state/battle-answers-7.data.
     */
    private fun buildFile(gameId: Int) = File(buildDir(), "battle-answers-$gameId.data")
}
