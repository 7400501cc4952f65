/*
 * Keeps one FadeSoundManager per tag and counts how many activities are bound to it, with sound
 * fading out on stop and back in on start. Only one tag plays at a time. When a tag starts
 * playing, a coroutine suspends until that tag stops, errors or is torn down. Play requests for
 * other tags join that coroutine before they start. The last unbind schedules the manager's
 * destruction, and a rebind cancels it.
 */
package com.briletec.artquiz.utils

import androidx.appcompat.app.AppCompatActivity
import com.briletec.utils.launchHere
import com.briletec.utils.onDestroy
import com.briletec.utils.onStart
import com.briletec.utils.onStop
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

object SharedSoundManager {
    /**
     * destroyJob is the pending teardown launched when bindCount drops to zero.
     */
    data class Data(val manager: FadeSoundManager, var bindCount: Int, var destroyJob: Job? = null)
    private val store = mutableMapOf<String, Data>()
    private var activePlayJob: Job? = null
    private var activeTag: String? = null
    private var playCont: CancellableContinuation<Unit>? = null
    private var playContResumed = false
    private var playJob: Job? = null

    fun bind(activity: AppCompatActivity, tag: String){
        val data: Data =
            store[tag] ?:
            Data(FadeSoundManager(), 0).apply { store[tag] = this }
        // Rebinding during teardown cancels it, so the existing manager is reused.
        data.destroyJob?.cancel()
        data.manager.destroyJob?.cancel()
        data.bindCount++
        activity.lifecycle.onStart {
            data.manager.fadeResume()
            if (!data.manager.isPlaying) playLastSync(tag)
        }
        activity.lifecycle.onStop {
            // Cancels any queued play request so a stopped activity does not start sound later.
            playJob?.cancel()
            data.manager.fadePause()
        }
        activity.lifecycle.onDestroy {
            unbind(tag)
        }
        // An error releases the playback slot like a stop, so waiting tags are not blocked
        // forever.
        data.manager.onError += { resumePlayCont() }
        data.manager.onPlay += { play: Boolean, _: String? ->
            if (!play) {
                if (activeTag == tag) activeTag = null
                resumePlayCont()
            }
            if (play) if (activeTag != tag) {
                activeTag = tag
                playContResumed = false
                // Stays active until playback of this tag stops, so other tags wait for it.
                activePlayJob = GlobalScope.launchHere {
                    // resumePlayCont resumes this continuation, which ends the job and clears
                    // activePlayJob.
                    suspendCancellableCoroutine<Unit> { playCont = it }
                    activePlayJob = null
                }
            }
        }
    }

    private fun unbind(tag: String) {
        val data = store[tag] ?: return
        data.bindCount--
        if (data.bindCount != 0) return
        data.destroyJob = GlobalScope.launchHere {
            playJob?.cancel()
            data.manager.awaitDestroy()
            store.remove(tag)
            if (activeTag == tag) activeTag = null
            resumePlayCont()
        }
    }

    private fun resumePlayCont() {
        // The flag prevents resuming the same continuation twice, which would throw.
        if (!playContResumed) {
            playCont?.resume(Unit)
            playContResumed = true
        }
    }

    fun playLastSync(tag: String) {
        playJob?.cancel()
        playJob = GlobalScope.launchHere {
            // The active tag already owns playback, so it does not wait on itself.
            if (tag != activeTag) activePlayJob?.join()
            store[tag]?.manager?.playLast()
        }
    }

    fun playSync(tag: String, file: File) {
        playJob?.cancel()
        playJob = GlobalScope.launchHere {
            if (tag == activeTag) return@launchHere
            // lastFile is set before waiting, so playLastSync can still replay it if this job is
            // cancelled.
            store[tag]?.manager?.lastFile = file
            activePlayJob?.join()
            store[tag]?.manager?.play(file)
        }
    }
}
