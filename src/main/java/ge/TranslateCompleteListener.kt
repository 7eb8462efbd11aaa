/*
 * Stores the task before handling it, so pendingTask already names this task while
 * handleTaskResult runs.
 */
package ge

import je.BaseTranslateViewModel

/**
 * Keeps the finished task as the model's pendingTask, then hands it to handleTaskResult.
 */
class TranslateCompleteListener(val owner: BaseTranslateViewModel) : a9.d_2<String> {
    override fun h(task: a9.i_2<String>) {
        owner.pendingTask = task
        owner.handleTaskResult(task)
    }
}
