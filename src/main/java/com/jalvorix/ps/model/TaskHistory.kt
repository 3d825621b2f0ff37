/*
 * Mutable record of one task; created defaults to construction time in epoch milliseconds, and
 * isComplete rereads status on every access.
 */
package com.jalvorix.ps.model

data class TaskHistory(
    val id: Int,
    var type: String,
    var status: String,
    var reason: String,
    var packageName: String,
    var exportedFileName: String,
    val created: Long = System.currentTimeMillis()
) {
    val isComplete: Boolean
        get() = isComplete(status)

    companion object {
        fun isComplete(status: String): Boolean {
            // A failed task counts as complete; any other string, unknown ones included, does not.
            return status == "STATUS_FAILED" || status == "STATUS_COMPLETED"
        }
    }
}
