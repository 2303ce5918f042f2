/*
 * Names each kind of background task; WorkTaskManager uses each name as a work tag.
 */
package com.valriza.pocketpay.tasks

enum class Task{
    SecurityDevice,
    UserNotCreated
}
