package app.trip.events

/*{
   "events":[
      {
         "id":"teste-evento-id-2",
         "type":"tipo-teste",
         "comments":[
            {
               "id":"teste-id-2",
               "comment":"Comentario teste",
               "attachments":[

               ]
            }
         ]
      }
   ]
} */
data class EventsResponse(
        var events: List<EventResponse>?
)
