/*
 * Wraps a list of events in an EventRequest and leaves the posting, and the meaning of its Boolean
 * result, to subclasses.
 */
package com.zomato.kmm.jumbo.sync.network

import com.zomato.kmm.jumbo.models.json.Event
import com.zomato.kmm.jumbo.models.json.EventRequest

abstract class JNetworkClient {

  suspend fun sendEvents(events: List<Event>): Boolean {
    return postEvents(EventRequest(events = events))
  }

  abstract suspend fun postEvents(eventRequest: EventRequest): Boolean
}
