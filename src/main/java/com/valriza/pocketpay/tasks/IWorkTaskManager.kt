/*
 * Declares how callers enqueue and cancel background tasks, identified by Task values.
 */
package com.valriza.pocketpay.tasks

import android.os.Bundle

interface IWorkTaskManager {
    fun addTask(task: Task)
    fun addTask(task: Task, params: Bundle)

    fun cancelTask(set: Set<Task>)
}
