/*
 * Sends one event batch with the given request, logging and swallowing any Exception from send so
 * it does not reach run's caller.
 */
package io.tormera.sdk

internal class SendEventsJob(private val sender: EventSender,
    private val request: SendRequest, private val batch: EventBatch){
    suspend fun run(){
        try{
            sender.send(request, batch)
        } catch (e: Exception){
            sender.logger.verbose("Failed to send events")
        }
    }
}
