/*
 * Forwards the task input to the runner's executor, returning its result.
 */
package com.bribetra.dot.detection

import com.bribetra.dot.task.TaskInputHolder

suspend fun requestExecutor(
    captor: TaskRunner,
    taskInput: TaskInputHolder.TaskInput
) = captor.executor.execute(
    taskInput
)
