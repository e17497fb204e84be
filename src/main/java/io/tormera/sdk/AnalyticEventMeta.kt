/*
 * Describes analytics events as a name plus a string-to-string payload, grouped into
 * initialization, reward-claim and show events. Events without details are exposed as ready-made
 * vars on each group object. ClaimRewardEvents and ShowEvents also build events that carry a
 * reason through the factory held in their instance field. Failure events copy the error type's
 * nameBeautified into "reason" and the error message into "detailed_reason".
 */
package io.tormera.sdk

internal data class AnalyticEventMeta(
    val name: String,
    val payload: HashMap<String, String> = hashMapOf()
) {
    object InitializeEvents {
        val instance = InitializeEventsHolder()
        var initializeSuccess = AnalyticEventMeta(
            name = "initialize_success"
        )

        class InitializeEventsHolder
    }

    object ClaimRewardEvents {
        val instance = ClaimRewardEventFactory()
        /**
         * Being a var, this shared object can be reassigned elsewhere, and every read returns the
         * same instance.
         */
        var claimClick = AnalyticEventMeta(
            name = "cr_click"
        )
        var claimSuccess = AnalyticEventMeta(
            name = "cr_success"
        )

        class ClaimRewardEventFactory {
            fun claimFailedEvent(error: ClaimRewardError): AnalyticEventMeta {
                val payload = hashMapOf(
                    "reason" to error.type.nameBeautified,
                    "detailed_reason" to error.message
                )
                return AnalyticEventMeta(
                    name = "cr_failed",
                    payload = payload
                )
            }

            fun claimClosedEvent(reason: String): AnalyticEventMeta {
                val payload = hashMapOf(
                    "reason" to reason
                )
                return AnalyticEventMeta(
                    name = "cr_closed",
                    payload = payload
                )
            }
        }
    }

    object ShowEvents {
        val instance = ShowEventFactory()

        var showImpression = AnalyticEventMeta(
            name = "show_impression"
        )

        class ShowEventFactory {
            fun showAbortedEvent(error: ShowError.Type): AnalyticEventMeta {
                val payload = hashMapOf(
                    "reason" to error.nameBeautified
                )
                return AnalyticEventMeta(
                    name = "show_aborted",
                    payload = payload
                )
            }

            // A null reason becomes an empty string, so the payload always has a "reason" key.
            fun showCompleteEvent(reason: String?): AnalyticEventMeta {
                val payload = hashMapOf(
                    "reason" to reason.orEmpty()
                )
                return AnalyticEventMeta(
                    name = "show_complete",
                    payload = payload
                )
            }

            // The playback event's name is lowercased, so a name "START" is sent as "start".
            fun showPlaybackEvent(event: PlaybackEvent) =
                AnalyticEventMeta(name = "show_playback", payload = hashMapOf("event" to event.name.lowercase()))

            fun showFailedEvent(error: ShowError): AnalyticEventMeta {
                val payload = hashMapOf(
                    "reason" to error.type.nameBeautified,
                    "detailed_reason" to error.message
                )
                return AnalyticEventMeta(
                    name = "show_failed",
                    payload = payload
                )
            }
        }
    }
}
