/*
 * Stores a list of integer ids as JSON in the app's files directory and tracks which saved ids
 * were absent from the previous list. Each save cancels any earlier save job, reads the stored
 * list without waiting, writes the new list on the IO dispatcher, then adds unseen ids to newIds.
 * load waits for any pending save first, so it returns the latest written list.
 */
package com.briletec.artquiz.managers

import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.Utils
import com.briletec.utils.launchUI
import com.briletec.utils.readTextOrNull
import com.briletec.utils.writeSafe
import java.io.File
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

object NewWallpapers {
	private val file by lazy { File(Utils.context.filesDir, "old_wallpapers_ids.data") }
	private var saveJob: Job? = null

	var newIds = setOf<Int>()

	private val serializer: JsonSerializer
		get() = Serializer.get(JsonSerializer::class)!!

	fun save(ids: List<Int>, updateNewIds: Boolean = true): Job {
		saveJob?.cancel()
		saveJob = GlobalScope.launchUI {
			val oldIds = loadInternal(forcibly = true)
			withContext(Dispatchers.IO) {
				try {
					file.writeSafe(serializer.write(ids))
				} catch (t: Throwable) {
					t.printStackTrace()
				}
			}

			// Ids that were not stored before are marked as new
			if (updateNewIds) {
				// For example, if [1, 2] was stored, saving [2, 3] adds 3; newIds only grows here.
				newIds += ids.filter { it !in oldIds }.toSet()
			}
		}

		return saveJob!!
	}

	suspend fun load(): List<Int> = loadInternal(forcibly = false)

	// Unless forced, waits for a pending save to finish before reading
	private suspend fun loadInternal(forcibly: Boolean): List<Int> {
		return withContext(Dispatchers.IO) {
			if (!forcibly) saveJob?.join()
			try {
				(serializer.read(StringReader(file.readTextOrNull() ?: ""), object : ReflectionUtils.TypeReference<Array<Int>>() {}.superType) as Array<Int>?)?.toList()
						?: listOf()
			} catch (t: Throwable) {
				// Read or parse failures yield an empty list, so the next save marks every id as
				// new.
				t.printStackTrace()
				listOf()
			}
		}
	}
}
